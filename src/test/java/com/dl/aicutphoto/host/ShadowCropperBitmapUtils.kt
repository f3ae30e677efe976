package com.dl.aicutphoto.host

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host has no EGL (javax.microedition.khronos fails in its native class init with an Error the
 * cropper doesn't catch), so the cropper's texture-size probe answers the fallback it takes itself
 * when the probe fails.
 */
@Implements(className = "com.canhub.cropper.BitmapUtils", isInAndroidSdk = false)
class ShadowCropperBitmapUtils {
    @Implementation
    protected fun getMaxTextureSize(): Int = 2048
}

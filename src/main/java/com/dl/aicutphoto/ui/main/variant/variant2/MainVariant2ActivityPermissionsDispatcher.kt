/*
 * Guards six activity actions behind runtime permission checks. Each WithPermissionCheck extension
 * runs its action at once if every permission in its set is already held. Otherwise it asks the
 * system for that set, using a request code tied to that action. The activity's permission result
 * callback must pass its request code and grant results to onRequestPermissionsResult here. That
 * function maps the code back to the same action. Which of the three variants of an action to call
 * is not decided in this file.
 */
@file:JvmName("MainVariant2ActivityPermissionsDispatcher")

package com.dl.aicutphoto.ui.main.variant.variant2

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Codes 16 to 21 must stay distinct from each other and from other request codes the activity
 * uses, because results are routed back to an action only by this code.
 */
private const val REQUEST_GALLERYCLICK:Int = 16
private const val REQUEST_GALLERYCLICK_Q:Int = 17
private const val REQUEST_GALLERYCLICK_TIRAMISU:Int = 18
/**
 * All three gallery sets include CAMERA. The _Q set drops WRITE_EXTERNAL_STORAGE, and the
 * _TIRAMISU set also replaces READ_EXTERNAL_STORAGE with READ_MEDIA_IMAGES.
 */
private val PERMISSION_GALLERYCLICK:Array<String> = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
private val PERMISSION_GALLERYCLICK_Q:Array<String> = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
private val PERMISSION_GALLERYCLICK_TIRAMISU:Array<String> = arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA")
private const val REQUEST_SHOWALBUM:Int = 19
private const val REQUEST_SHOWALBUM_Q:Int = 20
private const val REQUEST_SHOWALBUM_TIRAMISU:Int = 21
/**
 * The album sets are the matching gallery sets without CAMERA.
 */
private val PERMISSION_SHOWALBUM:Array<String> = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
private val PERMISSION_SHOWALBUM_Q:Array<String> = arrayOf("android.permission.READ_EXTERNAL_STORAGE")
private val PERMISSION_SHOWALBUM_TIRAMISU:Array<String> = arrayOf("android.permission.READ_MEDIA_IMAGES")

/**
 * When the permissions are held, galleryClick runs synchronously. Otherwise requestPermissions
 * returns at once, and galleryClick can only run later through onRequestPermissionsResult.
 */
fun MainVariant2Activity.galleryClickWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_GALLERYCLICK)) {
        galleryClick()
    } else {
                // REQUEST_GALLERYCLICK is the value the result callback matches on to call
                // galleryClick again.
                ActivityCompat.requestPermissions(this, PERMISSION_GALLERYCLICK, REQUEST_GALLERYCLICK)
            }
}

fun MainVariant2Activity.galleryClick_QWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_GALLERYCLICK_Q)) {
        galleryClick_Q()
    } else {
                ActivityCompat.requestPermissions(this, PERMISSION_GALLERYCLICK_Q, REQUEST_GALLERYCLICK_Q)
            }
}

fun MainVariant2Activity.galleryClick_TIRAMISUWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_GALLERYCLICK_TIRAMISU)) {
        galleryClick_TIRAMISU()
    } else {
                ActivityCompat.requestPermissions(this, PERMISSION_GALLERYCLICK_TIRAMISU, REQUEST_GALLERYCLICK_TIRAMISU)
            }
}

/**
 * verifyPermissions is true only when every entry in grantResults is granted. For example, one
 * granted entry plus one denied entry means the action is skipped. A request code not listed here
 * matches no branch, so nothing runs.
 */
fun MainVariant2Activity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_GALLERYCLICK -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                galleryClick()
            } else {
                        }
        }
        REQUEST_GALLERYCLICK_Q -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                galleryClick_Q()
            } else {
                        }
        }
        REQUEST_GALLERYCLICK_TIRAMISU -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                galleryClick_TIRAMISU()
            } else {
                        }
        }
        REQUEST_SHOWALBUM -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showAlbum()
            } else {
                        }
        }
        REQUEST_SHOWALBUM_Q -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showAlbum_Q()
            } else {
                        }
        }
        REQUEST_SHOWALBUM_TIRAMISU -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showAlbum_TIRAMISU()
            } else {
                        }
        }
    }
}

/**
 * Follows the same check-or-request pattern as the gallery functions, with the album permission
 * set and REQUEST_SHOWALBUM.
 */
fun MainVariant2Activity.showAlbumWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWALBUM)) {
        showAlbum()
    } else {
                ActivityCompat.requestPermissions(this, PERMISSION_SHOWALBUM, REQUEST_SHOWALBUM)
            }
}

fun MainVariant2Activity.showAlbum_QWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWALBUM_Q)) {
        showAlbum_Q()
    } else {
                ActivityCompat.requestPermissions(this, PERMISSION_SHOWALBUM_Q, REQUEST_SHOWALBUM_Q)
            }
}

fun MainVariant2Activity.showAlbum_TIRAMISUWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWALBUM_TIRAMISU)) {
        showAlbum_TIRAMISU()
    } else {
                ActivityCompat.requestPermissions(this, PERMISSION_SHOWALBUM_TIRAMISU, REQUEST_SHOWALBUM_TIRAMISU)
            }
}

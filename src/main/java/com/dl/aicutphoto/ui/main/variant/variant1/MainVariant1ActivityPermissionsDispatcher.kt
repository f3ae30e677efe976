/*
 * Gates six actions of MainVariant1Activity behind runtime permissions. Each WithPermissionCheck
 * function runs its action at once when every permission in its array is already granted, and
 * otherwise asks the system for them under its own request code. The activity's permission result
 * must then be passed to onRequestPermissionsResult here, which maps the code back to the same
 * action and runs it only when all permissions were granted. Each of the two actions comes in
 * three forms whose arrays differ, so the caller's choice of form decides what is requested.
 */
@file:JvmName("MainVariant1ActivityPermissionsDispatcher")

package com.dl.aicutphoto.ui.main.variant.variant1

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Request codes 10 to 15 must stay distinct, since the result handler picks the action by code
 * alone.
 */
private const val REQUEST_GALLERYCLICK = 10

private val PERMISSION_GALLERYCLICK = arrayOf(
    "android.permission.WRITE_EXTERNAL_STORAGE",
    "android.permission.READ_EXTERNAL_STORAGE",
    "android.permission.CAMERA"
)

private const val REQUEST_GALLERYCLICK_Q = 11

private val PERMISSION_GALLERYCLICK_Q = arrayOf(
    "android.permission.READ_EXTERNAL_STORAGE",
    "android.permission.CAMERA"
)

private const val REQUEST_GALLERYCLICK_TIRAMISU = 12

/**
 * Asks for READ_MEDIA_IMAGES rather than the storage permissions that the other gallery arrays
 * use.
 */
private val PERMISSION_GALLERYCLICK_TIRAMISU = arrayOf(
    "android.permission.READ_MEDIA_IMAGES",
    "android.permission.CAMERA"
)

private const val REQUEST_SHOWALBUM = 13

private val PERMISSION_SHOWALBUM = arrayOf(
    "android.permission.WRITE_EXTERNAL_STORAGE",
    "android.permission.READ_EXTERNAL_STORAGE"
)

private const val REQUEST_SHOWALBUM_Q = 14

private val PERMISSION_SHOWALBUM_Q = arrayOf("android.permission.READ_EXTERNAL_STORAGE")

private const val REQUEST_SHOWALBUM_TIRAMISU = 15

private val PERMISSION_SHOWALBUM_TIRAMISU = arrayOf("android.permission.READ_MEDIA_IMAGES")

fun MainVariant1Activity.galleryClickWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_GALLERYCLICK)) {
        galleryClick()
    } else {
        // No action runs here; it runs later only if the result is routed back through
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, PERMISSION_GALLERYCLICK, REQUEST_GALLERYCLICK)
    }
}

fun MainVariant1Activity.galleryClick_QWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_GALLERYCLICK_Q)) {
        galleryClick_Q()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_GALLERYCLICK_Q, REQUEST_GALLERYCLICK_Q)
    }
}

fun MainVariant1Activity.galleryClick_TIRAMISUWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_GALLERYCLICK_TIRAMISU)) {
        galleryClick_TIRAMISU()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_GALLERYCLICK_TIRAMISU, REQUEST_GALLERYCLICK_TIRAMISU)
    }
}

/**
 * Only grantResults is read, so the permission names are not rechecked; a code outside 10 to 15
 * matches no branch and is ignored.
 */
fun MainVariant1Activity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        // If any permission is denied, the action is silently skipped, with no retry or callback.
        REQUEST_GALLERYCLICK -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            galleryClick()
        }
        REQUEST_GALLERYCLICK_Q -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            galleryClick_Q()
        }
        REQUEST_GALLERYCLICK_TIRAMISU -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            galleryClick_TIRAMISU()
        }
        REQUEST_SHOWALBUM -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            showAlbum()
        }
        REQUEST_SHOWALBUM_Q -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            showAlbum_Q()
        }
        REQUEST_SHOWALBUM_TIRAMISU -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            showAlbum_TIRAMISU()
        }
    }
}

/**
 * Same check-or-request pattern as the gallery functions, but the album arrays leave out CAMERA.
 */
fun MainVariant1Activity.showAlbumWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWALBUM)) {
        showAlbum()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHOWALBUM, REQUEST_SHOWALBUM)
    }
}

fun MainVariant1Activity.showAlbum_QWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWALBUM_Q)) {
        showAlbum_Q()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHOWALBUM_Q, REQUEST_SHOWALBUM_Q)
    }
}

fun MainVariant1Activity.showAlbum_TIRAMISUWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWALBUM_TIRAMISU)) {
        showAlbum_TIRAMISU()
    } else {
        // Uses code 15, which the handler maps back to showAlbum_TIRAMISU.
        ActivityCompat.requestPermissions(this, PERMISSION_SHOWALBUM_TIRAMISU, REQUEST_SHOWALBUM_TIRAMISU)
    }
}

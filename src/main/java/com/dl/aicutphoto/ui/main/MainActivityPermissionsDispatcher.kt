/*
 * Gates MainActivity actions behind Android runtime permissions. Each WithPermissionCheck
 * extension runs its action at once if every permission in its array is already granted; otherwise
 * it asks the system using its own request code. MainActivity passes the system's answer to
 * onRequestPermissionsResult, which maps the code back to the same action and runs it only when
 * every result is a grant. Gallery, recent-photo and album actions each come in plain, _Q and
 * _TIRAMISU variants that ask for different permission sets. The request code is the only link
 * between a request and its result, so codes 0 to 9 must stay distinct.
 */
@file:JvmName("MainActivityPermissionsDispatcher")

package com.dl.aicutphoto.ui.main

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * The system echoes this code back, and onRequestPermissionsResult uses it to choose the action,
 * so it must not match any other REQUEST_ constant in this file.
 */
private const val REQUEST_CAMERACLICK = 0

private val PERMISSION_CAMERACLICK = arrayOf("android.permission.CAMERA")

/**
 * When permission is missing, cameraClick does not run here; it runs later from
 * onRequestPermissionsResult, and only if the user grants it, so callers cannot rely on it having
 * run when this returns.
 */
fun MainActivity.cameraClickWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_CAMERACLICK)) {
        cameraClick()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_CAMERACLICK, REQUEST_CAMERACLICK)
    }
}

private const val REQUEST_GALLERYCLICK = 1

/**
 * This set adds WRITE_EXTERNAL_STORAGE to the read and camera permissions, and all three must be
 * granted before galleryClick runs.
 */
private val PERMISSION_GALLERYCLICK = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")

fun MainActivity.galleryClickWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_GALLERYCLICK)) {
        galleryClick()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_GALLERYCLICK, REQUEST_GALLERYCLICK)
    }
}

private const val REQUEST_GALLERYCLICK_Q = 2

/**
 * This is the gallery set without the write permission.
 */
private val PERMISSION_GALLERYCLICK_Q = arrayOf("android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.CAMERA")

fun MainActivity.galleryClick_QWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_GALLERYCLICK_Q)) {
        galleryClick_Q()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_GALLERYCLICK_Q, REQUEST_GALLERYCLICK_Q)
    }
}

private const val REQUEST_GALLERYCLICK_TIRAMISU = 3

/**
 * READ_MEDIA_IMAGES takes the place of READ_EXTERNAL_STORAGE; CAMERA is still required.
 */
private val PERMISSION_GALLERYCLICK_TIRAMISU = arrayOf("android.permission.READ_MEDIA_IMAGES",
        "android.permission.CAMERA")

fun MainActivity.galleryClick_TIRAMISUWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_GALLERYCLICK_TIRAMISU)) {
        galleryClick_TIRAMISU()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_GALLERYCLICK_TIRAMISU, REQUEST_GALLERYCLICK_TIRAMISU)
    }
}

private const val REQUEST_LOADRECENTPHOTO = 4

/**
 * This is the same pair as PERMISSION_SHOWALBUM, but it is kept separate so each action keeps its
 * own request code.
 */
private val PERMISSION_LOADRECENTPHOTO = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE")

fun MainActivity.loadRecentPhotoWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_LOADRECENTPHOTO)) {
        loadRecentPhoto()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_LOADRECENTPHOTO, REQUEST_LOADRECENTPHOTO)
    }
}

private const val REQUEST_LOADRECENTPHOTO_Q = 5

private val PERMISSION_LOADRECENTPHOTO_Q = arrayOf("android.permission.READ_EXTERNAL_STORAGE")

fun MainActivity.loadRecentPhoto_QWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_LOADRECENTPHOTO_Q)) {
        loadRecentPhoto_Q()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_LOADRECENTPHOTO_Q, REQUEST_LOADRECENTPHOTO_Q)
    }
}

private const val REQUEST_LOADRECENTPHOTO_TIRAMISU = 6

private val PERMISSION_LOADRECENTPHOTO_TIRAMISU = arrayOf("android.permission.READ_MEDIA_IMAGES")

fun MainActivity.loadRecentPhoto_TIRAMISUWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_LOADRECENTPHOTO_TIRAMISU)) {
        loadRecentPhoto_TIRAMISU()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_LOADRECENTPHOTO_TIRAMISU, REQUEST_LOADRECENTPHOTO_TIRAMISU)
    }
}

/**
 * This extension does not override the Activity callback, so MainActivity must call it with the
 * code and results it receives. A request code not listed here has no effect.
 */
fun MainActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CAMERACLICK -> {
            // Every entry in grantResults must be a grant. A partial grant, for example camera
            // allowed but storage denied for galleryClick, leaves the action unrun, and this code
            // gives no feedback.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                cameraClick()
            }
        }
        REQUEST_GALLERYCLICK -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                galleryClick()
            }
        }
        REQUEST_GALLERYCLICK_Q -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                galleryClick_Q()
            }
        }
        REQUEST_GALLERYCLICK_TIRAMISU -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                galleryClick_TIRAMISU()
            }
        }
        REQUEST_LOADRECENTPHOTO -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                loadRecentPhoto()
            }
        }
        REQUEST_LOADRECENTPHOTO_Q -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                loadRecentPhoto_Q()
            }
        }
        REQUEST_LOADRECENTPHOTO_TIRAMISU -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                loadRecentPhoto_TIRAMISU()
            }
        }
        // The SHOWALBUM codes are declared further down the file; top-level constants are visible
        // anywhere in the file, so their position does not matter.
        REQUEST_SHOWALBUM -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showAlbum()
            }
        }
        REQUEST_SHOWALBUM_Q -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showAlbum_Q()
            }
        }
        REQUEST_SHOWALBUM_TIRAMISU -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showAlbum_TIRAMISU()
            }
        }
    }
}

private const val REQUEST_SHOWALBUM = 7

private val PERMISSION_SHOWALBUM = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE")

fun MainActivity.showAlbumWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWALBUM)) {
        showAlbum()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHOWALBUM, REQUEST_SHOWALBUM)
    }
}

private const val REQUEST_SHOWALBUM_Q = 8

/**
 * This asks for read access only, as in the _Q variants of the other actions.
 */
private val PERMISSION_SHOWALBUM_Q = arrayOf("android.permission.READ_EXTERNAL_STORAGE")

fun MainActivity.showAlbum_QWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWALBUM_Q)) {
        showAlbum_Q()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHOWALBUM_Q, REQUEST_SHOWALBUM_Q)
    }
}

private const val REQUEST_SHOWALBUM_TIRAMISU = 9

/**
 * This is the media-images permission alone, with no camera permission, unlike the gallery
 * TIRAMISU set.
 */
private val PERMISSION_SHOWALBUM_TIRAMISU = arrayOf("android.permission.READ_MEDIA_IMAGES")

fun MainActivity.showAlbum_TIRAMISUWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWALBUM_TIRAMISU)) {
        showAlbum_TIRAMISU()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHOWALBUM_TIRAMISU, REQUEST_SHOWALBUM_TIRAMISU)
    }
}

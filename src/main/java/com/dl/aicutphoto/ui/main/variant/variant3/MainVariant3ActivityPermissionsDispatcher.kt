/*
 * Gates two user actions, opening the gallery (with camera) and showing the album, behind Android
 * runtime permissions, with three variants of each that differ only in the permissions they ask
 * for. Each `*WithPermissionCheck` extension runs its action at once when every permission in its
 * array is already held. Otherwise it asks the system with a request code unique to that variant.
 * The activity must pass its permission-result callback to `onRequestPermissionsResult` here,
 * which maps the code back to the same action. The caller picks the variant whose permission set
 * fits the device.
 */
@file:JvmName("MainVariant3ActivityPermissionsDispatcher")

package com.dl.aicutphoto.ui.main.variant.variant3

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Request codes 22 to 27 tie each request to its action in `onRequestPermissionsResult`, so they
 * must stay distinct from each other and from any other request code the activity uses.
 */
private const val REQUEST_GALLERYCLICK = 22

/**
 * The unsuffixed variants ask for both write and read storage; the `_Q` set drops write and the
 * `_TIRAMISU` set uses `READ_MEDIA_IMAGES` in place of the storage pair.
 */
private val PERMISSION_GALLERYCLICK =
    arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
    )

private const val REQUEST_GALLERYCLICK_Q = 23

private val PERMISSION_GALLERYCLICK_Q = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.CAMERA
)

private const val REQUEST_GALLERYCLICK_TIRAMISU = 24

private val PERMISSION_GALLERYCLICK_TIRAMISU = arrayOf(
    Manifest.permission.READ_MEDIA_IMAGES,
    Manifest.permission.CAMERA
)

private const val REQUEST_SHOWALBUM = 25

private val PERMISSION_SHOWALBUM =
    arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

private const val REQUEST_SHOWALBUM_Q = 26

private val PERMISSION_SHOWALBUM_Q = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
)

private const val REQUEST_SHOWALBUM_TIRAMISU = 27

private val PERMISSION_SHOWALBUM_TIRAMISU = arrayOf(
    Manifest.permission.READ_MEDIA_IMAGES,
)

/**
 * When any of the three permissions is missing, the action does not run here; it runs later from
 * `onRequestPermissionsResult` only if the user grants them.
 */
fun MainVariant3Activity.galleryClickWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_GALLERYCLICK)) {
        galleryClick()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_GALLERYCLICK, REQUEST_GALLERYCLICK)
    }
}
fun MainVariant3Activity.galleryClick_QWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_GALLERYCLICK_Q)) {
        galleryClick_Q()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_GALLERYCLICK_Q, REQUEST_GALLERYCLICK_Q)
    }
}
fun MainVariant3Activity.galleryClick_TIRAMISUWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_GALLERYCLICK_TIRAMISU)) {
        galleryClick_TIRAMISU()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_GALLERYCLICK_TIRAMISU, REQUEST_GALLERYCLICK_TIRAMISU)
    }
}

fun MainVariant3Activity.showAlbumWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWALBUM)) {
        showAlbum()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHOWALBUM, REQUEST_SHOWALBUM)
    }
}

fun MainVariant3Activity.showAlbum_QWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWALBUM_Q)) {
        showAlbum_Q()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHOWALBUM_Q, REQUEST_SHOWALBUM_Q)
    }
}

fun MainVariant3Activity.showAlbum_TIRAMISUWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWALBUM_TIRAMISU)) {
        showAlbum_TIRAMISU()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHOWALBUM_TIRAMISU, REQUEST_SHOWALBUM_TIRAMISU)
    }
}

/**
 * A code not listed here falls through the `when` and does nothing.
 */
fun MainVariant3Activity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_GALLERYCLICK -> {
            // The action runs only when every entry in `grantResults` is granted; any denial drops
            // the click silently, with no rationale or retry.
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

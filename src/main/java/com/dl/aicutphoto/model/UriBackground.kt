/*
 * Background variant that holds an Android Uri as an immutable property.
 */
package com.dl.aicutphoto.model

import android.net.Uri

class UriBackground(
    val uri: Uri
): Background()

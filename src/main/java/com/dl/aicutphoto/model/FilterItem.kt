/*
 * Mutable filter description holding an optional bitmap, name strings, a path, a thumbnail, a
 * config string and a pro flag. Its three constructors build it empty, from a name and config, or
 * from every field.
 */
package com.dl.aicutphoto.model

import android.graphics.Bitmap

class FilterItem {
    var bitmap: Bitmap? = null
    /**
     * Every constructor assigns name and config, so these lateinit fields are always set before
     * any read.
     */
    lateinit var name: String
    var nameBitmap: String = ""
    var path: String = ""
    var thumbnail: String = ""
    lateinit var config: String
    var isPro:Boolean=false

    /**
     * Builds an empty item: name and config become empty strings, and all other fields keep their
     * defaults.
     */
    constructor() {
        this.name = ""
        this.config = ""
    }
    constructor(name: String,config: String) {
        this.name = name
        this.config = config
    }
    constructor(
        bitmap: Bitmap,
        name: String,
        nameBitmap: String,
        path: String,
        thumbnail: String,
        config: String,
        pro:Boolean
    ) {
        this.bitmap = bitmap
        this.name = name
        this.nameBitmap = nameBitmap
        this.path = path
        this.thumbnail = thumbnail
        this.config = config
        this.isPro=pro
    }
}

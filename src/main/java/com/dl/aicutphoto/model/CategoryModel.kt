package com.dl.aicutphoto.model

/**
 * A category of the cloud backgrounds manifest: `{name, list: [{name, thumb}]}`.
 */
class CategoryModel(val name: String, val list: List<BackgroundModel>)

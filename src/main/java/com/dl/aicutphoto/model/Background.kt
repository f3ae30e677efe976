package com.dl.aicutphoto.model

/**
 * What fills the canvas behind the stickers. Sealed, like Color, so callers match on the kinds.
 */
sealed class Background

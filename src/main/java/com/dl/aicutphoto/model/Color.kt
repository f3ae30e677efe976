/*
 * Sealed base extended by OurColor, PickColor, PickPhoto and TransparentColor, which lets when
 * checks over it be exhaustive.
 */
package com.dl.aicutphoto.model

sealed class Color {}

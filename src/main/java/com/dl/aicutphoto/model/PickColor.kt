/*
 * Field-less Color subtype that other entries can tell apart only by its type.
 */
package com.dl.aicutphoto.model

class PickColor : Color()

/*
 * Field-less Color subtype that other entries can tell apart by its type alone.
 */
package com.dl.aicutphoto.model

class PickPhoto : Color()

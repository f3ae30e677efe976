/*
 * Data-free Background variant; as an object, every use shares one instance.
 */
package com.dl.aicutphoto.model

object TransparentBackground : Background()

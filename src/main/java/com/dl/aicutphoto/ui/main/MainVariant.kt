/*
 * Lists a baseline and three variants, each with a fixed Long value.
 */
package com.dl.aicutphoto.ui.main

enum class MainVariant(val value: Long) {
    // 基线版本
    BASELINE(0L),

    VARIANT_1(1L),

    VARIANT_2(2L),

    VARIANT_3(3L)
}

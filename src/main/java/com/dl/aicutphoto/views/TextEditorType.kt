/*
 * Names the eight tools that TextEditorView selects among.
 */
package com.dl.aicutphoto.views

enum class TextEditorType{
    FONT, TEXT_COLOR, BACKGROUND_COLOR, ALIGN, STYLE, OPACITY, CHAR_SPACING, LINE_SPACING
}

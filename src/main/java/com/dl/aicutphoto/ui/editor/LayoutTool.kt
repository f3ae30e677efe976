/*
 * Declares three constants, PRESET, FILTER and EDITOR, naming layout tools.
 */
package com.dl.aicutphoto.ui.editor

enum class LayoutTool {
    PRESET, FILTER, EDITOR
}

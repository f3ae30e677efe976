/*
 * Declares three constants, ALL, BACKGROUND and OBJECT, and no other members.
 */
package com.dl.aicutphoto.ui.editor

enum class Subject {
    ALL, BACKGROUND, OBJECT
}

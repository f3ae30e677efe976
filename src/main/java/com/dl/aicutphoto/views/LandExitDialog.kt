package com.dl.aicutphoto.views

import com.dl.aicutphoto.R

/**
 * The exit dialog laid out for landscape: the ad beside the question.
 */
class LandExitDialog : ExitDialogFragment() {

    companion object {
        fun newInstance(): LandExitDialog {
            return LandExitDialog()
        }
    }

    override val layoutId: Int = R.layout.dialog_exit_land
}

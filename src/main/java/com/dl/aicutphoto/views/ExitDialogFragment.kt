package com.dl.aicutphoto.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dl.aicutphoto.R

/**
 * Asks before leaving the app, under the exit ad that MyExitNativeView.loadAds preloaded. Exit
 * closes every screen of the app; cancel only closes the dialog.
 */
open class ExitDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): ExitDialogFragment {
            return ExitDialogFragment()
        }
    }

    protected open val layoutId: Int = R.layout.dialog_exit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tvExit).setOnClickListener {
            dismiss()
            requireActivity().finishAffinity()
        }
        view.findViewById<View>(R.id.tvCancel).setOnClickListener { dismiss() }
    }
}

/*
 * Shows a full-width dialog with a camera choice and a gallery choice. The caller assigns
 * clickCamera and clickGallery before showing it, and a tap on either choice runs that callback
 * and then closes the dialog.
 */
package com.dl.aicutphoto.views

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.dl.aicutphoto.databinding.DialogImportPhotoBinding

class ImportPhotoDialog : DialogFragment() {

    /**
     * Created on first use, which is the call in onCreateView, from the fragment's own
     * layoutInflater, so the view is built without a parent.
     */
    private val binding: DialogImportPhotoBinding by lazy { DialogImportPhotoBinding.inflate(layoutInflater) }

    companion object {
        fun newInstance(): ImportPhotoDialog {
            return ImportPhotoDialog()
        }
    }

    /**
     * Both callbacks default to no-ops, so a tap with nothing assigned only dismisses the dialog.
     */
    var clickCamera: () -> Unit = {}
    var clickGallery: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the title area from the window that super.onCreateDialog returns, before the
        // fragment's view is placed in it.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            // This is set in onStart because the dialog window exists by then. Width fills the
            // parent, height follows the content, and the transparent background leaves only the
            // layout's own background visible.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.clCamera.setOnClickListener {
            clickCamera.invoke()
            dismiss()
        }
        binding.clGallery.setOnClickListener {
            clickGallery.invoke()
            dismiss()
        }
    }
}

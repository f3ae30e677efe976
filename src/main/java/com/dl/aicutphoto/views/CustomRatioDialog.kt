/*
 * A dialog fragment that asks for a custom width and height, checks that their ratio is
 * acceptable, and passes both numbers to the complete callback before closing. The binding is
 * inflated lazily and also serves as the fragment's view, so onCreateView and onViewCreated work
 * on the same instance. OK shows an error label on bad input and keeps the dialog open, while
 * Cancel closes it without calling back.
 */
package com.dl.aicutphoto.views

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

import com.dl.aicutphoto.databinding.DialogCustomRatioBinding

class CustomRatioDialog : DialogFragment() {
    companion object {
        fun newInstance() = CustomRatioDialog()
    }

    private val binding by lazy { DialogCustomRatioBinding.inflate(layoutInflater) }

    /**
     * Receives width first, then height, exactly as typed; the default does nothing.
     */
    var complete: (Float, Float) -> Unit = { _, _ -> }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Requested here, before the fragment sets the dialog's content view, because
        // requestFeature must come before any content is added.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            // Applied in onStart, once the dialog window exists, so the dialog spans the screen
            // width over a transparent window background.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvOk.setOnClickListener {
            if (isError()) {
                showError()
            } else {
                hideError()
                // isError has already parsed both fields by this point, so these conversions
                // succeed here.
                complete.invoke(binding.edtWidth.text.toString().toFloat(), binding.edtHeight.text.toString().toFloat())
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    // Width/height ratio must stay within 1:2 and 2:1; unparsable input counts as an error, and so
    // does 0 x 0, whose ratio is NaN
    private fun isError() : Boolean {
        val width = binding.edtWidth.text.toString().toFloatOrNull() ?: return true
        val height = binding.edtHeight.text.toString().toFloatOrNull() ?: return true
        // Example: 3 x 2 gives 1.5 and passes; 5 x 2 gives 2.5 and fails; 1 x 0 gives Infinity,
        // which also fails.
        val ratio = width / height
        return !(ratio >= 0.5f && ratio <= 2f)
    }

    private fun hideError() {
        binding.tvError.visibility = View.GONE
    }

    private fun showError() {
        binding.tvError.visibility = View.VISIBLE
    }


}

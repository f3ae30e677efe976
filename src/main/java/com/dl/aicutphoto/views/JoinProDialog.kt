/*
 * Offers joining or unlocking by watching ads, reports the choice through joinProClick or
 * watchAds, and then dismisses. Because the binding only exists after onCreateView, hideUnlock
 * stores its request in unlockHidden, and onViewCreated applies it again once the views exist, so
 * callers may hide the unlock option before the dialog is shown.
 */
package com.dl.aicutphoto.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dl.aicutphoto.databinding.DialogJoinProBinding

class JoinProDialog : DialogFragment() {
    /**
     * Reading this before onCreateView throws, which is why hideUnlock checks isInitialized before
     * touching any view.
     */
    private lateinit var binding: DialogJoinProBinding

    var joinProClick: () -> Unit = {}
    var watchAds: () -> Unit = {}

    /**
     * Holds a hideUnlock request made before the views exist. Nothing sets it back to false.
     */
    private var unlockHidden = false

    /**
     * May be called before the view exists; onViewCreated then applies it. It hides the unlock
     * button along with the "or" text and both views, leaving only the join option.
     */
    fun hideUnlock() {
        unlockHidden = true
        if (!::binding.isInitialized) return
        binding.btnUnlock.visibility = View.GONE
        binding.tvOr.visibility = View.GONE
        binding.view1.visibility = View.GONE
        binding.view2.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogJoinProBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Same window setup as ImportPhotoDialog: full width, height wrapping the content, and a
        // transparent background.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replays an earlier hideUnlock call now that binding is set. Running it again only sets
        // the flag to true a second time.
        if (unlockHidden) hideUnlock()
        binding.btnJoinPro.setOnClickListener {
            joinProClick()
            dismiss()
        }
        binding.btnUnlock.setOnClickListener {
            watchAds()
            dismiss()
        }
    }
}

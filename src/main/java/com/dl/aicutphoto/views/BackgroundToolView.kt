/*
 * A toolbar view that inflates its layout and forwards taps on its five items to lambda properties
 * the host assigns; each lambda defaults to a no-op, so an item whose lambda is never assigned
 * ignores taps.
 */
package com.dl.aicutphoto.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.dl.aicutphoto.databinding.ViewBackgroundToolBinding

class BackgroundToolView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated without a parent; init then adds its root as this layout's only child.
     */
    private val binding by lazy { ViewBackgroundToolBinding.inflate(LayoutInflater.from(context)) }

    var clickCanvas: () -> Unit = {}
    var clickBackground: () -> Unit = {}
    var clickAddText: () -> Unit = {} //add text.
    var clickSticker: () -> Unit = {} //add sticker
    var clickAdd: () -> Unit = {}


    init {
        addView(binding.root)
        setListeners()
    }

    private fun setListeners() {
        // Each listener reads its property when the tap happens, so a lambda assigned after
        // construction still takes effect.
        binding.llCanvas.setOnClickListener { clickCanvas.invoke() }
        binding.llBackground.setOnClickListener { clickBackground.invoke() }
        binding.llText.setOnClickListener { clickAddText.invoke() }
        binding.llSticker.setOnClickListener { clickSticker.invoke() }
        binding.llAdd.setOnClickListener { clickAdd.invoke() }
    }

}

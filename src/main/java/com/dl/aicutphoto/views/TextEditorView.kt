/*
 * Hosts eight tool icons and reports which tool the user picks. A tap on an icon for a type other
 * than currentType clears every icon's selected state, marks the tapped icon, stores the type and
 * then calls onTypeSelected. A tap on the current type does nothing. FONT starts selected, and no
 * callback fires for that starting state.
 */
package com.dl.aicutphoto.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dl.aicutphoto.databinding.ViewTextEditorToolBinding

class TextEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated without a parent and then attached by addView in init. The first access, in init,
     * creates it.
     */
    private val binding: ViewTextEditorToolBinding by lazy { ViewTextEditorToolBinding.inflate(LayoutInflater.from(context)) }
    var onTypeSelected: (TextEditorType) -> Unit = {}
    /**
     * Assigning this directly does not change which icon looks selected. It only changes which tap
     * the repeat check ignores.
     */
    var currentType: TextEditorType = TextEditorType.FONT

    init {
        addView(binding.root)
        setListeners()
        // Matches the default currentType of FONT. onTypeSelected is not called for this initial
        // state.
        binding.imgFont.isSelected = true
    }

    private fun setListeners() {
        binding.imgFont.setOnClickListener {
            val type = TextEditorType.FONT

            // Repeated taps are ignored, so onTypeSelected fires only on a change. Example: with
            // FONT current, tapping TEXT_COLOR stores TEXT_COLOR, clears all icons, selects
            // imgTextColor and reports TEXT_COLOR. Tapping it again returns here.
            if (currentType == type) {
                return@setOnClickListener
            }

            currentType = type
            // Clearing before setting leaves only the tapped icon selected.
            unselectAll()
            binding.imgFont.isSelected = true

            // The callback runs after currentType and the icons are updated, so a listener that
            // reads currentType sees the new type.
            onTypeSelected(type)
        }

        binding.imgTextColor.setOnClickListener {
            val type = TextEditorType.TEXT_COLOR

            if (currentType == type) {
                return@setOnClickListener
            }

            currentType = type
            unselectAll()
            binding.imgTextColor.isSelected = true

            onTypeSelected(type)
        }

        binding.imgBgColor.setOnClickListener {
            val type = TextEditorType.BACKGROUND_COLOR

            if (currentType == type) {
                return@setOnClickListener
            }

            currentType = type
            unselectAll()
            binding.imgBgColor.isSelected = true

            onTypeSelected(type)
        }

        binding.imgAlign.setOnClickListener {
            val type = TextEditorType.ALIGN

            if (currentType == type) {
                return@setOnClickListener
            }

            currentType = type
            unselectAll()
            binding.imgAlign.isSelected = true

            onTypeSelected(type)
        }

        binding.imgStyle.setOnClickListener {
            val type = TextEditorType.STYLE

            if (currentType == type) {
                return@setOnClickListener
            }

            currentType = type
            unselectAll()
            binding.imgStyle.isSelected = true

            onTypeSelected(type)
        }

        binding.imgOpacity.setOnClickListener {
            val type = TextEditorType.OPACITY

            if (currentType == type) {
                return@setOnClickListener
            }

            currentType = type
            unselectAll()
            binding.imgOpacity.isSelected = true

            onTypeSelected(type)
        }

        binding.imgCharSpacing.setOnClickListener {
            val type = TextEditorType.CHAR_SPACING

            if (currentType == type) {
                return@setOnClickListener
            }

            currentType = type
            unselectAll()
            binding.imgCharSpacing.isSelected = true

            onTypeSelected(type)
        }

        binding.imgLineSpacing.setOnClickListener {
            val type = TextEditorType.LINE_SPACING

            if (currentType == type) {
                return@setOnClickListener
            }

            currentType = type
            unselectAll()
            binding.imgLineSpacing.isSelected = true

            onTypeSelected(type)
        }
    }

    /**
     * Lists all eight icons. Adding a TextEditorType also needs a line here and its own listener
     * in setListeners.
     */
    private fun unselectAll() {
        binding.imgFont.isSelected = false
        binding.imgTextColor.isSelected = false
        binding.imgBgColor.isSelected = false
        binding.imgAlign.isSelected = false
        binding.imgStyle.isSelected = false
        binding.imgOpacity.isSelected = false
        binding.imgCharSpacing.isSelected = false
        binding.imgLineSpacing.isSelected = false
    }
}

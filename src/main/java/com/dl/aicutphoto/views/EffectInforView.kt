/*
 * A compound view that inflates its label layout into itself and lets callers set the
 * object-effect and background-effect text. The label views are looked up once in init and kept in
 * fields, so the setters only assign text.
 */
package com.dl.aicutphoto.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dl.aicutphoto.R

class EffectInforView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private val tvObject: TextView
    private val tvBackground: TextView
    private val tvObjectEffect: TextView
    private val tvBackgroundEffect: TextView
    init {
        // Passing this view as the root attaches the layout to it, so the findViewById lookups
        // below search its new children.
        val view = View.inflate(getContext(), R.layout.view_effect_infor, this)
        tvObject = view.findViewById(R.id.tvObject)
        tvBackground = view.findViewById(R.id.tvBackground)
        tvObjectEffect = view.findViewById(R.id.tvObjectEffect)
        tvBackgroundEffect = view.findViewById(R.id.tvBackgroundEffect)
    }

    fun setBackgroundEffect(bgEffect: String) {
        tvBackgroundEffect.text = bgEffect
    }

    fun setObjectEffect(objectEffect: String) {
        tvObjectEffect.text = objectEffect
    }
}

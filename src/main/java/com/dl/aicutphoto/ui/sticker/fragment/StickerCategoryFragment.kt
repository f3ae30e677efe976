/*
 * Shows the stickers of one category in a three-column grid and forwards a tapped sticker to the
 * hosting StickerActivity. newInstance stores the category as a Parcelable argument, onCreate
 * reads it back, and onViewCreated builds the adapter only when it was found; without it the list
 * stays empty.
 */
package com.dl.aicutphoto.ui.sticker.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.dl.aicutphoto.databinding.FragmentStickerCategoryBinding
import com.dl.aicutphoto.model.CloudStickerCategory
import com.dl.aicutphoto.ui.sticker.StickerActivity

class StickerCategoryFragment : Fragment() {
    /**
     * Created lazily on first use and reused, so each call to onCreateView hands back the same
     * root view.
     */
    private val binding: FragmentStickerCategoryBinding by lazy {
        FragmentStickerCategoryBinding.inflate(layoutInflater)
    }

    private var stickerCategory: CloudStickerCategory? = null

    companion object {
        const val CATEGORY_KEY = "category"
        fun newInstance(category: CloudStickerCategory) = StickerCategoryFragment().apply {
            arguments = Bundle().apply {
                putParcelable(CATEGORY_KEY, category)
            }
        }
    }

    /*Base */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stickerCategory = arguments?.getParcelable<CloudStickerCategory>(CATEGORY_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stickerCategory?.let { category ->
            binding.recyclerView.adapter =
                CloudStickerAdapter(category) { stickerCategory, sticker ->
                    activity?.let { a ->
                        if (a is StickerActivity) {
                            a.clickCloudSticker(stickerCategory, sticker)
                        }
                    }
                }
            binding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
        }

    }
    /*Base */
}

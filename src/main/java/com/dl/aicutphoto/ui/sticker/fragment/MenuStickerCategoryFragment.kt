/*
 * Shows a two-column grid of sticker categories and, on a tap, asks the hosting StickerActivity to
 * scroll to the matching page. newInstance puts the list in the arguments bundle, onCreate reads
 * it into data, and onViewCreated builds the adapter from it, so the list comes back when the
 * fragment is recreated.
 */
package com.dl.aicutphoto.ui.sticker.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.dl.aicutphoto.databinding.FragmentMenuStickerCategoryBinding
import com.dl.aicutphoto.model.CloudStickerCategory
import com.dl.aicutphoto.ui.sticker.StickerActivity

class MenuStickerCategoryFragment : Fragment() {
    /**
     * Inflated once on first access, so onCreateView returns the same root for the life of this
     * fragment instance.
     */
    private val binding: FragmentMenuStickerCategoryBinding by lazy {
        FragmentMenuStickerCategoryBinding.inflate(layoutInflater)
    }

    private var data: List<CloudStickerCategory>? = null

    companion object {
        private const val LIST_CATEGORY_KEY = "list_category"

        fun newInstance(list: List<CloudStickerCategory>) = MenuStickerCategoryFragment().apply {
            val bundle = Bundle()
            // putParcelableArrayList takes an ArrayList, so any List is copied into one first.
            val arrayList = arrayListOf<CloudStickerCategory>()
            arrayList.addAll(list)
            bundle.putParcelableArrayList(LIST_CATEGORY_KEY, arrayList)
            arguments = bundle
        }
    }

    private fun observers() {
        // With no arguments or a missing key, data stays null and no adapter is set.
        data?.let { list ->
            activity?.let { activity ->
                val adapter = CloudStickerCategoryAdapter(list) { category, position ->
                    if (activity is StickerActivity) {
                        // Position 0 scrolls to page 1, position 1 to page 2; hosts other than
                        // StickerActivity ignore taps.
                        activity.scrollToPage(position + 1)
                    }
                }
                binding.recyclerView.adapter = adapter
                binding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
            }
        }
    }

    /*Base */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        data = arguments?.getParcelableArrayList<CloudStickerCategory>(LIST_CATEGORY_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observers()
    }
    /*Base */

}

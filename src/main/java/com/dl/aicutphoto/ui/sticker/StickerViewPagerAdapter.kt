/*
 * Feeds a ViewPager2 with a menu page built from all the categories, followed by one page for each
 * category.
 */
package com.dl.aicutphoto.ui.sticker

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dl.aicutphoto.model.CloudStickerCategory
import com.dl.aicutphoto.ui.sticker.fragment.MenuStickerCategoryFragment
import com.dl.aicutphoto.ui.sticker.fragment.StickerCategoryFragment

class StickerViewPagerAdapter(
    activity: FragmentActivity,
    var data: List<CloudStickerCategory>
) : FragmentStateAdapter(activity) {

    /**
     * The extra page is the menu at position 0, so each category is shifted by one. For example,
     * three categories give four pages, and position 2 shows data[1].
     */
    override fun getItemCount(): Int = data.size + 1

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            MenuStickerCategoryFragment.newInstance(data)
        } else {
            StickerCategoryFragment.newInstance(data[position - 1])
        }
    }
}

/*
 * Lets the user pick a cloud sticker from categorised pages and returns the chosen file's path to
 * the caller as the activity result. onCreate sets the layout, starts purchase setup, builds the
 * toolbar and observes the view model's loading, category and error LiveData. When categories
 * arrive, showData builds the pager and tabs. clickCloudSticker gets the file through StickerUtil
 * under a download dialog and ends in returnSticker, while back and the toolbar's home end with
 * RESULT_CANCELED.
 */
package com.dl.aicutphoto.ui.sticker

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.tormezo.InterstitialUtil
import com.dl.aicutphoto.R
import com.dl.aicutphoto.databinding.ActivityStickerBinding
import com.dl.aicutphoto.extension.showToast
import com.dl.aicutphoto.model.CloudSticker
import com.dl.aicutphoto.model.CloudStickerCategory
import com.dl.aicutphoto.ui.purchase.BaseBillingActivity
import com.dl.aicutphoto.utils.StickerUtil
import com.dl.aicutphoto.views.DownloadStickerDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.io.File

/**
 * Extra key under which returnSticker puts the absolute path of the chosen sticker file in the
 * result intent.
 */
const val STICKER_KEY = "sticker_key"

class StickerActivity : BaseBillingActivity() {
    private val binding: ActivityStickerBinding by lazy {
        ActivityStickerBinding.inflate(layoutInflater)
    }
    private val viewModel: StickerViewModel by viewModels {
        StickerViewModelFactory(application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initPurchase()
        initViews()
        observers()
    }

    /**
     * Hides the banner only when billing setup succeeds and isPro() is true; otherwise it stays as
     * laid out.
     */
    override fun onBillingSetupSuccess() {
        if (isPro()) {
            binding.banner.isGone = true
        }
    }

    private fun initViews() {
        setToolbar()
        binding.imgStore.setOnClickListener {
            // Page 0 is the "All" page set up by the mediator in showData.
            binding.viewPager.setCurrentItem(0, true)
        }
    }

    private fun observers() {
        // While loading is true, only the progress indicator shows; when it is false, the pager
        // and tabs show and the progress hides.
        viewModel.isLoading.observe(this) {
            binding.progress.isVisible = it
            binding.viewPager.isVisible = !it
            binding.tabLayout.isVisible = !it
        }
        viewModel.cloudStickerCategories.observe(this) {
            showData(it)
        }
        viewModel.loadDataError.observe(this) {
            // A false value is ignored, so only an actual error raises the notice.
            if (it){
                showNoticeLoadDataErrorDialgo()
            }
        }
    }

    private fun returnSticker(stickerFile: File) {
        val intent = Intent()
        intent.putExtra(STICKER_KEY, stickerFile.absolutePath)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_black)
    }

    private fun showData(data: List<CloudStickerCategory>) {
        // Page 0 is "All" and page i after that is named from data[i - 1], so the adapter's pages
        // follow that layout.
        binding.viewPager.adapter = StickerViewPagerAdapter(this, data)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // The store icon shows only past the third tab: position 3 shows it, positions
                    // 0 to 2 hide it.
                    binding.imgStore.isVisible = tab.position > 2
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, i ->
            if (i == 0) {
                tab.text = getString(R.string.all)
            } else {
                tab.text = data[i - 1].name
            }
        }.attach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Routes the toolbar's up arrow through onBackPressed, so it takes the same cancel
                // path.
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The result is set and the activity finished only inside this callback, so closing waits
        // until InterstitialUtil invokes it.
        InterstitialUtil.getInstance().showInterstitialAd(this) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun showNoticeLoadDataErrorDialgo() {
        // Online, the OK button closes the activity; offline, only a toast shows and the activity
        // stays open.
        if (isNetworkConnected()) {
            AlertDialog.Builder(this)
                .setTitle(R.string.title_download_data_error)
                .setMessage(R.string.message_download_data_error)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    finish()
                }
                .create()
                .show()
        } else {
            showToast(R.string.please_connect_internet)
        }
    }

    /**
     * Public entry point that fetches the sticker's file and returns it as the result once it is
     * ready.
     */
    fun clickCloudSticker(category: CloudStickerCategory, sticker: CloudSticker) {
        val dialog = DownloadStickerDialog.newInstance(sticker)
        // Set in onStarted; if success arrives without the dialog showing, the else branch below
        // returns without using it.
        var startTime: Long = 0
        StickerUtil.getStickerFile(
            this,
            category,
            sticker,
            onStarted = {
                dialog.show(supportFragmentManager, DownloadStickerDialog.DOWNLOAD_STICKER_DIALOG_TAG)
                startTime = System.currentTimeMillis()
            },
            onFinished = {
            },
            onError = {
                if (dialog.isAdded) dialog.dismiss()
                showToast(R.string.please_connect_internet)
            },
            onSuccess = {
                if (dialog.isAdded && dialog.isVisible) {
                    // Example: a start at 0 ms and success at 3,000 ms gives time 3000, so the
                    // dismiss and return are posted 7,000 ms later.
                    val time = System.currentTimeMillis() - startTime
                    // Keep the download dialog on screen for at least 10 seconds
                    if (time < 10000) {
                        binding.root.postDelayed({
                            dialog.dismiss()
                            returnSticker(it)
                        }, 10000 - time)
                    } else {
                        dialog.dismiss()
                        returnSticker(it)
                    }
                } else {
                    // The dialog was never shown or is already gone, so the sticker is returned at
                    // once.
                    returnSticker(it)
                }
            }
        )
    }

    fun scrollToPage(position: Int) {
        // Scrolls the pager to the given page with smooth scrolling.
        binding.viewPager.setCurrentItem(position, true)
    }


}

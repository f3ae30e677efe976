/*
 * Lets the user crop the image given as the intent's data URI to a fixed aspect ratio. The ratio
 * comes from a horizontal list, the image's original ratio, or a custom dialog, and it starts from
 * the values held in CropInfoCache. Each choice updates currentX/currentY and the crop view
 * together. The check menu item starts the async crop right away only for pro users; others go
 * through a purchase screen or a rewarded ad, and both lead to the same crop call. A successful
 * crop stores its URI and ratio in the cache, publishes an RxBus event and finishes with
 * RESULT_OK; a failed one shows a toast and finishes.
 */
package com.dl.aicutphoto.ui.crop

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.tormezo.RewardedAdUtil
import com.dl.aicutphoto.R
import com.dl.aicutphoto.base.BaseActivity
import com.dl.aicutphoto.databinding.ActivityCropBackgroundBinding
import com.dl.aicutphoto.helper.RxBus
import com.dl.aicutphoto.helper.RxEvent
import com.dl.aicutphoto.ui.background.BackgroundUtil
import com.dl.aicutphoto.ui.background.CanvasAdapter
import com.dl.aicutphoto.ui.purchase.Purchase2Activity
import com.dl.aicutphoto.utils.SharePreferenceUtil
import com.dl.aicutphoto.views.CustomRatioDialog
import com.dl.aicutphoto.views.JoinProDialog

class CropBackgroundActivity : BaseActivity() {
    private val binding by lazy { ActivityCropBackgroundBinding.inflate(layoutInflater) }
    /**
     * Width and height parts of the chosen ratio; they reach CropInfoCache only when a crop
     * succeeds, so leaving without cropping keeps the cached ratio unchanged.
     */
    private var currentX = 1f
    private var currentY = 1f

    private lateinit var canvasAdapter: CanvasAdapter

    private fun initViews() {
        canvasAdapter = CanvasAdapter(BackgroundUtil.getListCanvas(), { // onOriginalClick
            currentX = CropInfoCache.originalX
            currentY = CropInfoCache.originalY
            // The float parts are truncated by toInt, so a part such as 1.5f is passed to the crop
            // view as 1.
            binding.cropImageView.setAspectRatio(currentX.toInt(), currentY.toInt())
        }, {
            showCustomRatioDialog()
        }, { x, y -> // onRatioClick
            currentX = x
            currentY = y
            binding.cropImageView.setAspectRatio(currentX.toInt(), currentY.toInt())
        })

        binding.apply {
            recyclerView.apply {
                adapter = canvasAdapter
                layoutManager = LinearLayoutManager(
                    this@CropBackgroundActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            }
        }

        // With no data URI the crop view is given no image.
        intent.data?.let { uri ->
            binding.cropImageView.setImageUriAsync(uri)
        }

        // Starts from the last ratio saved by a successful crop, so reopening the screen keeps the
        // earlier choice.
        currentX = CropInfoCache.currentX
        currentY = CropInfoCache.currentY
        binding.cropImageView.apply {
            setAspectRatio(currentX.toInt(), currentY.toInt())
            setFixedAspectRatio(true)
        }

        // Marks the original entry when the cached current ratio equals the original one;
        // otherwise it marks the list item matching the cached ratio.
        if (CropInfoCache.currentX == CropInfoCache.originalX && CropInfoCache.currentY == CropInfoCache.originalY) {
            canvasAdapter.selectOriginalCanvas()
        } else {
            canvasAdapter.selectCanvas(CropInfoCache.currentX, CropInfoCache.currentY)
        }

        // Every path that calls croppedImageAsync ends here, whether it runs directly, after a
        // purchase or after an ad.
        binding.cropImageView.setOnCropImageCompleteListener { view, result ->
            if (result.isSuccessful) {
                CropInfoCache.uriContent = result.uriContent
                CropInfoCache.currentX = currentX
                CropInfoCache.currentY = currentY
                // The cache is written before the event is published, so subscribers read the new
                // URI and ratio.
                RxBus.publish(RxEvent.UpdateBackgroundEvent())
                setResult(RESULT_OK)
                finish()
            } else {
                Toast.makeText(this, R.string.error_crop_message, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(R.drawable.ic_arrow_black)
        }
    }

    private fun showCustomRatioDialog() {
        CustomRatioDialog.newInstance().apply {
            show(supportFragmentManager, CustomRatioDialog::class.java.simpleName)
            // A custom ratio is applied the same way as a ratio picked from the list.
            complete = { x, y ->
                currentX = x
                currentY = y
                binding.cropImageView.setAspectRatio(currentX.toInt(), currentY.toInt())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The ad is loaded early so that it can be offered when the check item is tapped.
        RewardedAdUtil.loadRewardedAd(this)
        setupToolbar()
        initViews()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_crop_background, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }

            R.id.itemCheck -> {
                if (SharePreferenceUtil.isProUser) {
                    binding.cropImageView.croppedImageAsync()
                } else {
                    JoinProDialog().apply {
                        joinProClick = {
                            purchaseLauncher.launch(Intent(this@CropBackgroundActivity, Purchase2Activity::class.java))
                        }
                        watchAds = {
                            RewardedAdUtil.showRewardedAd(this@CropBackgroundActivity) {
                                binding.cropImageView.croppedImageAsync()
                            }
                        }
                        // With no rewarded ad loaded, only the purchase option stays available.
                        if (!RewardedAdUtil.isRewardedAdLoaded()) hideUnlock()
                    }.show(supportFragmentManager, JoinProDialog::class.java.simpleName)
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val purchaseLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK && SharePreferenceUtil.isProUser) {
            binding.cropImageView.croppedImageAsync()
        }
    }
}

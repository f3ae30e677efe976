/*
 * Shows a finished image that arrives as the launching intent's data URI, and offers share, more
 * apps, close and home. onCreate passes intent.data to ShareViewModel, and its observer stores the
 * URI and loads it into the preview with Glide. share later turns that stored URI into a file and
 * sends it through a FileProvider URI. The rate sheet opens on every visit until onCompleted sets
 * SharePreferenceUtil.rated. Close and system back finish through the InterstitialUtil callback,
 * and home starts a new task with the main screen chosen by RemoteUtil.
 */
package com.dl.aicutphoto.ui.share

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.tormezo.InterstitialUtil
import com.bumptech.glide.Glide
import com.dl.aicutphoto.R
import com.dl.aicutphoto.databinding.ActivityShareBinding
import com.dl.aicutphoto.ui.main.MainActivity
import com.dl.aicutphoto.ui.main.MainVariant
import com.dl.aicutphoto.ui.main.variant.variant1.MainVariant1Activity
import com.dl.aicutphoto.ui.main.variant.variant2.MainVariant2Activity
import com.dl.aicutphoto.ui.main.variant.variant3.MainVariant3Activity
import com.dl.aicutphoto.utils.AppUtil
import com.dl.aicutphoto.utils.RemoteUtil
import com.dl.aicutphoto.utils.SharePreferenceUtil
import com.dl.aicutphoto.utils.freeMemory
import com.dl.aicutphoto.utils.getRealPathFromURI
import com.vellevio.ratemodule.RateBottomSheetFragment
import com.vellevio.ratemodule.SecondFragment
import java.io.File

class ShareActivity : AppCompatActivity(), SecondFragment.OnFeedbackCompletedListener {

    private var rateBottomSheetFragment: RateBottomSheetFragment? = null

    private val binding by lazy { ActivityShareBinding.inflate(layoutInflater) }

    private lateinit var viewModel: ShareViewModel

    /**
     * Copy of the view model's last non-null URI, set by the observer; share does nothing while it
     * is null.
     */
    private var uri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[ShareViewModel::class.java]
        // setUri ignores null, so a launch without data leaves the preview empty; after recreation
        // the kept view model still holds the earlier URI.
        viewModel.setUri(intent.data)
        // The observer is added after setUri, but LiveData hands the current value to it once the
        // activity starts, so the first URI is not lost.
        setupObserver()
        setListener()
        if (!SharePreferenceUtil.rated) {
            showFeedback()
        }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    InterstitialUtil.getInstance().showInterstitialAd(this@ShareActivity)
                    {
                        this@ShareActivity.finish()
                    }
                }
            })

    }

    private fun setupObserver() {

        // Null values are skipped, so the uri field and the preview keep the last real image.
        viewModel.uri.observe(this) {
            if (it != null) {
                uri = it
                Glide.with(this).load(it).into(binding.imgResult)
            }
        }
    }


    private fun setListener() {
        binding.tvShare.setOnClickListener {
            share()
        }

        binding.tvMore.setOnClickListener {
            AppUtil.moreApp(this)
        }

        binding.imgClose.setOnClickListener {
            // This goes through the registered callback, so the close button also waits for the
            // interstitial callback before finishing.
            onBackPressedDispatcher.onBackPressed()
        }

        binding.imgHome.setOnClickListener {
            InterstitialUtil.getInstance().showInterstitialAd(this)
            {
                // Maps RemoteUtil.mainUIVariant to one of four main activities; any value that
                // matches none of them falls back to MainActivity, the same as BASELINE.
                val intent = when (RemoteUtil.mainUIVariant) {
                    MainVariant.BASELINE.value -> Intent(
                        this, MainActivity::class.java
                    )

                    MainVariant.VARIANT_1.value -> Intent(
                        this, MainVariant1Activity::class.java
                    )

                    MainVariant.VARIANT_2.value -> Intent(
                        this, MainVariant2Activity::class.java
                    )

                    MainVariant.VARIANT_3.value -> Intent(
                        this, MainVariant3Activity::class.java
                    )

                    else -> Intent(this, MainActivity::class.java)
                }
                // CLEAR_TASK together with NEW_TASK removes every activity in the task, this one
                // included, so back from home cannot return here.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                freeMemory()
            }
        }
    }

    private fun showFeedback() {
        // Reuses a sheet held in the field or restored by the fragment manager, and creates one
        // only when neither exists.
        if (rateBottomSheetFragment == null) {
            // A sheet restored after a recreation is reused, so it is not shown twice.
            rateBottomSheetFragment = supportFragmentManager.findFragmentByTag(RateBottomSheetFragment::class.java.simpleName)
                as RateBottomSheetFragment? ?: RateBottomSheetFragment.newInstance()
        }
        // A tag means the sheet was already added, so it is not shown twice. IllegalStateException
        // from showing after the state was saved is caught and printed.
        if (rateBottomSheetFragment?.tag == null) {
            try {
                rateBottomSheetFragment?.show(
                    supportFragmentManager,
                    RateBottomSheetFragment::class.java.simpleName
                )
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same contract as in the settings screen: dismiss the sheet if it is visible, then save rated
     * so that the sheet stops opening on later visits.
     */
    override fun onCompleted() {
        if (rateBottomSheetFragment != null && rateBottomSheetFragment!!.isVisible) {
            rateBottomSheetFragment?.dismiss()
        }
        SharePreferenceUtil.rated = true
    }


    fun share() {
        uri?.let {
            // The content URI is turned into a file path. A null path or a missing file ends share
            // with no message.
            val filePath = getRealPathFromURI(this, it)
            if (filePath != null) {
                val file = File(filePath)
                if (!file.exists()) {
                    return
                }

                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/*"
                // Lets the receiving app read the provider URI. getUriForFile throws
                // IllegalArgumentException if the file lies outside the paths set up for that
                // authority.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                        this, "com.dl.aicutphoto.provider", file
                    )
                )
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.a_photo))
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Photo made by\n https://play.google.com/store/apps/details?id=com.dl.aicutphoto"
                )
                // If no app can take ACTION_SEND for images, nothing is started, which avoids
                // ActivityNotFoundException.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(Intent.createChooser(intent, getString(R.string.share_with)))
                }
            }
        }

    }
}

/*
 * Runs the settings screen, with a recent-photo switch, email feedback, more apps, a rate sheet,
 * language choice and a layout bound to SettingsViewModel. onCreate inflates the binding, gives
 * the view model to the layout and connects each row's click handler. The switch writes through
 * SettingsViewModel.setViewRecentPhoto, which also saves the value. The rate row is hidden once
 * SharePreferenceUtil.rated is true, and onCompleted sets that flag. Back, from the arrow or from
 * the system, ends the activity only through the InterstitialUtil callback.
 */
package com.dl.aicutphoto.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.tormezo.InterstitialUtil
import com.dl.aicutphoto.R
import com.dl.aicutphoto.base.BaseActivity
import com.dl.aicutphoto.databinding.ActivitySettingsBinding
import com.dl.aicutphoto.utils.SharePreferenceUtil
import com.dl.ourapp.OurAppActivity
import com.vellevio.languagepicker.activity.LanguageActivity
import com.vellevio.ratemodule.RateBottomSheetFragment
import com.vellevio.ratemodule.SecondFragment
import java.util.Locale

class SettingsActivity : BaseActivity(), SecondFragment.OnFeedbackCompletedListener {

    /**
     * Lazy, so the layout is inflated on first access, which is setContentView in onCreate, once
     * layoutInflater is usable.
     */
    private val binding by lazy { ActivitySettingsBinding.inflate(layoutInflater) }

    /**
     * Kept between taps so that repeated taps reuse one sheet; it stays null until the rate row is
     * first tapped.
     */
    private var rateBottomSheetFragment: RateBottomSheetFragment? = null

    private fun feedback() {
        // Builds "mailto:<address>?body=<text>&subject=<app name>", and Uri.encode escapes spaces
        // and symbols so they cannot break the query string.
        var uri =
            "mailto:" + resources.getString(R.string.email_address) + "?body=" + Uri.encode(
                getString(R.string.write_problems_suggestions)
            )
        uri += "&subject=" + Uri.encode(getString(R.string.app_name))

        // SENDTO with a mailto URI limits handlers to apps that accept that scheme, and
        // createChooser makes the user pick one each time.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse(uri) // only email apps should handle this
        startActivity(
            Intent.createChooser(
                intent, getString(R.string.send_email)
            )
        )
    }

    /**
     * Called when the rate module reports feedback finished. It dismisses the sheet only while it
     * is showing, then saves rated so that later launches hide the rate row.
     */
    override fun onCompleted() {
        if (rateBottomSheetFragment != null && rateBottomSheetFragment!!.isVisible) {
            rateBottomSheetFragment?.dismiss()
        }
        SharePreferenceUtil.rated = true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        val viewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
        binding.viewModel = viewModel

        // Both lambda parameters are ignored, and the switch's current state is read instead, so
        // each toggle updates the LiveData and the saved value.
        binding.switchView.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setViewRecentPhoto(binding.switchView.isChecked)
        }

        binding.imgBack.setOnClickListener {
            // onBackPressed goes through onBackPressedDispatcher, so the back arrow reaches the
            // same interstitial callback as system back.
            onBackPressed()
        }

        binding.tvFeedback.setOnClickListener {
            feedback()
        }

        binding.tvMoreApp.setOnClickListener {
            OurAppActivity.showOurApps(this, "com.dl.aicutphoto")
        }

        // Visibility is decided only when the screen is created, so rating now leaves the row
        // visible until the activity is created again.
        binding.tvRateApp.visibility = if (SharePreferenceUtil.rated) View.GONE else View.VISIBLE
        binding.tvRateApp.setOnClickListener {
            if (rateBottomSheetFragment == null) {
                rateBottomSheetFragment = RateBottomSheetFragment.newInstance()
            }
            // A fragment has a tag once it has been shown, so a non-null tag skips a second show.
            // If show runs after the state was saved, it throws IllegalStateException, which is
            // caught and printed.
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

        // Displays the current default locale by name, for example "English (United States)" for
        // en_US.
        binding.tvLanguage.text = Locale.getDefault().displayName
        binding.llLanguage.setOnClickListener {
            startActivity(Intent(this, LanguageActivity::class.java))
        }

        // The callback is enabled and tied to this activity's lifecycle, so system back never
        // finishes the activity directly; finish runs only from the lambda given to
        // showInterstitialAd.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    InterstitialUtil.getInstance().showInterstitialAd(this@SettingsActivity)
                    {
                        this@SettingsActivity.finish()
                    }
                }
            })
    }
}

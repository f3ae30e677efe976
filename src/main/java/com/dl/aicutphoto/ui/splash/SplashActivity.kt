/*
 * Shows the splash layout, schedules the notify job and starts gathering ads consent, then waits
 * for the Remote Config fetch to complete, stores the home variant in RemoteUtil and opens the
 * matching home activity. Ads are initialised only from the consent callback, and only when
 * requests are allowed.
 */
package com.dl.aicutphoto.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dl.aicutphoto.R
import com.dl.aicutphoto.databinding.ActivitySplashBinding
import com.dl.aicutphoto.ui.main.MainActivity
import com.dl.aicutphoto.ui.main.MainVariant
import com.dl.aicutphoto.ui.main.variant.variant1.MainVariant1Activity
import com.dl.aicutphoto.ui.main.variant.variant2.MainVariant2Activity
import com.dl.aicutphoto.ui.main.variant.variant3.MainVariant3Activity
import com.dl.aicutphoto.utils.RemoteUtil
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melvirex.notify.Util
import com.tormezo.AdsUtils
import com.tormezo.GoogleMobileAdsConsentManager

/**
 * Launcher: gathers ads consent, schedules the reminder job, reads the home variant from Remote
 * Config and opens that home.
 */
class SplashActivity : AppCompatActivity() {
    /**
     * Inflated on first use, inside setContentView.
     */
    private val binding: ActivitySplashBinding by lazy { ActivitySplashBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Util.scheduleJob(applicationContext)
        val consentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
        consentManager.gatherConsent(this) {
            if (consentManager.canRequestAds()) AdsUtils.init(this)
        }
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // These defaults apply until a fetched value is activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // A failed fetch keeps the default variant (BASELINE).
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            // Read in the completion listener whether or not the fetch succeeded, so the home
            // always opens.
            RemoteUtil.mainUIVariant = remoteConfig.getLong("aicut_main_ui_variant")
            openHome()
        }
    }

    private fun openHome() {
        // A value that matches none of the three variants opens MainActivity.
        val home = when (RemoteUtil.mainUIVariant) {
            MainVariant.VARIANT_1.value -> MainVariant1Activity::class.java
            MainVariant.VARIANT_2.value -> MainVariant2Activity::class.java
            MainVariant.VARIANT_3.value -> MainVariant3Activity::class.java
            else -> MainActivity::class.java
        }
        // finish removes the splash from the back stack, so back does not return to it.
        startActivity(Intent(this, home).putExtra("from_splash", true))
        finish()
    }
}

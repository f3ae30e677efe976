/*
 * Shows a list of languages. When the OK menu item is chosen, it applies the selected language as
 * the app locale, requests that language's split, sets RESULT_OK and finishes. onCreate sets up
 * the view model, the adapter and the observer in that order: the adapter reads the view model's
 * stored position, and the observer pushes the list into the adapter. Separately, it gathers ad
 * consent and starts the ads SDK once consent allows it, using either this session's form or
 * consent from a previous session.
 */
package com.vellevio.languagepicker.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.tormezo.AdsUtils
import com.tormezo.GoogleMobileAdsConsentManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.ump.FormError
import com.vellevio.languagepicker.R
import java.util.concurrent.atomic.AtomicBoolean

val TAG = "xxxxx"

class LanguageActivity : AppCompatActivity() {

    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    /**
     * Both the consent callback and the check at the end of onCreate can call
     * initializeMobileAdsSdk, so this flag keeps the SDK from starting twice.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    private lateinit var viewModel: LanguageViewModel
    private lateinit var adapter: LanguageAdapter
    /**
     * When no valid row is selected, nothing is applied and no result is set.
     */
    private fun applyLocale() {
        adapter.getSelectedItem()?.let { selectedLanguage ->
            val request = SplitInstallRequest.newBuilder().addLanguage(selectedLanguage.locale).build()
            // Asks Play to download the language split for the chosen locale. The locale is
            // applied right after, without waiting for the install to finish.
            SplitInstallManagerFactory.create(this).startInstall(request)
            val appLocales = LocaleListCompat.create(selectedLanguage.locale)
            AppCompatDelegate.setApplicationLocales(appLocales)
            setResult(RESULT_OK)
        }
    }

    private fun initObserver() {
        viewModel.getLanguages().observe(this) {
            adapter.setData(it)
        }
    }

    private fun initToolbar() {
        findViewById<Toolbar>(R.id.toolbar)?.let {
            setSupportActionBar(it)
        }
    }

    private fun initView() {
        // The adapter starts at the view model's stored position and writes every tap back to it,
        // so the highlight survives activity recreation.
        adapter = LanguageAdapter(viewModel.getSelectedPos(), onItemSelected = {
            viewModel.setSelectedPos(it)
        })
        findViewById<RecyclerView>(R.id.rv_language)?.adapter = adapter
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so only the first caller gets past this check.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        AdsUtils.init(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
        viewModel = ViewModelProvider(this)[LanguageViewModel::class.java]
        initToolbar()
        initView()
        initObserver()
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
        googleMobileAdsConsentManager.gatherConsent(
            this
        ) { consentError: FormError? ->
            if (consentError != null) {
                // Consent not obtained in current session.
                val errorMessage = "${consentError.errorCode}: ${consentError.message}"
            }
            if (googleMobileAdsConsentManager.canRequestAds()) {
                initializeMobileAdsSdk()
            }

            if (googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
                // Regenerate the options menu.
                invalidateOptionsMenu()
            }
        }

        // Attempts to initialize ads using consent obtained in a previous session.
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.lp_menu_language, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.item_ok) {
            // This runs before finish so that setResult is recorded while the activity is still
            // finishing.
            applyLocale()
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}

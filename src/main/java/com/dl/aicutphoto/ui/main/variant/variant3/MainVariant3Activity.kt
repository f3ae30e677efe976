/*
 * The home screen of the photo app, with a navigation drawer and cards that start the photo flows.
 * For the AI cut and background cards, a click stores the chosen flow in selectedType and calls a
 * permission-checked gallery method that matches the API level. After an interstitial, that method
 * opens the album picker. The first picked image goes to UCrop, which writes to a cache file, and
 * the crop result in onActivityResult opens the screen that selectedType names. The purchase
 * screen is launched through purchaseLauncher, and its result, like billing setup, decides whether
 * the native ad view is shown.
 */
package com.dl.aicutphoto.ui.main.variant.variant3

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import com.tormezo.AdsConstant
import com.tormezo.InterstitialUtil
import com.tormezo.MyExitNativeView
import com.darsh.multipleimageselect.activities.AlbumSelectActivity
import com.darsh.multipleimageselect.models.Image
import com.dl.aicutphoto.BuildConfig
import com.dl.aicutphoto.R
import com.dl.aicutphoto.databinding.ActivityMainVariant3Binding
import com.dl.aicutphoto.ui.background.BackgroundActivity
import com.dl.aicutphoto.ui.editor.EditorActivity
import com.dl.aicutphoto.ui.main.BaseMainActivity
import com.dl.aicutphoto.ui.purchase.Purchase2Activity
import com.dl.aicutphoto.utils.AppUtil
import com.dl.aicutphoto.utils.SharePreferenceUtil
import com.dl.aicutphoto.views.ExitDialogFragment
import com.dl.aicutphoto.views.LandExitDialog
import com.example.samplestickerapp.stickermaker.erase.erase.albums.ListImageActivity
import com.vellevio.languagepicker.activity.LanguageActivity
import com.vellevio.ratemodule.RateBottomSheetFragment
import com.vellevio.ratemodule.SecondFragment
import com.melvirex.notify.SharedPreferencesUtils
import com.melvirex.notify.SharedPrefsFactory
import com.yalantis.ucrop.UCrop
import java.io.File
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class MainVariant3Activity : BaseMainActivity(), SecondFragment.OnFeedbackCompletedListener {
    /**
     * Created on the first rateApp() call and then reused, so repeated taps act on one instance;
     * onCompleted dismisses it if it is visible.
     */
    private var rateBottomSheetFragment: RateBottomSheetFragment? = null
    /**
     * Inflated on first access, which is setContentView in onCreate, so initViews already sees the
     * attached views.
     */
    private val binding: ActivityMainVariant3Binding by lazy {
        ActivityMainVariant3Binding.inflate(layoutInflater)
    }

    companion object {
        /**
         * The two values of selectedType; onActivityResult maps AI_TYPE to EditorActivity and
         * BACKGROUND_TYPE to BackgroundActivity.
         */
        private const val AI_TYPE = 0
        private const val BACKGROUND_TYPE = 1
    }

    /**
     * Only the two photo cards write this, before the gallery opens; it is read when the crop
     * returns, so it must survive the picker, the crop screen and any recreation in between.
     */
    private var selectedType = AI_TYPE
    /**
     * The ad view is updated only on RESULT_OK; a cancelled purchase screen leaves it as it was.
     */
    private val purchaseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                binding.nativeAds.isVisible = !isPro()
            }
        }


    private val selectImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                it.data?.let { data ->
                    val outputFile = File(cacheDir, "tmp.png")
                    val options = UCrop.Options()
                    options.setStatusBarColor(Color.BLACK)
                    options.setToolbarColor(Color.WHITE)
                    options.setToolbarWidgetColor(Color.BLACK)
                    options.useSourceImageAspectRatio()
                    // Only the first entry of the picker's "images" list is cropped; if the extra
                    // or its uri is null, no crop starts and nothing else happens.
                    data.getParcelableArrayListExtra<Image>("images")?.get(0)?.uri?.let { uri ->
                        UCrop.of(uri, outputFile.toUri()).withOptions(options).start(this)
                    }
                }
            }
        }

    private fun initViews() {
        binding.apply {
            setSupportActionBar(toolbar)
            // The toggle ties the drawer to the toolbar's navigation button, and syncState aligns
            // its indicator with the drawer's current open or closed state.
            val toggle = ActionBarDrawerToggle(
                this@MainVariant3Activity,
                drawerLayout,
                toolbar,
                R.string.drawer_open,
                R.string.drawer_close
            )
            drawerLayout.addDrawerListener(toggle)
            toggle.syncState()
            layoutNavigation.apply {
                imgBack.setOnClickListener {
                    onBackPressedDispatcher.onBackPressed()
                }
                llGetPro.setOnClickListener {
                    binding.drawerLayout.closeDrawers()
                    purchaseLauncher.launch(Intent(this@MainVariant3Activity, Purchase2Activity::class.java))
                }
                llLanguage.setOnClickListener {
                    startActivity(
                        Intent(
                            this@MainVariant3Activity,
                            LanguageActivity::class.java
                        )
                    )
                }
                llShareApp.setOnClickListener {
                    binding.drawerLayout.closeDrawers()
                    AppUtil.shareApp(this@MainVariant3Activity)
                }
                // The entry is hidden once the user has rated; onCompleted also hides it at the
                // moment rating finishes.
                llRateUs.isVisible = !SharePreferenceUtil.rated
                llRateUs.setOnClickListener {
                    binding.drawerLayout.closeDrawers()
                    rateApp()
                }
                llMoreApp.setOnClickListener {
                    binding.drawerLayout.closeDrawers()
                    AppUtil.moreApp(this@MainVariant3Activity)
                }

                // Builds the label as the localized version word, then ": ", then the build's
                // version name.
                tvVersion.text = getString(R.string.version)
                tvVersion.append(": ")
                tvVersion.append(BuildConfig.VERSION_NAME)
            }

            // Set after syncState, so this icon replaces the toggle's indicator while the toggle
            // still handles taps on it.
            toolbar.setNavigationIcon(R.drawable.ic_round_menu_24)
            cardAICut.setOnClickListener {
                selectedType = AI_TYPE
                pickPhotoGallery()
            }

            cardChangeBackground.setOnClickListener {
                selectedType = BACKGROUND_TYPE
                pickPhotoGallery()
            }

            // The album flow does not change selectedType, because it opens ListImageActivity and
            // never returns through the crop result.
            cardYourPhoto.setOnClickListener {
                if (AppUtil.isAndroid_TIRAMISU_AndAbove()) {
                    showAlbum_TIRAMISUWithPermissionCheck()
                } else if (AppUtil.isAndroid_Q_AndAbove()) {
                    showAlbum_QWithPermissionCheck()
                } else {
                    showAlbumWithPermissionCheck()
                }
            }

            // Each card stays visible until its store page has been opened once; that is stored
            // per package name, and the card is hidden at once on click.
            layoutMoreApp.apply {
                clApp1.isVisible = !SharePreferenceUtil.getOpenedAppInStore("com.example.dialer.callscreen")
                clApp1.setOnClickListener {
                    rateApp("com.example.dialer.callscreen")
                    SharePreferenceUtil.setOpenedAppInStore("com.example.dialer.callscreen")
                    clApp1.isVisible = false
                }

                clApp2.isVisible = !SharePreferenceUtil.getOpenedAppInStore("com.example.motionphoto.editor")
                clApp2.setOnClickListener {
                    rateApp("com.example.motionphoto.editor")
                    SharePreferenceUtil.setOpenedAppInStore("com.example.motionphoto.editor")
                    clApp2.isVisible = false
                }

                clApp3.isVisible = !SharePreferenceUtil.getOpenedAppInStore("com.dl.colorpalette")
                clApp3.setOnClickListener {
                    rateApp("com.dl.colorpalette")
                    SharePreferenceUtil.setOpenedAppInStore("com.dl.colorpalette")
                    clApp3.isVisible = false
                }

                // The whole section is hidden only here, at setup; if the last visible card is
                // clicked later, only that card hides and the empty section stays until the screen
                // is set up again.
                if (!clApp1.isVisible && !clApp2.isVisible && !clApp3.isVisible) {
                    root.isVisible = false
                }

            }
        }
    }

    /**
     * The branch picks the permission set: READ_MEDIA_IMAGES on API 33 and up,
     * READ_EXTERNAL_STORAGE on 29 to 32, and also WRITE_EXTERNAL_STORAGE below 29, each with
     * CAMERA; all three end in galleryClick.
     */
    private fun pickPhotoGallery() {
        if (AppUtil.isAndroid_TIRAMISU_AndAbove()) {
            galleryClick_TIRAMISUWithPermissionCheck()
        } else if (AppUtil.isAndroid_Q_AndAbove()) {
            galleryClick_QWithPermissionCheck()
        } else {
            galleryClickWithPermissionCheck()
        }
    }

    /**
     * Called by the feedback fragment when rating is done; the flag is stored so the drawer entry
     * stays hidden on later launches.
     */
    override fun onCompleted() {
        if (rateBottomSheetFragment?.isVisible == true) {
            rateBottomSheetFragment?.dismiss()
        }
        SharePreferenceUtil.rated = true
        binding.layoutNavigation.llRateUs.isVisible = false
    }

    /**
     * show() gives the fragment a tag, so a null tag means this instance has not been shown; while
     * the tag is set, more taps do not show it again.
     */
    private fun rateApp() {
        rateBottomSheetFragment = rateBottomSheetFragment ?: RateBottomSheetFragment.newInstance()
        if (rateBottomSheetFragment?.tag == null) {
            try {
                rateBottomSheetFragment?.show(
                    supportFragmentManager,
                    RateBottomSheetFragment::class.java.simpleName
                )
            } catch (exception: IllegalStateException) {
                exception.printStackTrace()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Kept across a recreation, so a crop that returns afterwards opens the chosen screen.
        outState.putInt("selectedType", selectedType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before initViews, so a crop result that arrives after recreation still opens
        // the right screen.
        savedInstanceState?.let { selectedType = it.getInt("selectedType") }
        setContentView(binding.root)
        SharedPrefsFactory.getInstance().initConfig(applicationContext)
        SharedPreferencesUtils.setLatestOpenApp(System.currentTimeMillis())
        MyExitNativeView.loadAds(this)
        initViews()

        // The callback is always enabled, so back never finishes the activity directly: it closes
        // an open drawer, or else shows the exit dialog for the current orientation.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawers()
                } else {
                    if (isLandscape()) {
                        LandExitDialog.newInstance()
                            .show(
                                supportFragmentManager,
                                ExitDialogFragment::class.java.simpleName
                            )
                    } else {
                        ExitDialogFragment.newInstance().show(
                            supportFragmentManager,
                            ExitDialogFragment::class.java.simpleName
                        )
                    }
                }
            }
        })

        // Runs only on a fresh launch from the splash screen, not on recreation. For a non-pro
        // user who is online, the first such launch only clears isFirstTime; from the second
        // launch on, the purchase screen opens.
        if (savedInstanceState == null && intent.hasExtra("from_splash") && intent.getBooleanExtra("from_splash", false)) {
            if (!SharePreferenceUtil.isProUser && isNetworkConnected()) {
                if (SharePreferenceUtil.isFirstTime) {
                    SharePreferenceUtil.isFirstTime = false
                } else {
                    // show purchase
                    purchaseLauncher.launch(Intent(this, Purchase2Activity::class.java))
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_main_variant, menu)
        // Returns the superclass result after inflating, so the menu items appear.
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The Get Pro item opens the purchase screen, and the call still goes on to the superclass,
     * whose return value is used.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.itemGetPro) {
            purchaseLauncher.launch(Intent(this@MainVariant3Activity, Purchase2Activity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the grant result to the generated dispatcher, which runs the waiting
        // @NeedsPermission method if the permissions were granted.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    @NeedsPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    /**
     * The picker launches inside the interstitial's callback, so it opens only after that call
     * hands control back; the extra "type" is 1.
     */
    fun galleryClick() {
        InterstitialUtil.getInstance().showInterstitialAd(this) {
            val intent = Intent(this@MainVariant3Activity, AlbumSelectActivity::class.java)
            intent.putExtra("type", 1)
            selectImageLauncher.launch(intent)
        }
    }

    @NeedsPermission(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
    /**
     * Differs from galleryClick only in the permissions that must be granted first.
     */
    fun galleryClick_Q() {
        galleryClick()
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @NeedsPermission(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.CAMERA
    )
    /**
     * Needs API 33 because READ_MEDIA_IMAGES exists only from that level on.
     */
    fun galleryClick_TIRAMISU() {
        galleryClick()
    }

    /**
     * Once billing is ready, the same isPro() value updates the ad flag, the native ad view and
     * the stored pro flag, so they agree.
     */
    override fun onBillingSetupSuccess() {
        AdsConstant.isNeverShow = isPro()
        binding.nativeAds.isVisible = !isPro()
        SharePreferenceUtil.isProUser = isPro()
    }

    /**
     * Handles only a successful UCrop result that has data; a cancelled crop, a null output uri or
     * any other selectedType value starts nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            val resultUri = UCrop.getOutput(data)
            if (resultUri != null) {
                if (selectedType == AI_TYPE) {
                    val intent = Intent(this@MainVariant3Activity, EditorActivity::class.java)
                    // The cropped file's uri goes in the intent's data.
                    intent.data = resultUri
                    startActivity(intent)
                } else if (selectedType == BACKGROUND_TYPE) {
                    val intent = Intent(this@MainVariant3Activity, BackgroundActivity::class.java)
                    intent.data = resultUri
                    startActivity(intent)
                }
            }
        }
    }

    @NeedsPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Like galleryClick, the album screen opens inside the interstitial's callback.
     */
    fun showAlbum() {
        InterstitialUtil.getInstance().showInterstitialAd(this) {
            startActivity(Intent(this, ListImageActivity::class.java))
        }
    }

    @NeedsPermission(
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * The same album flow, only with a smaller permission set.
     */
    fun showAlbum_Q() {
        showAlbum()
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @NeedsPermission(
        Manifest.permission.READ_MEDIA_IMAGES
    )
    /**
     * Needs API 33 because READ_MEDIA_IMAGES exists only from that level on.
     */
    fun showAlbum_TIRAMISU() {
        showAlbum()
    }

    /**
     * Tries the store app's market: uri first; if no activity can handle it, it opens the store's
     * web page for the same package.
     */
    private fun rateApp(appPackage: String) {
        val uri: Uri = Uri.parse("market://details?id=" + appPackage)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store out of this app's back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appPackage)
                )
            )
        }
    }
}

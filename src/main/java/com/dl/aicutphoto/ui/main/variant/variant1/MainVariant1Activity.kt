/*
 * Serves as the home screen with a navigation drawer, entry cards and a row of other-app cards.
 * Picking an image for the AI cut or background card runs through a permission check and an
 * interstitial ad, then the album picker, then a crop, and finally opens the editor or background
 * screen according to selectedType. selectedType is set on each card click, saved across
 * recreation and read only when the crop result arrives. Purchase results and billing setup update
 * the native ad visibility and the stored pro flag.
 */
package com.dl.aicutphoto.ui.main.variant.variant1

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
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import com.tormezo.AdsConstant
import com.tormezo.InterstitialUtil
import com.tormezo.MyExitNativeView
import com.darsh.multipleimageselect.activities.AlbumSelectActivity
import com.darsh.multipleimageselect.models.Image
import com.dl.aicutphoto.BuildConfig
import com.dl.aicutphoto.R
import com.dl.aicutphoto.databinding.ActivityMainVariant1Binding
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
class MainVariant1Activity : BaseMainActivity(), SecondFragment.OnFeedbackCompletedListener {

    /**
     * Values for selectedType; AI_TYPE is 0, which is also what Bundle.getInt returns when the key
     * is absent, so a missing saved value falls back to the editor path.
     */
    companion object {
        private const val AI_TYPE = 0
        private const val BACKGROUND_TYPE = 1
    }

    private val binding: ActivityMainVariant1Binding by lazy {
        ActivityMainVariant1Binding.inflate(layoutInflater)
    }

    /**
     * One rate sheet instance is created on first use and reused, so onCompleted can dismiss the
     * same sheet that rateApp showed.
     */
    private var rateBottomSheetFragment: RateBottomSheetFragment? = null

    /**
     * Written by the card click before picking starts and read in onActivityResult after the crop;
     * the value in between decides which screen gets the cropped image.
     */
    private var selectedType = AI_TYPE

    /**
     * Returning from the purchase screen with RESULT_OK re-reads isPro to hide or show the native
     * ad; any other result code leaves the ad as it was.
     */
    private val purchaseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                binding.nativeAds.isVisible = !isPro()
            }
        }

    private val selectImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only the first selected image is used; a null data intent, missing extra or null
                // uri ends the chain without cropping.
                result.data?.getParcelableArrayListExtra<Image>("images")
                    ?.get(0)
                    ?.uri
                    ?.let {
                        // Every crop writes to the same cache file, so each new crop replaces the
                        // previous output.
                        val destinationUri = Uri.fromFile(File(cacheDir, "tmp.png"))
                        val options = UCrop.Options().apply {
                            // Status Bar color
                            setStatusBarColor(Color.BLACK)

                            //Toolbar Color
                            setToolbarColor(Color.WHITE)

                            //Toolbar Icon Color
                            setToolbarWidgetColor(Color.BLACK)

                            useSourceImageAspectRatio()
                        }
                        // UCrop is started with startActivityForResult rather than this launcher,
                        // so its result arrives in onActivityResult under UCrop.REQUEST_CROP.
                        UCrop.of(it, destinationUri)
                            .withOptions(options)
                            .start(this)
                    }
            }
        }

    /**
     * Wires the drawer toggle, the drawer menu rows, the three feature cards and the other-app
     * cards; it is called once from onCreate after setContentView.
     */
    private fun initViews() {
        setSupportActionBar(binding.toolbar)
        val toggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, binding.toolbar,
            R.string.drawer_open, R.string.drawer_close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        // syncState aligns the toggle's indicator with whether the drawer is currently open.
        toggle.syncState()

        binding.layoutNavigation.apply {
            imgBack.setOnClickListener {
                // Routes through the dispatcher, so the back callback registered in onCreate
                // decides the outcome: close the drawer if it is open, otherwise show the exit
                // dialog.
                onBackPressedDispatcher.onBackPressed()
            }
            llGetPro.setOnClickListener {
                binding.drawerLayout.closeDrawers()
                purchaseLauncher.launch(Intent(this@MainVariant1Activity, Purchase2Activity::class.java))
            }
            llLanguage.setOnClickListener {
                startActivity(Intent(this@MainVariant1Activity, LanguageActivity::class.java))
            }
            llShareApp.setOnClickListener {
                binding.drawerLayout.closeDrawers()
                AppUtil.shareApp(this@MainVariant1Activity)
            }
            // The rate row stays hidden once the rated flag has been stored, which onCompleted
            // sets.
            llRateUs.isVisible = !SharePreferenceUtil.rated
            llRateUs.setOnClickListener {
                binding.drawerLayout.closeDrawers()
                rateApp()
            }
            llMoreApp.setOnClickListener {
                binding.drawerLayout.closeDrawers()
                AppUtil.moreApp(this@MainVariant1Activity)
            }
            // Builds the label as the version string, then ": " and the version name.
            tvVersion.text = getString(R.string.version)
            tvVersion.append(": ")
            tvVersion.append(BuildConfig.VERSION_NAME)
        }

        binding.toolbar.setNavigationIcon(R.drawable.ic_round_menu_24)

        binding.cardAICut.setOnClickListener {
            selectedType = AI_TYPE
            pickPhotoGallery()
        }

        binding.cardChangeBackground.setOnClickListener {
            selectedType = BACKGROUND_TYPE
            pickPhotoGallery()
        }

        // Opens the saved-photo list; each API range uses its own permission set, which the
        // WithPermissionCheck helper requests before calling the matching showAlbum variant.
        binding.cardYourPhoto.setOnClickListener {
            if (AppUtil.isAndroid_TIRAMISU_AndAbove()) {
                showAlbum_TIRAMISUWithPermissionCheck()
            } else if (AppUtil.isAndroid_Q_AndAbove()) {
                showAlbum_QWithPermissionCheck()
            } else {
                showAlbumWithPermissionCheck()
            }
        }

        binding.layoutMoreApp.apply {
            // Each card is shown only until its package has been opened in the store once;
            // clicking stores that fact and hides the card at once.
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
            clApp3.isVisible = !SharePreferenceUtil.getOpenedAppInStore("com.example.colorpalette")
            clApp3.setOnClickListener {
                rateApp("com.example.colorpalette")
                SharePreferenceUtil.setOpenedAppInStore("com.example.colorpalette")
                clApp3.isVisible = false
            }
            // The section is hidden only when all three cards are already hidden at setup.
            if (!clApp1.isVisible && !clApp2.isVisible && !clApp3.isVisible) root.isVisible = false
        }
    }

    /**
     * Picks the permission variant by API level: 33 and above asks for media images and camera, 29
     * to 32 for read storage and camera, older versions also for write storage. All three end in
     * galleryClick.
     */
    private fun pickPhotoGallery() {
        // Check for the external storage permission
        if (AppUtil.isAndroid_TIRAMISU_AndAbove()) {
            galleryClick_TIRAMISUWithPermissionCheck()
        } else if (AppUtil.isAndroid_Q_AndAbove()) {
            galleryClick_QWithPermissionCheck()
        } else {
            galleryClickWithPermissionCheck()
        }
    }

    /**
     * show is attempted only while the reused instance has no tag, so it is not shown again while
     * already added. IllegalStateException, as thrown when showing after state is saved, is caught
     * and logged instead of crashing.
     */
    private fun rateApp() {
        if (rateBottomSheetFragment == null) {
            rateBottomSheetFragment = RateBottomSheetFragment.newInstance()
        }
        if (rateBottomSheetFragment?.tag == null) {
            try {
                rateBottomSheetFragment?.show(
                    supportFragmentManager, RateBottomSheetFragment::class.java.simpleName
                )
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    @NeedsPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
    /**
     * The album picker is launched from the callback handed to showInterstitialAd, so it opens
     * only when that utility runs the callback.
     */
    fun galleryClick() {
        InterstitialUtil.getInstance().showInterstitialAd(this) {
            val intent = Intent(this, AlbumSelectActivity::class.java)
            intent.putExtra("type", 1)
            selectImageLauncher.launch(intent)
        }
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    fun galleryClick_Q() = galleryClick()

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @NeedsPermission(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
    fun galleryClick_TIRAMISU() = galleryClick()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful crop is handled; cancelling the crop or another request code does
        // nothing.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            // A null intent or null output leaves resultUri null and no screen opens.
            val resultUri = data?.let { UCrop.getOutput(it) }
            if (resultUri != null) {
                when (selectedType) {
                    AI_TYPE -> {
                        val intent = Intent(this, EditorActivity::class.java)
                        intent.data = resultUri
                        startActivity(intent)
                    }
                    BACKGROUND_TYPE -> {
                        val intent = Intent(this, BackgroundActivity::class.java)
                        intent.data = resultUri
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Copies the pro state to the ad-suppression flag, the native ad visibility and the stored
     * preference in one place once billing is ready.
     */
    override fun onBillingSetupSuccess() {
        AdsConstant.isNeverShow = isPro()
        binding.nativeAds.isVisible = !isPro()
        SharePreferenceUtil.isProUser = isPro()
    }

    /**
     * Called by the rate module when feedback is done; it dismisses the sheet if visible and hides
     * the rate row for this and later sessions.
     */
    override fun onCompleted() {
        if (rateBottomSheetFragment?.isVisible == true) {
            rateBottomSheetFragment?.dismiss()
        }
        SharePreferenceUtil.rated = true
        binding.layoutNavigation.llRateUs.isVisible = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Kept across a recreation, so a crop that returns afterwards opens the chosen screen.
        outState.putInt("selectedType", selectedType)
    }

    /**
     * selectedType is restored before initViews so a crop result delivered after recreation uses
     * the type chosen before it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { selectedType = it.getInt("selectedType") }
        setContentView(binding.root)
        // Configured with the application context before the next line records the open time
        // through the same library.
        SharedPrefsFactory.getInstance().initConfig(applicationContext)
        SharedPreferencesUtils.setLatestOpenApp(System.currentTimeMillis())
        MyExitNativeView.loadAds(this)
        initViews()
        // Bound to this activity's lifecycle and always enabled, so back never finishes the
        // activity directly; it either closes the drawer or shows an exit dialog.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawers()
                } else {
                    if (isLandscape()) {
                        // Landscape shows a different dialog class but uses the same tag as the
                        // portrait dialog.
                        LandExitDialog.newInstance()
                            .show(supportFragmentManager, ExitDialogFragment::class.java.simpleName)
                    } else {
                        ExitDialogFragment.newInstance()
                            .show(supportFragmentManager, ExitDialogFragment::class.java.simpleName)
                    }
                }
            }
        })

        // Runs only on a fresh launch from the splash screen, not after recreation. For a non-pro
        // user with a network connection, the first such launch only clears isFirstTime, and every
        // later launch opens the purchase screen.
        if (savedInstanceState == null && intent.hasExtra("from_splash") && intent.getBooleanExtra("from_splash", false)) {
            if (!SharePreferenceUtil.isProUser && isNetworkConnected()) {
                if (SharePreferenceUtil.isFirstTime) {
                    SharePreferenceUtil.isFirstTime = false
                } else {
                    purchaseLauncher.launch(Intent(this@MainVariant1Activity, Purchase2Activity::class.java))
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_main_variant, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Opens the purchase screen through purchaseLauncher so the ad visibility refresh
            // above applies.
            R.id.itemGetPro -> purchaseLauncher.launch(Intent(this@MainVariant1Activity, Purchase2Activity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Forwards grant results to the PermissionsDispatcher handler, which calls the pending gallery
     * or album method once the requested permissions are granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    @NeedsPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Needs no camera permission because it only opens the saved-image list after the interstitial
     * callback.
     */
    fun showAlbum() {
        InterstitialUtil.getInstance().showInterstitialAd(this) {
            startActivity(Intent(this, ListImageActivity::class.java))
        }
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showAlbum_Q() = showAlbum()

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @NeedsPermission(Manifest.permission.READ_MEDIA_IMAGES)
    fun showAlbum_TIRAMISU() = showAlbum()

    /**
     * Opens the package's store page through the market scheme. If no app handles that scheme,
     * ActivityNotFoundException switches to the web page for the same package id.
     */
    private fun rateApp(appPackage: String) {
        val uri: Uri = Uri.parse("market://details?id=$appPackage")
        val rateAppIntent = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store page out of the back stack, and MULTIPLE_TASK with
        // NEW_DOCUMENT opens it as a separate task.
        rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        try {
            startActivity(rateAppIntent)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$appPackage")
                )
            )
        }
    }
}

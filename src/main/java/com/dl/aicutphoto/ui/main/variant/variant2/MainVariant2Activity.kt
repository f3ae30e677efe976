/*
 * Home screen for picking a photo and sending it on to the editor or the background screen. A card
 * tap first records which screen to open in selectedType. It then goes through a permission check
 * for the API level, an interstitial ad and an album picker, and selectImageLauncher passes the
 * first picked image to a UCrop screen that writes into the cache. The crop result comes back
 * through onActivityResult, which reads selectedType to choose the screen. The drawer, toolbar
 * menu, rating sheet and store cards handle purchase, language, sharing and rating, and billing
 * callbacks toggle the native ad.
 */
package com.dl.aicutphoto.ui.main.variant.variant2

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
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
import com.dl.aicutphoto.databinding.ActivityMainVariant2Binding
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

/**
 * PermissionsDispatcher generates the ...WithPermissionCheck functions and the two-argument
 * onRequestPermissionsResult called below from these annotations, and the annotated methods must
 * stay non-private for the generated code to call them.
 */
@RuntimePermissions
class MainVariant2Activity : BaseMainActivity(), SecondFragment.OnFeedbackCompletedListener {
	companion object {
		/**
		 * Only these two values are stored in selectedType. onActivityResult opens nothing for any
		 * other value, and a missing bundle key reads back as 0, which is AI_TYPE.
		 */
		private const val AI_TYPE = 0
		private const val BACKGROUND_TYPE = 1
	}
	
	
	/**
	 * Inflated on first read, normally by setContentView in onCreate.
	 */
	private val binding by lazy {
		ActivityMainVariant2Binding.inflate(
			layoutInflater
		)
	}
	
	/**
	 * Kept across calls so rateApp reuses one sheet and onCompleted can dismiss the same instance.
	 */
	private var rateBottomSheetFragment: RateBottomSheetFragment? = null
	/**
	 * Written by the two main cards before picking and read only when the crop result arrives,
	 * which may be after a recreation.
	 */
	private var selectedType = AI_TYPE
	
	/**
	 * Only RESULT_OK re-reads isPro and updates the native ad. A cancelled purchase screen leaves
	 * its visibility as it was.
	 */
	private val purchaseLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			if (result.resultCode == Activity.RESULT_OK) {
				binding.nativeAds.visibility = if (isPro()) View.GONE else View.VISIBLE
			}
		}
	/**
	 * Launchers are registered while fields initialise, because registerForActivityResult has to
	 * run before the activity reaches STARTED.
	 */
	private val selectImageLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			if (result.resultCode == Activity.RESULT_OK) {
				val data = result.data ?: return@registerForActivityResult
				// Takes the first entry of the "images" extra. A missing intent or a null list
				// returns without starting a crop.
				val imageUri = data.getParcelableArrayListExtra<Image?>("images")?.get(0)?.uri ?: return@registerForActivityResult
				// The name is fixed, so each crop overwrites the previous tmp.png in cacheDir.
				val destinationFile = File(cacheDir, "tmp.png")
				val options = UCrop.Options()
				options.setStatusBarColor(Color.BLACK)
				options.setToolbarColor(Color.WHITE)
				options.setToolbarWidgetColor(Color.BLACK)
				options.useSourceImageAspectRatio()
				
				// start ucrop activity
				UCrop.of(imageUri, Uri.fromFile(destinationFile))
					.withOptions(options)
					.start(this@MainVariant2Activity)
			}
		}
	
	
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Kept across a recreation, so a crop that returns afterwards opens the chosen screen.
		outState.putInt("selectedType", selectedType)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Restored before any view or launcher work, so a crop that finishes after recreation
		// still sees the chosen type.
		savedInstanceState?.let { selectedType = it.getInt("selectedType") }
		setContentView(binding.root)
		SharedPrefsFactory.getInstance().initConfig(applicationContext)
		SharedPreferencesUtils.setLatestOpenApp(System.currentTimeMillis())
		MyExitNativeView.loadAds(this)
		
		initViews()
		
		// Back closes an open drawer first. Otherwise it shows an exit dialog, the landscape or
		// portrait one, and both use the same fragment tag, so this callback never finishes the
		// activity itself.
		onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
					binding.drawerLayout.closeDrawers()
				} else {
					if (isLandscape()) {
						LandExitDialog.newInstance().show(supportFragmentManager, ExitDialogFragment::class.java.simpleName)
					} else {
						ExitDialogFragment.newInstance().show(supportFragmentManager, ExitDialogFragment::class.java.simpleName)
					}
				}
			}
		})
		
		// Runs only on a fresh launch coming from the splash, never after a recreation. For a
		// non-pro user who is online, the first such launch only clears isFirstTime and later
		// launches open the purchase screen. When offline, nothing happens and the flag stays set.
		if (savedInstanceState == null && intent.hasExtra("from_splash") && intent.getBooleanExtra("from_splash", false)) {
			if (!SharePreferenceUtil.isProUser) {
				if (isNetworkConnected()) {
					if (SharePreferenceUtil.isFirstTime) {
						SharePreferenceUtil.isFirstTime = false
					} else {
						purchaseLauncher.launch(Intent(this, Purchase2Activity::class.java))
					}
				}
			}
		}
	}
	
	private fun initViews() {
		setSupportActionBar(binding.toolbar)
		val toggle = ActionBarDrawerToggle(
			this, binding.drawerLayout, binding.toolbar, R.string.drawer_open, R.string.drawer_close
		)
		binding.drawerLayout.addDrawerListener(toggle)
		// syncState comes after the listener is added so the toggle draws the drawer's current
		// state.
		toggle.syncState()
		
		val layoutNavigation = binding.layoutNavigation
		layoutNavigation.imgBack.setOnClickListener {
			// Goes through the dispatcher, so an open drawer is closed instead of the exit dialog
			// being shown.
			onBackPressedDispatcher.onBackPressed()
		}
		layoutNavigation.llGetPro.setOnClickListener {
			binding.drawerLayout.closeDrawers()
			purchaseLauncher.launch(Intent(this, Purchase2Activity::class.java))
		}
		layoutNavigation.llLanguage.setOnClickListener {
			startActivity(Intent(this, LanguageActivity::class.java))
		}
		layoutNavigation.llShareApp.setOnClickListener {
			binding.drawerLayout.closeDrawers()
			AppUtil.shareApp(this)
		}
		// Hidden once rated is stored. onCompleted also hides it during the session.
		layoutNavigation.llRateUs.visibility = if (!SharePreferenceUtil.rated) View.VISIBLE else View.GONE
		layoutNavigation.llRateUs.setOnClickListener {
			binding.drawerLayout.closeDrawers()
			rateApp()
		}
		layoutNavigation.llMoreApp.setOnClickListener {
			binding.drawerLayout.closeDrawers()
			AppUtil.moreApp(this)
		}
		// Built in three parts: the version label, then ": ", then BuildConfig.VERSION_NAME.
		layoutNavigation.tvVersion.text = getString(R.string.version)
		layoutNavigation.tvVersion.append(": ")
		layoutNavigation.tvVersion.append(BuildConfig.VERSION_NAME)
		// Set after syncState so this icon replaces the drawable the toggle installed, while the
		// toggle's click handling stays in place.
		binding.toolbar.setNavigationIcon(R.drawable.ic_round_menu_24)
		
		//Main
		binding.cardAICut.setOnClickListener {
			selectedType = AI_TYPE
			pickPhotoGallery()
		}
		binding.cardChangeBackground.setOnClickListener {
			selectedType = BACKGROUND_TYPE
			pickPhotoGallery()
		}
		binding.cardYourPhoto.setOnClickListener {
			// Each branch asks only for the permissions that API level needs before showAlbum
			// runs.
			if (AppUtil.isAndroid_TIRAMISU_AndAbove()) {
				showAlbum_TIRAMISUWithPermissionCheck()
			} else if (AppUtil.isAndroid_Q_AndAbove()) {
				showAlbum_QWithPermissionCheck()
			} else {
				showAlbumWithPermissionCheck()
			}
		}
		
		//More App
		val layoutMoreApp = binding.layoutMoreApp
		// Each store card hides once tapped and is remembered in prefs. The whole block is removed
		// only when all three are already hidden at startup, not when the last one is tapped
		// later.
		layoutMoreApp.clApp1.visibility = if (!SharePreferenceUtil.getOpenedAppInStore("com.example.dialer.callscreen")) View.VISIBLE else View.GONE
		layoutMoreApp.clApp1.setOnClickListener {
			rateApp("com.example.dialer.callscreen")
			SharePreferenceUtil.setOpenedAppInStore("com.example.dialer.callscreen")
			layoutMoreApp.clApp1.visibility = View.GONE
		}
		layoutMoreApp.clApp2.visibility = if (!SharePreferenceUtil.getOpenedAppInStore("com.example.motionphoto.editor")) View.VISIBLE else View.GONE
		layoutMoreApp.clApp2.setOnClickListener {
			rateApp("com.example.motionphoto.editor")
			SharePreferenceUtil.setOpenedAppInStore("com.example.motionphoto.editor")
			layoutMoreApp.clApp2.visibility = View.GONE
		}
		layoutMoreApp.clApp3.visibility = if (!SharePreferenceUtil.getOpenedAppInStore("com.example.colorpalette")) View.VISIBLE else View.GONE
		layoutMoreApp.clApp3.setOnClickListener {
			rateApp("com.example.colorpalette")
			SharePreferenceUtil.setOpenedAppInStore("com.example.colorpalette")
			layoutMoreApp.clApp3.visibility = View.GONE
		}
		if (!layoutMoreApp.clApp1.isVisible && !layoutMoreApp.clApp2.isVisible && !layoutMoreApp.clApp3.isVisible) {
			layoutMoreApp.root.visibility = View.GONE
		}
	}
	
	@NeedsPermission(
		Manifest.permission.WRITE_EXTERNAL_STORAGE,
		Manifest.permission.READ_EXTERNAL_STORAGE,
		Manifest.permission.CAMERA
	)
	/**
	 * Called by the generated check once permissions are granted. The picker opens only inside the
	 * interstitial callback, with type 1 passed to AlbumSelectActivity.
	 */
	fun galleryClick() {
		InterstitialUtil.getInstance().showInterstitialAd(this) {
			val intent = Intent(this@MainVariant2Activity, AlbumSelectActivity::class.java)
			intent.putExtra("type", 1)
			selectImageLauncher.launch(intent)
		}
	}
	
	@NeedsPermission(
		Manifest.permission.READ_EXTERNAL_STORAGE,
		Manifest.permission.CAMERA
	)
	/**
	 * Same flow as galleryClick, gated on the smaller permission set this level checks.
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
	 * Same flow, gated on READ_MEDIA_IMAGES instead of the storage permissions.
	 */
	fun galleryClick_TIRAMISU() {
		galleryClick()
	}
	
	@NeedsPermission(
		Manifest.permission.WRITE_EXTERNAL_STORAGE,
		Manifest.permission.READ_EXTERNAL_STORAGE
	)
	/**
	 * Reached through the per-level wrappers below, and opens the list only after the interstitial
	 * callback runs.
	 */
	fun showAlbum() {
		InterstitialUtil.getInstance().showInterstitialAd(this) {
			startActivity(Intent(this@MainVariant2Activity, ListImageActivity::class.java))
		}
	}
	
	@NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
	fun showAlbum_Q() {
		showAlbum()
	}
	
	@RequiresApi(Build.VERSION_CODES.TIRAMISU)
	@NeedsPermission(Manifest.permission.READ_MEDIA_IMAGES)
	fun showAlbum_TIRAMISU() {
		showAlbum()
	}
	
	/**
	 * Mirrors the album branch in initViews but ends in galleryClick, so the crop flow follows.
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
	 * A sheet that has already been shown has a tag, so repeat taps do not add it twice. show can
	 * throw IllegalStateException after state is saved, and that is printed and dropped.
	 */
	private fun rateApp() {
		if (rateBottomSheetFragment == null) {
			rateBottomSheetFragment = RateBottomSheetFragment.newInstance()
		}
		
		rateBottomSheetFragment?.let {
			if (it.tag == null) {
				try {
					it.show(supportFragmentManager, RateBottomSheetFragment::class.java.simpleName)
				} catch (e: IllegalStateException) {
					e.printStackTrace()
				}
			}
		}
	}
	
	private fun rateApp(appPackage: String) {
		val uri = "market://details?id=$appPackage".toUri()
		val gotoMarket = Intent(Intent.ACTION_VIEW, uri)
		gotoMarket.addFlags(
			Intent.FLAG_ACTIVITY_NO_HISTORY or
					Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
					Intent.FLAG_ACTIVITY_NEW_DOCUMENT
		)
		try {
			startActivity(gotoMarket)
		} catch (e: ActivityNotFoundException) {
			startActivity(Intent(Intent.ACTION_VIEW, "http://play.google.com/store/apps/details?id=$appPackage".toUri()))
		}
	}
	
	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		menuInflater.inflate(R.menu.menu_main_variant, menu)
		return super.onCreateOptionsMenu(menu)
	}
	
	/**
	 * The Get Pro item is not consumed here: the super result is returned for every item.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == R.id.itemGetPro) {
			purchaseLauncher.launch(Intent(this, Purchase2Activity::class.java))
		}
		return super.onOptionsItemSelected(item)
	}
	
	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Hands the result to the generated dispatcher, which calls the annotated method when all
		// its permissions are granted.
		onRequestPermissionsResult(requestCode, grantResults)
	}
	
	/**
	 * Only a successful crop with a non-null output opens a screen. A cancelled crop or a null
	 * output does nothing.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == UCrop.REQUEST_CROP) {
			if (resultCode == RESULT_OK && data != null) {
				when (UCrop.getOutput(data)) {
					null -> {}
					else -> {
						val output = UCrop.getOutput(data)
						if (selectedType == AI_TYPE) {
							val intent = Intent(this, EditorActivity::class.java)
							intent.data = output
							startActivity(intent)
						} else if (selectedType == BACKGROUND_TYPE) {
							val intent = Intent(this, BackgroundActivity::class.java)
							intent.data = output
							startActivity(intent)
						}
					}
				}
			}
		}
	}
	
	/**
	 * Billing callback that sets the global ad flag, updates the native ad and saves pro status,
	 * which onCreate reads on the next launch.
	 */
	override fun onBillingSetupSuccess() {
		// Ẩn NativeAd khi là Pro
		AdsConstant.isNeverShow = isPro()
		binding.nativeAds.visibility = if (isPro()) View.GONE else View.VISIBLE
		SharePreferenceUtil.isProUser = isPro()
	}
	
	/**
	 * Called when feedback completes. It dismisses the sheet only if it is showing, then stores
	 * rated and hides the drawer entry for this session.
	 */
	override fun onCompleted() {
		if (rateBottomSheetFragment != null && rateBottomSheetFragment!!.isVisible) {
			rateBottomSheetFragment!!.dismiss()
		}
		SharePreferenceUtil.rated = true
		binding.layoutNavigation.llRateUs.visibility = View.GONE
	}
}

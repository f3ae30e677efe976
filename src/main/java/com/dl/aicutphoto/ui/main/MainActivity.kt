/*
 * Home screen that turns a photo from the gallery picker, the camera or the recent-photo strip
 * into a UCrop crop, then opens the editor or the background screen with the cropped image. Card
 * clicks set selectedType before picking. Every source crops into cacheDir/tmp.png, and
 * onActivityResult pushes the crop output into viewModel.mainUri. The mainUri observer reads
 * selectedType to choose the screen, then resets mainUri to null. On the side it applies remote
 * config (ad interval, background pack, free background count), adjusts ad visibility from billing
 * state and may offer the purchase screen after splash.
 */
package com.dl.aicutphoto.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.tormezo.AdsConstant
import com.tormezo.InterstitialUtil
import com.tormezo.MyExitNativeView
import com.bumptech.glide.Glide
import com.darsh.multipleimageselect.activities.AlbumSelectActivity
import com.darsh.multipleimageselect.models.Image
import com.dl.aicutphoto.R
import com.dl.aicutphoto.common.OnItemClickListener
import com.dl.aicutphoto.databinding.ActivityMainBinding
import com.dl.aicutphoto.extension.showToast
import com.dl.aicutphoto.ui.background.BackgroundActivity
import com.dl.aicutphoto.ui.background.BackgroundUtil
import com.dl.aicutphoto.ui.editor.EditorActivity
import com.dl.aicutphoto.ui.purchase.Purchase2Activity
import com.dl.aicutphoto.ui.settings.SettingsActivity
import com.dl.aicutphoto.utils.AppUtil
import com.dl.aicutphoto.utils.SharePreferenceUtil
import com.dl.aicutphoto.views.ExitDialogFragment
import com.dl.aicutphoto.views.ImportPhotoDialog
import com.dl.aicutphoto.views.LandExitDialog
import com.dl.ourapp.OurAppActivity
import com.example.samplestickerapp.stickermaker.erase.erase.albums.ListImageActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.melvirex.notify.SharedPreferencesUtils
import com.melvirex.notify.SharedPrefsFactory
import com.yalantis.ucrop.UCrop
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions
import java.io.File

@RuntimePermissions
class MainActivity : BaseMainActivity(), OnItemClickListener<String> {
    companion object {
        /**
         * Values of selectedType; the mainUri observer compares against these to choose between
         * EditorActivity and BackgroundActivity.
         */
        private const val AI_TYPE = 0
        private const val BACKGROUND_TYPE = 1
    }

    /**
     * Content Uri passed to the camera as EXTRA_OUTPUT; takePhotoLauncher crops from this field
     * rather than from the returned intent, since the camera writes the image to this Uri.
     */
    private var photoUri: Uri? = null
    private lateinit var viewModel: MainViewModel
    /**
     * Lazy, so inflation happens on first access in onCreate, when layoutInflater is usable.
     */
    private val binding: ActivityMainBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    /**
     * Created with the activity; loadRecentPhoto attaches it to the RecyclerView and the
     * recentPhotos observer fills it.
     */
    private val adapter = RecentPhotoAdapter()
    /**
     * Defaults to AI_TYPE, so a recent-photo tap or camera photo opens the editor unless the
     * background card was tapped last.
     */
    private var selectedType: Int = AI_TYPE

    /**
     * Sets a 3600 second minimum fetch interval and the XML defaults, then fetchAndActivate. On
     * success it applies the ad interval, the background pack version and the free count; on
     * failure it only makes sure a background file exists.
     */
    private fun fetchConfig() {
        val mFirebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings: FirebaseRemoteConfigSettings =
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Passed straight to the interstitial helper as the interval between full-screen
                // ads.
                val timeShowAds: Long = mFirebaseRemoteConfig.getLong("aicut_time_show_ads")
                InterstitialUtil.getInstance().setTimeShowFull(timeShowAds)
                val backgroundVersion = mFirebaseRemoteConfig.getLong("aicut_background_version")
                // Downloads when the remote version differs from the stored one or the file is
                // missing. With stored 3 and remote 4 it downloads, and the version is saved only
                // in onSuccess, so a failed download is retried on the next launch.
                if (backgroundVersion != SharePreferenceUtil.backgroundVersion || !BackgroundUtil.isBackgroundFileExist(
                        this
                    )
                ) {
                    BackgroundUtil.downloadBackgroundFile(this, onSuccess = {
                        SharePreferenceUtil.backgroundVersion = backgroundVersion
                    }, onFail = { ex ->
                        if (AppUtil.isNetworkConnected(this)) {
                            showToast(ex.message)
                        } else {
                            showToast(R.string.please_connect_internet)
                        }
                    })
                }
                val freeBackgroundNumber: Long =
                    mFirebaseRemoteConfig.getLong("aicut_free_background_number")
                // Stored whether or not a background download was needed or succeeded.
                SharePreferenceUtil.freeBackgroundNumber = freeBackgroundNumber
            } else {
                // No remote version is known here, so the stored version is left unchanged and
                // only a missing file triggers a download.
                if (!BackgroundUtil.isBackgroundFileExist(this)) {
                    BackgroundUtil.downloadBackgroundFile(this, onSuccess = {
                    }, onFail = { ex ->
                        if (AppUtil.isNetworkConnected(this)) {
                            showToast(ex.message)
                        } else {
                            showToast(R.string.please_connect_internet)
                        }
                    })
                }
            }
        }
    }

    /**
     * Picks the permission set by API level: 33+ asks READ_MEDIA_IMAGES and CAMERA, 29+
     * READ_EXTERNAL_STORAGE and CAMERA, older also WRITE_EXTERNAL_STORAGE. Each route ends in
     * galleryClick once granted.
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

    private fun showImportPhotoDialog() {
        ImportPhotoDialog.newInstance().apply {
            clickCamera = {
                cameraClickWithPermissionCheck()
            }
            clickGallery = {
                pickPhotoGallery()
            }
        }.show(supportFragmentManager, ImportPhotoDialog::class.java.simpleName)
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    fun cameraClick() {
        // Only asks the view model for a target file; the takeCameraFile observer in onCreate
        // builds the intent and launches the camera.
        viewModel.setTakeCameraFile()
    }

    @NeedsPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
    fun galleryClick() {
        // The picker opens in the interstitial callback, so it appears only after the ad step
        // finishes.
        InterstitialUtil.getInstance().showInterstitialAd(this) {
            val intent = Intent(this, AlbumSelectActivity::class.java)
            intent.putExtra("type", 1)
            selectImageLauncher.launch(intent)
        }
    }

    @NeedsPermission(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
    fun galleryClick_Q() {
        galleryClick()
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @NeedsPermission(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
    fun galleryClick_TIRAMISU() {
        galleryClick()
    }

    private val purchaseLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Only a successful purchase result re-checks isPro; a cancelled purchase leaves
                // the ad row as it was.
                binding.lnAds.isVisible = !isPro()
            }
        }

    private val selectImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val intentData = result.data
                if (intentData != null) {
                    val images: ArrayList<Image>? =
                        intentData.getParcelableArrayListExtra("images")
                    if (images != null) {
                        // Only the first selected image is cropped; null data, list or uri ends
                        // the flow silently.
                        images[0]?.uri?.let {
                            // Every home crop path writes to the same cache file, so each new crop
                            // overwrites the previous result.
                            val file: File = File(cacheDir, "tmp.png")
                            val options = UCrop.Options().apply {
                                setStatusBarColor(Color.BLACK)
                                setToolbarColor(Color.WHITE)
                                setToolbarWidgetColor(Color.BLACK)
                                useSourceImageAspectRatio()
                            }
                            // start(this) returns through onActivityResult with
                            // UCrop.REQUEST_CROP, not through an ActivityResultLauncher.
                            UCrop.of(
                                it, Uri.fromFile(file)
                            ).withOptions(options).start(this)
                        }
                    }
                }
            }
        }

    private val takePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Cleared as soon as the camera returns, taken or cancelled, because the
            // takeCameraFile observer launches the camera for any non-null file.
            viewModel.setTakeCameraFileNull()
            if (result.resultCode == Activity.RESULT_OK) {
                val file: File = File(cacheDir, "tmp.png")
                val options = UCrop.Options().apply {
                    setStatusBarColor(Color.BLACK)
                    setToolbarColor(Color.WHITE)
                    setToolbarWidgetColor(Color.BLACK)
                    useSourceImageAspectRatio()
                }
                // With no photoUri there is nothing to crop and the result is dropped.
                photoUri?.let { UCrop.of(it, Uri.fromFile(file)).withOptions(options).start(this) }
            }
        }

    @NeedsPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Photos are not set here; they arrive later through the recentPhotos observer registered in
     * onCreate.
     */
    fun loadRecentPhoto() {
        viewModel.loadRecentPhoto()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    @NeedsPermission(
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    fun loadRecentPhoto_Q() {
        loadRecentPhoto()
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @NeedsPermission(
        Manifest.permission.READ_MEDIA_IMAGES
    )
    fun loadRecentPhoto_TIRAMISU() {
        loadRecentPhoto()
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled crops, other request codes and a missing output Uri are ignored. A cropped Uri
        // goes into mainUri, whose observer does the navigation.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            UCrop.getOutput(data)?.let {
                viewModel.setMainUri(it)
            }
        }
    }

    override fun onBillingSetupFailed(code: Int, message: String) {
        super.onBillingSetupFailed(code, message)
        // Without billing no purchase can run, so the remove-ads button is hidden.
        binding.imgRemoveAds.isVisible = false
    }

    override fun onBillingSetupSuccess() {
        // The ads flag, ad row visibility and stored pro flag all come from one isPro result,
        // keeping them in step.
        AdsConstant.isNeverShow = isPro()
        binding.lnAds.isVisible = !isPro()
        SharePreferenceUtil.isProUser = isPro()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Kept across a recreation, so a crop that returns afterwards opens the chosen screen.
        outState.putInt("selectedType", selectedType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before the observers below are registered, so a crop result delivered after
        // recreation routes to the screen chosen before it.
        savedInstanceState?.let { selectedType = it.getInt("selectedType") }
        setContentView(binding.root)
        initPurchase()
        SharedPrefsFactory.getInstance().initConfig(applicationContext)
        SharedPreferencesUtils.setLatestOpenApp(System.currentTimeMillis())
        MyExitNativeView.loadAds(this)
        val viewModelFactory = MainViewModelFactory(application)
        adapter.setOnItemClickListener(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[MainViewModel::class.java]
        // Sets the visibility flag before observing; the observer then receives the latest value
        // when it is registered.
        viewModel.refreshViewRecentPhoto()
        // Each true value reruns the permission check and reload; since onResume also refreshes, a
        // visible strip can reload on each resume.
        viewModel.isViewRecentPhoto.observe(this) {
            if (it) {
                binding.recyclerView.isVisible = true
                if (AppUtil.isAndroid_TIRAMISU_AndAbove()) {
                    loadRecentPhoto_TIRAMISUWithPermissionCheck()
                } else if (AppUtil.isAndroid_Q_AndAbove()) {
                    loadRecentPhoto_QWithPermissionCheck()
                } else {
                    loadRecentPhotoWithPermissionCheck()
                }
            } else binding.recyclerView.isVisible = false
        }
        viewModel.takeCameraFile.observe(this) { file: File? ->
            if (file != null) {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // With no camera app resolving the intent, nothing is launched.
                if (takePictureIntent.resolveActivity(packageManager) != null) {
                    // The authority has to match a FileProvider declared for the app, otherwise
                    // getUriForFile throws; the content Uri lets the camera app write into the
                    // file.
                    photoUri = FileProvider.getUriForFile(
                        this,
                        "com.dl.aicutphoto.provider",
                        file
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    takePhotoLauncher.launch(takePictureIntent)
                }
            }
        }
        viewModel.mainUri.observe(this) {
            if (it != null) {
                if (selectedType == AI_TYPE) {
                    val intent = Intent(this, EditorActivity::class.java)
                    // Read from the LiveData instead of the observer argument; both hold the same
                    // non-null Uri at this point.
                    intent.data = viewModel.mainUri.value as Uri
                    startActivity(intent)
                } else if (selectedType == BACKGROUND_TYPE) {
                    val intent = Intent(this, BackgroundActivity::class.java)
                    intent.data = viewModel.mainUri.value as Uri
                    startActivity(intent)
                }
                // Opened once: a recreated observer gets null and opens nothing again.
                viewModel.setMainUri(null)
            }
        }
        viewModel.recentPhotos.observe(this) { adapter.setPhotos(it) }
        Glide.with(binding.root.context).load(R.drawable.main_bg).into(binding.imgBg)
        // Settings opens from the interstitial callback, after the ad step.
        binding.imgSettings.setOnClickListener {
            InterstitialUtil.getInstance().showInterstitialAd(this@MainActivity) {
                startActivity(
                    Intent(
                        this, SettingsActivity::class.java
                    )
                )
            }
        }
        (binding.clAICut ?: binding.cardAICut)?.setOnClickListener {
            // selectedType must be set before picking, because the crop result is routed by its
            // value when it returns.
            selectedType = AI_TYPE
            pickPhotoGallery()
        }
        binding.clBackground.setOnClickListener {
            selectedType = BACKGROUND_TYPE
            pickPhotoGallery()
        }
        binding.clAlbum.setOnClickListener {
            // Same API-level split as pickPhotoGallery, without CAMERA; every route ends in
            // showAlbum.
            if (AppUtil.isAndroid_TIRAMISU_AndAbove()) {
                showAlbum_TIRAMISUWithPermissionCheck()
            } else if (AppUtil.isAndroid_Q_AndAbove()) {
                showAlbum_QWithPermissionCheck()
            } else {
                showAlbumWithPermissionCheck()
            }
        }
        binding.clMoreApp.setOnClickListener {
            // The app's own package id is passed to the more-apps screen.
            OurAppActivity.showOurApps(this, "com.dl.aicutphoto")
        }
        binding.imgRemoveAds.setOnClickListener {
            purchaseLauncher.launch(Intent(this, Purchase2Activity::class.java))
        }
        // Runs on every creation; the one-hour interval set inside limits how often Firebase
        // actually goes to the network.
        fetchConfig()
        // Offer the purchase screen once per session when coming from splash, skipping the very first launch
        if (intent.hasExtra("from_splash") && intent.getBooleanExtra("from_splash", false)) {
            // showedPro lives in the view model, so rotation does not offer the screen again. A
            // non-pro user online skips it on the first launch (isFirstTime turns false) and sees
            // it on the next splash launch.
            if (!viewModel.showedPro) {
                if (!SharePreferenceUtil.isProUser && isNetworkConnected()) {
                    if (SharePreferenceUtil.isFirstTime) {
                        SharePreferenceUtil.isFirstTime = false
                    } else {
                        purchaseLauncher.launch(Intent(this, Purchase2Activity::class.java))
                        viewModel.showedPro = true
                    }
                }
            }
        }
        // Always enabled, so back never finishes the activity directly; the exit dialog decides.
        // Both dialogs share one fragment tag.
        onBackPressedDispatcher.addCallback(this, @SuppressLint("MissingSuperCall")
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (this@MainActivity.isLandscape()) {
                    LandExitDialog.newInstance().show(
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

        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the PermissionsDispatcher helper, which runs the pending
        // @NeedsPermission method once every permission is granted.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluates whether the recent strip should show each time the screen returns to the
        // foreground.
        viewModel.refreshViewRecentPhoto()
    }

    @NeedsPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )
    fun showAlbum() {
        // The album list opens only from the interstitial callback.
        InterstitialUtil.getInstance().showInterstitialAd(this) {
            startActivity(Intent(this, ListImageActivity::class.java))
        }
    }

    @NeedsPermission(
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    fun showAlbum_Q() {
        showAlbum()
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @NeedsPermission(
        Manifest.permission.READ_MEDIA_IMAGES
    )
    fun showAlbum_TIRAMISU() {
        showAlbum()
    }

    override fun onItemClick(view: View, position: Int, obj: String) {
        // obj is a file path from the recent-photo adapter. selectedType is left unchanged, so the
        // crop opens whichever screen was last chosen.
        val uri = Uri.fromFile(File(obj))
        val file: File = File(cacheDir, "tmp.png")
        val options = UCrop.Options().apply {
            setStatusBarColor(Color.BLACK)
            setToolbarColor(Color.WHITE)
            setToolbarWidgetColor(Color.BLACK)
            useSourceImageAspectRatio()
        }
        UCrop.of(
            uri, Uri.fromFile(file)
        ).withOptions(options).start(this)
    }
}

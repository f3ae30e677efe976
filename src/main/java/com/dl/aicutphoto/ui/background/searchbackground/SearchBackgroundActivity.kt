/*
 * Lets the user pick a background image, either by searching stock photos or from photos already
 * downloaded, and passes the chosen image to CropBackgroundActivity. The ViewModel publishes
 * LiveData lists. The observers copy each list into its adapter. User actions call back into the
 * ViewModel with searchKey, search or resetResult. A "search mode" switches which views are
 * visible: the result grid, the back and close icons, and the tabs. Back press first leaves search
 * mode, and otherwise shows an interstitial before finishing. onCreate must assign viewModel
 * before initViews, setListeners and observers run, because each of them uses it.
 */
package com.dl.aicutphoto.ui.background.searchbackground

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tormezo.InterstitialUtil
import com.dl.aicutphoto.R
import com.dl.aicutphoto.databinding.ActivitySearchBackgroundBinding
import com.dl.aicutphoto.ui.crop.CropBackgroundActivity
import com.google.android.material.tabs.TabLayout

class SearchBackgroundActivity : AppCompatActivity() {
    private lateinit var viewModel: SearchBackgroundViewModel
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivitySearchBackgroundBinding by lazy { ActivitySearchBackgroundBinding.inflate(layoutInflater) }
    private lateinit var searchKeyAdapter: SearchKeyAdapter
    private lateinit var mainSearchKeyAdapter: MainSearchKeyAdapter
    /**
     * The scroll listener compares the last visible position against this adapter's data size to
     * decide when to load the next page.
     */
    lateinit var resultAdapter: SearchPhotoAdapter
    private lateinit var downloadPhotoAdapter: DownloadPhotoAdapter

    /**
     * Registered during construction, as activity result launchers must be. This activity closes
     * only when cropping returns RESULT_OK; if cropping is cancelled, the user stays here to pick
     * again.
     */
    private val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    /**
     * Search mode shows the result grid, the clear-search icon and the back arrow, and hides the
     * close icon and the tabs. Passing false reverses every one of these.
     */
    private fun enableSearchModeView(isSearchMode: Boolean) {
        binding.layoutStockPhotos.imgCloseSearch.visibility = if (isSearchMode) View.VISIBLE else View.GONE
        binding.imgBack.visibility = if (isSearchMode) View.VISIBLE else View.GONE
        binding.imgClose.visibility = if (isSearchMode) View.GONE else View.VISIBLE
        binding.layoutStockPhotos.recyclerResult.visibility = if (isSearchMode) View.VISIBLE else View.GONE
        binding.tabLayout.visibility = if (isSearchMode) View.GONE else View.VISIBLE
    }

    /**
     * Leaves search mode. Clearing the text also hides the clear-search icon through the
     * TextWatcher, and resetResult empties the ViewModel's results.
     */
    private fun imgBackClick() {
        enableSearchModeView(false)
        binding.layoutStockPhotos.edtSearch.setText("")
        viewModel.resetResult()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initViews() {
        // Tapping a suggested key runs the search, copies the key into the search box and enters
        // search mode, so the box always shows the active query.
        searchKeyAdapter = SearchKeyAdapter(listOf(), {
            viewModel.searchKey(it)
            binding.layoutStockPhotos.edtSearch.setText(it)
            enableSearchModeView(true)
        })
        // Behaves exactly like the horizontal key list above, so the two lists stay
        // interchangeable.
        mainSearchKeyAdapter = MainSearchKeyAdapter(listOf(), {
            viewModel.searchKey(it)
            binding.layoutStockPhotos.edtSearch.setText(it)
            enableSearchModeView(true)
        })
        // If the photo is already stored locally, cropping starts right away. Otherwise a progress
        // dialog covers the download, and the callback reloads the downloads list so the My
        // Download tab includes the new photo before cropping starts.
        resultAdapter = SearchPhotoAdapter(listOf(), {
            val intent = Intent(this, CropBackgroundActivity::class.java)
            if (StockBackgroundUtil.isBackgroundExist(this, it)) {
                intent.data = StockBackgroundUtil.getBackground(this, it)
                cropLauncher.launch(intent)
            } else {
                val progressDialog = ProgressDialog(this)
                progressDialog.setMessage(getString(R.string.loading))
                progressDialog.show()
                StockBackgroundUtil.downloadBackground(this, it) {
                    if (progressDialog.isShowing) progressDialog.dismiss()
                    viewModel.reloadDownloadPhotos()
                    intent.data = StockBackgroundUtil.getBackground(this, it)
                    cropLauncher.launch(intent)
                }
            }
        })

        downloadPhotoAdapter = DownloadPhotoAdapter(listOf(), {
            val intent = Intent(this, CropBackgroundActivity::class.java)
            intent.data = Uri.fromFile(it)
            cropLauncher.launch(intent)
        }, {

        })
        binding.layoutStockPhotos.recyclerSearchKey.adapter = searchKeyAdapter
        binding.layoutStockPhotos.recyclerSearchKey.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        binding.layoutStockPhotos.recyclerMainKey.adapter = mainSearchKeyAdapter
        // Main keys are laid out in two columns.
        binding.layoutStockPhotos.recyclerMainKey.layoutManager = GridLayoutManager(this, 2)

        binding.layoutStockPhotos.recyclerResult.adapter = resultAdapter
        // Results use three staggered columns, so one visible position is reported per column.
        binding.layoutStockPhotos.recyclerResult.layoutManager =
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)

        // Load the next page once the last result becomes fully visible
        binding.layoutStockPhotos.recyclerResult.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can reach the end of the list, so upward scrolls are
                // ignored.
                if (dy > 0) {
                    val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                    val pastVisibleItems =
                        layoutManager.findLastCompletelyVisibleItemPositions(IntArray(layoutManager.spanCount))
                    // With three columns, whose last completely visible positions are, for
                    // example, [27, 29, 28], the maximum gives 29. With 30 results, 29 equals
                    // size-1, so the next page is requested.
                    val lastVisibleItem = pastVisibleItems.max()
                    val currentViewModel = binding.viewModel
                    // The isLoading check stops repeated scroll events from firing duplicate page
                    // requests while a page is still loading.
                    if (currentViewModel != null && !currentViewModel.isLoading) {
                        if (lastVisibleItem == resultAdapter.data.size - 1) {
                            binding.viewModel?.search()
                        }
                    }
                }
            }
        })

        binding.layoutMyDownload.recyclerDownload.adapter = downloadPhotoAdapter
        binding.layoutMyDownload.recyclerDownload.layoutManager =
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observers() {
        // Each observer replaces the adapter's whole list and redraws everything. The activity is
        // the lifecycle owner, so updates stop once it is destroyed.
        viewModel.searchKeys.observe(this) {
            searchKeyAdapter.data = it
            searchKeyAdapter.notifyDataSetChanged()
        }
        viewModel.mainSearchKeys.observe(this) {
            mainSearchKeyAdapter.data = it
            mainSearchKeyAdapter.notifyDataSetChanged()
        }
        viewModel.resultPhotos.observe(this) {
            resultAdapter.data = it
            resultAdapter.notifyDataSetChanged()
        }
        viewModel.downloadPhotos.observe(this) {
            downloadPhotoAdapter.data = it
            downloadPhotoAdapter.notifyDataSetChanged()
        }
        // The indicator appears only while the first page loads; later pages show nothing here.
        viewModel.showProgressFirstPage.observe(this) {
            binding.layoutStockPhotos.llProgress.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun setListeners() {
        // Routing through the dispatcher makes the close icon follow the same back logic as the
        // system back button.
        binding.imgClose.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // Position 0 shows stock photos and position 1 shows downloads. Any other
                    // position changes nothing.
                    when (tab.position) {
                        0 -> {
                            binding.layoutStockPhotos.root.visibility = View.VISIBLE
                            binding.layoutMyDownload.root.visibility = View.GONE
                        }

                        1 -> {
                            binding.layoutStockPhotos.root.visibility = View.GONE
                            binding.layoutMyDownload.root.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        binding.layoutStockPhotos.edtSearch.setOnEditorActionListener { textView, id, _ ->
            if (id == EditorInfo.IME_ACTION_SEARCH) {
                // isNotBlank already rejects empty text, so whitespace-only queries never start a
                // search.
                if (binding.layoutStockPhotos.edtSearch.text.isNotBlank() && binding.layoutStockPhotos.edtSearch.text.isNotEmpty()) {
                    val inputMethodManager =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        binding.layoutStockPhotos.edtSearch.windowToken,
                        0
                    )
                    binding.viewModel?.searchKey(binding.layoutStockPhotos.edtSearch.text.toString())
                    enableSearchModeView(true)
                    // Returning true consumes the search action. The false branches let the
                    // default editor handling run instead.
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }

        binding.layoutStockPhotos.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // The clear icon tracks whether the box holds any text, including spaces.
                    binding.layoutStockPhotos.imgCloseSearch.visibility =
                        if (s.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Does the same as imgBackClick, but reaches the ViewModel through the binding, which
        // holds the same instance assigned in onCreate.
        binding.layoutStockPhotos.imgCloseSearch.setOnClickListener {
            enableSearchModeView(false)
            binding.layoutStockPhotos.edtSearch.setText("")
            binding.viewModel?.resetResult()
        }

        binding.imgBack.setOnClickListener {
            imgBackClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The factory receives the application, so the ViewModel gets a context that does not hold
        // on to this activity.
        val viewModelFactory = SearchBackgroundViewModelFactory(application)
        viewModel =
            ViewModelProvider(this, viewModelFactory)[SearchBackgroundViewModel::class.java]
        // The layout's data binding and the scroll listener read the ViewModel through this
        // binding variable.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The callback stays enabled, so a system back press never finishes the activity directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // In search mode, back only exits the search. Otherwise finish runs inside the
                // interstitial callback, so the activity closes after the ad step.
                if (binding.layoutStockPhotos.recyclerResult.visibility == View.VISIBLE) imgBackClick() else InterstitialUtil.getInstance()
                    .showInterstitialAd(this@SearchBackgroundActivity) { finish() }
            }
        })

        initViews()
        setListeners()
        observers()
    }
}

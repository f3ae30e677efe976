/*
 * Shows the apps from OurAppUtil in shuffled order under a toolbar with an up arrow, and opens an
 * app's store page when its row is tapped. Callers start it through the companion helpers,
 * optionally passing a package name in the APP_ID_KEY extra so that app is left out. onCreate sets
 * the content view first, then the toolbar, then the list.
 */
package com.dl.ourapp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.dl.ourapp.databinding.ActivityOurAppBinding

class OurAppActivity : AppCompatActivity() {
    /**
     * Inflated on first access in onCreate, so the toolbar and list setup use that same view tree.
     */
    private val binding: ActivityOurAppBinding by lazy {
        ActivityOurAppBinding.inflate(layoutInflater)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun showOurApps() {
        binding.recyclerView.apply {
            val apps = OurAppUtil.getApps()
            if (intent.hasExtra(APP_ID_KEY)) {
                val id = intent.getStringExtra(APP_ID_KEY)
                // Removes at most the first entry with a matching package name. The list is the
                // new one from getApps, so nothing is shared. With an id of com.dl.timestamp,
                // eleven of the twelve rows remain; an unmatched id leaves all twelve.
                apps.find { it.packageName == id }?.also { app -> apps.remove(app) }
            }

            adapter = AppAdapter(apps.shuffled()) { app ->
                OurAppUtil.viewApp(this@OurAppActivity, app)
            }
            layoutManager = LinearLayoutManager(this@OurAppActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        showOurApps()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Sends the toolbar up arrow through the same back handling as the system back key.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val APP_ID_KEY = "app_id"
        fun showOurApps(activity: Activity) {
            Intent(activity, OurAppActivity::class.java).let(activity::startActivity)
        }

        fun showOurApps(activity: Activity, appId: String) {
            // A blank id would exclude nothing, so the screen is started without the extra.
            if (appId.isBlank()) {
                showOurApps(activity)
                return
            }
            Intent(activity, OurAppActivity::class.java)
                .apply { putExtra(APP_ID_KEY, appId) }
                .let(activity::startActivity)
        }
    }
}

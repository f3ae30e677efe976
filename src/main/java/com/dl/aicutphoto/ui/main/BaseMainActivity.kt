/*
 * Adds an in-app update check, on top of BaseBillingActivity, to every activity that extends it.
 * onCreate asks Play's update manager for update info. When an update is available and immediate
 * updates are allowed, it starts the update flow through activityResultLauncher. The launcher's
 * callback then calls completeUpdate when the result is RESULT_OK.
 */
package com.dl.aicutphoto.ui.main

import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts

import com.dl.aicutphoto.ui.purchase.BaseBillingActivity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

abstract class BaseMainActivity : BaseBillingActivity() {

    /**
     * Registered as a property initializer so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Nếu người dùng đồng ý update
                val appUpdateManager = AppUpdateManagerFactory.create(this)
                appUpdateManager.completeUpdate()
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appUpdateManager = AppUpdateManagerFactory.create(this)

        val info = appUpdateManager.getAppUpdateInfo()

        // When neither condition holds, or the info request fails, nothing happens.
        info.addOnSuccessListener {
            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) { // try with immediate mode
                    appUpdateManager.startUpdateFlowForResult(
                        it,
                        activityResultLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                }
            }
        }
    }


}

/*
 * Gives screens one place to park Rx subscriptions. addDisposables hands them to a shared
 * CompositeDisposable, and onDestroy disposes every one of them before the framework's own
 * teardown runs. Subclasses also get an orientation check and a network-connection check.
 */
package com.dl.aicutphoto.base

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import com.dl.aicutphoto.utils.AppUtil
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Holds the screen's event subscriptions until it is destroyed.
 */
abstract class BaseActivity : AppCompatActivity() {
    private val disposables = CompositeDisposable()

    fun addDisposables(vararg disposable: Disposable) {
        disposables.addAll(*disposable)
    }

    fun isLandscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    fun isNetworkConnected(): Boolean = AppUtil.isNetworkConnected(this)

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}

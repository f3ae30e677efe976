package com.dl.aicutphoto.helper

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Process-wide event bus: listen delivers the events of one class published after subscribing,
 * always on the main thread (an event published on another thread is posted there).
 */
object RxBus {
    private val publisher = PublishSubject.create<Any>()

    fun publish(event: Any) {
        if (Looper.myLooper() == Looper.getMainLooper()) publisher.onNext(event)
        else Handler(Looper.getMainLooper()).post { publisher.onNext(event) }
    }

    fun <T : Any> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
}

/*
 * Event types sent over RxBus: model download progress, success, failure and background updates.
 */
package com.dl.aicutphoto.helper

class RxEvent {
    class EventDownloadModelProgress(val progress: Int)
    class EventDownloadModelSuccess
    class EventDownloadModelFailed
    class UpdateBackgroundEvent
}

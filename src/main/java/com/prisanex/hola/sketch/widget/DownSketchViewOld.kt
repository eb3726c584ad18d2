/*
 * Shows a remote image in a zoomable image view. When the local file is missing, it downloads the
 * image with Aria and shows a progress dialog while it loads. start records the url and path, but
 * the download runs only while the view is attached and visible; attaching replays a pending
 * start. Aria callbacks, routed through the listener proxy, update the dialog's progress and
 * display the finished file, and detaching cancels the task. Zoom settings are read from AppConfig
 * on attach and on config events.
 */
package com.prisanex.hola.sketch.widget

import android.content.Context
import android.util.AttributeSet
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.growingio.android.sdk.autoburry.VdsAgent
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.prisanex.hola.R
import com.prisanex.hola.sketch.event.AppConfigChangedEvent
import com.prisanex.hola.sketch.utils.FixedThreeLevelScales
import com.prisanex.hola.view.LoadingProgressBarDialog
import java.io.File
import me.panpf.sketch.sample.AppConfig
import me.panpf.sketch.sample.widget.SampleImageView
import me.panpf.sketch.zoom.AdaptiveTwoLevelScales
import org.greenrobot.eventbus.Subscribe

class DownSketchViewOld constructor(context: Context, attrs: AttributeSet?) : SampleImageView(context, attrs) {

    private var mUrl: String? = null
    private var mFilePath: String? = null
    var isDeleteFile = false
    private var onAttached = false
    /**
     * -1 means no task has been created yet; stop, cancel and finish check for it before calling
     * Aria.
     */
    private var mTaskId: Long = -1L

    /**
     * Built in the first init block, so it exists before start or any callback uses it.
     */
    lateinit var loadingDialog: LoadingProgressBarDialog

    /**
     * Back presses while the dialog shows are only logged; the download is not touched here.
     */
    var loadingDialogListener: LoadingProgressBarDialog.LoadingDialogListener = object : LoadingProgressBarDialog.LoadingDialogListener {
        override fun onBackPressed() {
            if (loadingDialog.isShowing) {
                KLog.e("LoadingDialogListener")
            }
        }
    }


    var TAG = "AnyRunnModule"

    /**
     * These annotated methods are reached through the listener proxy once
     * Aria.download(this).register() has run in onAttachedToWindow.
     */
    @Download.onWait
    fun onWait(task: DownloadTask) {
        KLog.e(TAG, "wait ==> " + task.downloadEntity.fileName)
    }

    @Download.onPre
    fun onPre(task: DownloadTask) {
        KLog.e(TAG, "onPre")
    }

    @Download.onTaskStart
    fun taskStart(task: DownloadTask) {
        KLog.e(TAG, "onStart")
    }


    @Download.onTaskRunning
    fun running(task: DownloadTask) {
        KLog.e(TAG, "running task.percent " + task.percent)
        // Callbacks arrive for every download task, other views' too, so only the task keyed by
        // the current url moves the progress bar; the others are left to run.
        if (task.key == mUrl) {
            loadingDialog.setProgress(task.percent)
        }
    }

    @Download.onTaskResume
    fun taskResume(task: DownloadTask) {
        KLog.e(TAG, "resume")
    }

    @Download.onTaskStop
    fun taskStop(task: DownloadTask) {
        KLog.e(TAG, "stop")
    }

    @Download.onTaskCancel
    fun taskCancel(task: DownloadTask) {
        KLog.e(TAG, "cancel")
    }

    @Download.onTaskComplete
    fun taskComplete(task: DownloadTask) {
        KLog.e("taskComplete task?.key " + task.key + " mUrl " + mUrl)
        // The image is shown only when the key matches mUrl; either way the dialog is dismissed
        // afterwards. Another task's file is left to the view that shows it.
        if (task.key == mUrl) {
            displayImage(task.filePath)
        } else {
            isDeleteFile = true
        }
        loadingDialog.dismiss()
    }

    /**
     * Cancels this view's download and deletes its file only; the shared "thumb" directory stays.
     */
    fun finish() {
        loadingDialog.dismiss()
        KLog.e("finish Aria.download mTaskId " + mTaskId)
        // Unlike cancel(), this passes true to Aria's cancel; a view that never created a task
        // skips Aria entirely.
        mTaskId.takeIf { it != -1L }?.let { Aria.download(this).load(it).cancel(true) }
    }


    init {
        loadingDialog = LoadingProgressBarDialog(context)
    }

    fun start(url: String, filePath: String) {
        mUrl = url
        mFilePath = filePath
        KLog.e("mUrl " + url + " filePath " + filePath + " visibility " + visibility)
        // Called before attach or while not visible, it only records url and path;
        // onAttachedToWindow calls it again with them.
        if (onAttached&&visibility== VISIBLE) {
            var file= File(filePath)
            // An already downloaded file is shown straight away, with no dialog and no task.
            if (file.exists()) {
                KLog.e("file.exists()")
                displayImage(filePath)
                loadingDialog.dismiss()
            } else {
                KLog.e("Aria.download")
                loadingDialog.show()
                VdsAgent.showDialog(loadingDialog)
                // The placeholder stays until taskComplete displays the downloaded file for a
                // matching key.
                setImageResource(R.drawable.place_holder_icon)
                // The returned task id is kept so stop, cancel and finish can address this task.
                mTaskId = Aria.download(this).load(url).setFilePath(filePath, true).resetState().create()
            }
        }
    }

    fun stop() {
        mTaskId.takeIf { it != -1L }?.let {
            Aria.download(this).load(it).stop()
        }
    }

    fun cancel() {
        mTaskId.takeIf { it != -1L }?.let {
            Aria.download(this).load(it).cancel()
        }
    }


    override fun onAttachedToWindow() {
        KLog.e("onAttachedToWindow")
        super.onAttachedToWindow()
        zoomHelper.onViewCreated()

        // Registered before start is replayed, so the new task's callbacks reach this view.
        Aria.download(this).register()
        onAttached = true
        if (mUrl != null && mFilePath != null) {
            start(mUrl!!, mFilePath!!);
        }
    }

    override fun onDetachedFromWindow() {
        KLog.e("onDetachedFromWindow")
        Aria.download(this).unRegister()
        super.onDetachedFromWindow()
        onAttached = false
        // Detaching cancels the download; on reattach, start runs again from the stored url and
        // path and creates a new task if the file is still missing.
        finish()
    }

    @Subscribe
    override fun onEvent(event: AppConfigChangedEvent) {
        // Other keys are ignored; a zoom change reapplies all zoom settings, including the scale
        // mode.
        if (AppConfig.Key.SUPPORT_ZOOM == event.key) {
            zoomHelper.onConfigChanged()
        } else if (AppConfig.Key.READ_MODE == event.key) {
            zoomHelper.onReadModeConfigChanged()
        }
    }

    private inner class ZoomHelper {

        fun onViewCreated() {
            setZoomEnabled(AppConfig.getBoolean(context, AppConfig.Key.SUPPORT_ZOOM))
            // Chooses the scale set from AppConfig; when zoomer is null, nothing is set.
            if (AppConfig.getBoolean(context, AppConfig.Key.FIXED_THREE_LEVEL_ZOOM_MODE)) {
                zoomer?.zoomScales = FixedThreeLevelScales()
            } else {
                zoomer?.zoomScales = AdaptiveTwoLevelScales()
            }

            onReadModeConfigChanged()
        }

        fun onConfigChanged() {
            onViewCreated()
        }

        fun onReadModeConfigChanged() {
            zoomer?.isReadMode = AppConfig.getBoolean(context, AppConfig.Key.READ_MODE)
        }

    }

    /**
     * Assigned in the init block below, since property initialisers and init blocks run in source
     * order; first used from onAttachedToWindow.
     */
    private val zoomHelper: ZoomHelper

    init {
        zoomHelper = ZoomHelper()
    }

}

/*
 * Forwards each Aria normal-task download callback to a bound DownSketchViewOld, one view method
 * per event. setListener must run before any callback arrives.
 */
package com.prisanex.hola.sketch.widget

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

class `DownSketchViewOld$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {

    /**
     * Set only by setListener; every forwarder reads it and none checks for a missing view.
     */
    private lateinit var view: DownSketchViewOld

    override fun onWait(task: DownloadTask) {
        view.onWait(task)
    }

    override fun onPre(task: DownloadTask) {
        view.onPre(task)
    }

    /**
     * 任务开始的时候被执行
     */
    override fun onTaskStart(task: DownloadTask) {
        view.taskStart(task)
    }

    override fun onTaskRunning(task: DownloadTask) {
        view.running(task)
    }

    override fun onTaskResume(task: DownloadTask) {
        view.taskResume(task)
    }

    override fun onTaskStop(task: DownloadTask) {
        view.taskStop(task)
    }

    override fun onTaskCancel(task: DownloadTask) {
        view.taskCancel(task)
    }

    override fun onTaskComplete(task: DownloadTask) {
        view.taskComplete(task)
    }
    /**
     * 绑定观察者
     */
    override fun setListener(obj: Any?) {
        // The cast throws if any other type is bound. view is lateinit, so a callback before this
        // call throws.
        this.view = obj as DownSketchViewOld
    }
}

package com.prisanex.hola.sketch.widget

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

/**
 * Forwards each download callback to the same-named handler on the bound DownSketchViewOld.
 */
class `DownSketchViewOld$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {

    private lateinit var obj: DownSketchViewOld

    override fun onWait(task: DownloadTask) {
        obj.onWait(task)
    }

    override fun onPre(task: DownloadTask) {
        obj.onPre(task)
    }

    /**
     * 任务开始的时候被执行
     */
    override fun onTaskStart(task: DownloadTask) {
        obj.taskStart(task)
    }

    override fun onTaskRunning(task: DownloadTask) {
        obj.running(task)
    }

    override fun onTaskResume(task: DownloadTask) {
        obj.taskResume(task)
    }

    override fun onTaskStop(task: DownloadTask) {
        obj.taskStop(task)
    }

    override fun onTaskCancel(task: DownloadTask) {
        obj.taskCancel(task)
    }

    override fun onTaskComplete(task: DownloadTask) {
        obj.taskComplete(task)
    }
    /**
     * 绑定观察者
     */
    override fun setListener(obj: Any?) {
        // The cast throws if any other type is bound. obj is lateinit, so a callback before this
        // call throws.
        this.obj = obj as DownSketchViewOld
    }
}

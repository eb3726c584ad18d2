@file:JvmName("SchedulerHelper")

package com.zallevik.meldanex.tigerobobaselib.extension

import io.reactivex.Flowable

/** The plain-function form of [Flowable.schedulerHelper]. */
fun <T> schedulerHelper(flowable: Flowable<T>): Flowable<T> = flowable.schedulerHelper()

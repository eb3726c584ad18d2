@file:JvmName("HandleResult")

package com.zallevik.meldanex.tigerobobaselib.extension

import com.zallevik.meldanex.tigerobobaselib.common.BaseResultBean
import io.reactivex.Flowable

/** The extension form of [handleResult]. */
fun <T> Flowable<BaseResultBean<T>>.handleResult(): Flowable<T> = flatMap { unwrapResult(it) }

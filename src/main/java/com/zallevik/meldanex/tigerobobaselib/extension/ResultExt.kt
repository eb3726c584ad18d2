package com.zallevik.meldanex.tigerobobaselib.extension

import com.zallevik.meldanex.tigerobobaselib.common.BaseResultBean
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer

/**
 * Unwraps the envelope: code 1 passes data on (a null data as Unit, since Rx carries no null),
 * any other code ends in an error whose message is the server's msg.
 */
fun <T> handleResult(): FlowableTransformer<BaseResultBean<T>, T> =
        FlowableTransformer { upstream -> upstream.flatMap { unwrapResult(it) } }

@Suppress("UNCHECKED_CAST")
internal fun <T> unwrapResult(result: BaseResultBean<T>): Flowable<T> =
        if (result.code == 1) Flowable.just((result.data ?: Unit) as T)
        else Flowable.error(RuntimeException(result.msg))

package com.zallevik.meldanex.tigerobobaselib.extension

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs the request on the io scheduler and delivers on the main thread, where LiveData is set.
 */
fun <T> Flowable<T>.schedulerHelper(): Flowable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

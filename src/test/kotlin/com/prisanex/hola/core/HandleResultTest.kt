/*
 * Checks the handleResult transformer, both through compose and as an extension call: code 1 sends
 * the bean's data downstream and completes, and code 0 ends the stream with an error that carries
 * the bean's message.
 */
package com.prisanex.hola.core

import com.zallevik.meldanex.tigerobobaselib.common.BaseResultBean
import com.zallevik.meldanex.tigerobobaselib.extension.handleResult
import io.reactivex.Flowable
import org.junit.Test

class HandleResultTest {

    @Test
    fun codeOnePassesDataOthersFailWithTheMessage() {
        Flowable.just(BaseResultBean(1, "ok", "data")).compose(handleResult()).test()
                .assertValue("data").assertComplete()
        Flowable.just(BaseResultBean(0, "验证码错误", "data")).handleResult().test()
                .assertNoValues().assertErrorMessage("验证码错误")
    }

    @Test
    fun successWithoutDataStillReachesOnNext() {
        @Suppress("UNCHECKED_CAST")
        val empty = BaseResultBean<String?>(1, "ok", null) as BaseResultBean<String>
        Flowable.just(empty).handleResult().test().assertValueCount(1).assertComplete()
    }
}

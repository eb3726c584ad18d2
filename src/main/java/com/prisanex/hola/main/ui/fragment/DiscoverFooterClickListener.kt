/*
 * Stateless shared click handler for the follow-feed footer. After reporting to VdsAgent, it posts
 * CommRxBusBean(16) on the default RxBus for subscribers to handle.
 */
package com.prisanex.hola.main.ui.fragment

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.prisanex.hola.comm.CommRxBusBean

//关注动态底部视图的点击
internal object DiscoverFooterClickListener : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        RxBus.getDefault().post(CommRxBusBean(16))
    }
}

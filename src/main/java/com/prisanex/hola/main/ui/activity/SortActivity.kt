/*
 * Shows the sort screen by placing a SortFragment into the shared container layout under a common
 * title bar. The activity has no logic of its own beyond setting the title text and closing itself
 * when the title bar's back button is tapped.
 */
package com.prisanex.hola.main.ui.activity

import android.view.View
import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.component.viewmodel.BaseViewModel
import com.zallevik.meldanex.tigerobobaselib.extension.addFragment
import com.zallevik.meldanex.tigerobobaselib.view.CommTitleBarView
import com.prisanex.hola.R
import com.prisanex.hola.databinding.ActivityContainerBinding
import com.prisanex.hola.main.ui.fragment.SortFragment

class SortActivity : BaseActivity<ActivityContainerBinding, BaseViewModel>() {


    override fun getViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun init() {
        // The fragment goes into fl_container, which comes from the shared container layout.
        addFragment(R.id.fl_container, SortFragment())
    }

    override fun initListener() {
        super.initListener()
        findViewById<CommTitleBarView>(R.id.comm_titlebar_view).setTitleBarText("全部分类")
        // A back tap on the title bar closes this activity.
        findViewById<CommTitleBarView>(R.id.comm_titlebar_view).setCommTitleBarBackListener(object : CommTitleBarView.CommTitleBarBackListener {
            override fun backListener(view: View) {
                finish()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_container
    }

}

/*
 * Drives a settings screen with four entries and a dot that marks log entries the user has not yet
 * seen. init asks SplashViewModel for the latest log time and compares it with the visit time
 * saved under "log_visit_time" to show or hide the dot. Opening the log list saves the current
 * time in seconds and hides the dot at once. The AI and recommend entries do nothing unless
 * AppUtils.isLogin passes. The video entry launches a named installed app, or otherwise opens a
 * URL stored in preferences.
 */
package com.prisanex.hola.user.view.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import com.zallevik.meldanex.tigerobobaselib.component.fragment.BaseFragment
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import com.prisanex.hola.R
import com.prisanex.hola.databinding.FragmentCollectBinding
import com.prisanex.hola.main.ui.activity.RecommendShareActivity
import com.prisanex.hola.main.ui.dialogfragment.RandomDialogFragment
import com.prisanex.hola.main.viewmodel.SplashViewModel
import com.prisanex.hola.user.view.activity.LogListActivity
import com.prisanex.hola.utils.AppUtils
import kotlinx.android.synthetic.main.fragment_setting.*

class SettingFragment : BaseFragment<FragmentCollectBinding, SplashViewModel>() {

    override fun getViewModel(): SplashViewModel {
        return SplashViewModel()
    }

    override fun init() {
        // The result arrives through logTime, and LiveData gives its latest value to an observer
        // attached after it was set.
        mViewModel.getLogTime()
        mViewModel.logTime.observe(this, Observer { latestLogTime ->
            val time = SPUtils.getInstance().getLong("log_visit_time")
            // The stored visit time is in seconds, written by the log click handler. This
            // comparison assumes latestLogTime uses the same unit. The dot stays hidden while the
            // last visit is at or after latestLogTime.
            if (time >= latestLogTime) {
                log_shape_view.visibility = View.INVISIBLE
            } else {
                log_shape_view.visibility = View.VISIBLE
            }
        })
    }

    override fun initListener() {
        log_tv.setOnClickListener {
            // Milliseconds are turned into whole seconds, so 12,345 ms is stored as 12. The dot is
            // hidden here without waiting for the observer.
            SPUtils.getInstance().put("log_visit_time", System.currentTimeMillis() / 1000)
            log_shape_view.visibility = View.INVISIBLE
            // Without a context the visit time is still saved, but no screen opens.
            context?.apply {
                val intent = Intent()
                intent.setClass(this, LogListActivity::class.java)
                startActivity(intent)
            }
        }
        ai_tv.setOnClickListener {
            if (AppUtils.isLogin(context)) {
                val recommendFilterDialogFragment = RandomDialogFragment.newInstance()
                recommendFilterDialogFragment.show(childFragmentManager, "Ai猜你喜欢")
            }
        }
        my_video_tv.setOnClickListener {
            // The app is launched in its own task when it is installed. Otherwise a view intent
            // goes to the stored URL.
            if (AppUtils.checkApkExist(context, "com.video.pets")) {
                val packageName = "com.video.pets"
                val packageManager = context?.packageManager
                val intent = if (context != null && packageManager != null) packageManager.getLaunchIntentForPackage(packageName) else null
                intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } else {
                val mIntent = Intent()
                mIntent.action = Intent.ACTION_VIEW
                mIntent.data = Uri.parse(SPUtils.getInstance().getString("danta_url"))
                startActivity(mIntent)
            }
        }
        my_recommend_tv.setOnClickListener {
            if (AppUtils.isLogin(context)) {
                context?.apply {
                    val intent = Intent()
                    intent.setClass(this, RecommendShareActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_setting
    }

}

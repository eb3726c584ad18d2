/*
 * Adds a full-width close-account button below the inherited web content and reacts to the
 * closeAccount result of a WallpaperViewModel. Control goes from the button tap to a confirmation
 * dialog, then to postRelease with the current userId, then to the closeAccount observer. On true,
 * the observer clears the stored profile and posts bus event 43. Otherwise it shows a failure
 * toast.
 */
package com.prisanex.hola.user.view.activity

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.utils.ConvertUtils
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.prisanex.hola.R
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.comm.base.CommWebActivity
import com.prisanex.hola.wallpaper.viewmodel.WallpaperViewModel

/**
 * Shows the account-closing terms (web_url, web_title) with a button under them. After the user
 * confirms, the account is closed on the server and, on success, the user is logged out here the
 * same way as SystemSettingActivity's logout.
 */
class LoginOutWebActivity : CommWebActivity() {

    /**
     * The lazy delegate creates the ViewModel on first use in initView, once the activity exists.
     * NewInstanceFactory builds it with its no-argument constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WallpaperViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        val closeTv = TextView(this)
        closeTv.text = "申请注销"
        closeTv.textSize = 16f
        closeTv.gravity = Gravity.CENTER
        closeTv.setTextColor(Color.WHITE)
        closeTv.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
        closeTv.setOnClickListener { confirmClose() }
        // The button spans the layout's width at 48dp tall and is appended after what
        // super.initView put into contentLayout.
        contentLayout.addView(closeTv, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(48f)))

        viewModel.closeAccount.observe(this, Observer {
            // Comparing with true treats both false and null as failure.
            if (it == true) {
                SPUtils.getInstance().put("user_name", "")
                SPUtils.getInstance().put("user_avatar", "")
                SPUtils.getInstance().put("user_id", 0L)
                // Setting userId to 0 makes AppUtils.isLogin answer false from now on.
                TigerApplication.userId = 0
                RxBus.getDefault().post(CommRxBusBean(43))
                ToastUtils.showShort("账号已注销")
                finish()
            } else {
                ToastUtils.showShort("注销失败")
            }
        })
    }

    private fun confirmClose() {
        AlertDialog.Builder(this)
            .setMessage("注销后账号数据将无法恢复，确定注销吗？")
            .setPositiveButton("确定") { _, _ -> viewModel.postRelease(TigerApplication.userId.toString()) }
            .setNegativeButton("取消", null)
            .show()
    }
}

/*
 * Settings screen whose views come from the activity_system_setting layout returned by
 * getLayoutId. It shows the current cache size and handles going back, logging out, closing the
 * account, opening the user protocol page, clearing the cache and opening the collection list.
 * Logout clears the stored name, avatar and id, zeroes TigerApplication.userId, posts a bus event
 * and opens LoginActivity. Both web pages are opened with web_url and web_title extras.
 */
package com.prisanex.hola.user.view.activity

import android.content.Intent

import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.prisanex.hola.R
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.comm.base.CommWebActivity
import com.prisanex.hola.databinding.FragmentCollectBinding
import com.prisanex.hola.user.view.LoginActivity
import com.prisanex.hola.utils.AppUtils
import com.prisanex.hola.utils.DataCleanManager
import com.prisanex.hola.wallpaper.viewmodel.WallpaperViewModel
import kotlinx.android.synthetic.main.activity_system_setting.*

class SystemSettingActivity : BaseActivity<FragmentCollectBinding, WallpaperViewModel>() {


    override fun getViewModel(): WallpaperViewModel = WallpaperViewModel()

    override fun init() {
        // The cache size label is computed once here and computed again after each clear at 71.
        cache_count_tv.text = DataCleanManager.getTotalCacheSize(this);
    }

    override fun initListener() {
        img_back.setOnClickListener {
            finish()
        }
        loginout_tv.setOnClickListener {
            // The stored values and the in-memory TigerApplication.userId are reset together,
            // because ImageLikeAdapter compares rows against the in-memory id.
            SPUtils.getInstance().put("user_name", "")
            SPUtils.getInstance().put("user_avatar", "")
            SPUtils.getInstance().put("user_id", 0L)
            TigerApplication.userId = 0;

            // Other screens subscribed to RxBus get CommRxBusBean(43) and can react to the logout.
            RxBus.getDefault().post(CommRxBusBean(43))


            // No finish() is called, so this settings screen stays in the back stack under
            // LoginActivity.
            startActivity(Intent(this@SystemSettingActivity, LoginActivity::class.java))
        }

        //注销帐号
        user_close_account_tv.setOnClickListener {
            // When AppUtils.isLogin returns false the tap does nothing at all.
            if (!AppUtils.isLogin(this)) return@setOnClickListener

            val intent = Intent()
            intent.putExtra("web_url", "https://m.wallpaper-app.example/unregister-term.html?themeType=1");
            intent.putExtra("web_title", "注销账号")
            intent.setClass(this, LoginOutWebActivity::class.java)
            startActivity(intent);

        }

        user_protocol_tv.setOnClickListener {
            val intent = Intent()
            intent.putExtra("web_url", "http://download.wallpaper-app.example");
            intent.putExtra("web_title", getString(R.string.user_protocol))
            intent.setClass(this, CommWebActivity::class.java)
            startActivity(intent);

        }


        cache_count_tv.setOnClickListener {
            // The label is read again after clearing so it shows whatever cache size remains, not
            // the old value.
            DataCleanManager.clearAllCache(this);

            cache_count_tv.text = DataCleanManager.getTotalCacheSize(this);
            ToastUtils.showLong(getString(R.string.setting_clean_cache_success))
        }

        collect_tv.setOnClickListener {

            CollectActivity.goActivity(this,"");
        }


    }

    override fun getLayoutId(): Int = R.layout.activity_system_setting

}

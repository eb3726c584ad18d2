/*
 * Shows one level's description, picked by the levelId extra that goActivity puts in the intent.
 * init decides which views are visible from levelId alone. initObserve asks the UserViewModel for
 * that level's description and fills the texts and icon each time levelDescBean emits. The
 * observer also stores serviceQQ in kefuQQ, so the copy button copies whatever the last emitted
 * bean held.
 */
package com.prisanex.hola.user.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer

import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.prisanex.hola.R
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.databinding.ActivityLevelDescBinding
import com.prisanex.hola.dync.view.activity.ApplyEnterActivity
import com.prisanex.hola.user.viewmodel.UserViewModel
import com.prisanex.hola.utils.AppUtils

class LevelDescActivity : BaseActivity<ActivityLevelDescBinding, UserViewModel>() {
    private var kefuQQ = ""
    /**
     * Read once on first use; an intent without the extra gives 0, which takes the non-2 paths
     * below.
     */
    private val levelId by lazy {
        intent.getIntExtra("levelId", 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_level_desc
    }

    override fun getViewModel(): UserViewModel {
        return UserViewModel()
    }

    override fun init() {
        // Level 2 hides the QQ row, its copy icon and the submit tips, and shows the apply button
        // only while TigerApplication.checkInStatus holds a value other than 2, e.g. 1 shows it
        // and 2 hides it; any other level always hides the apply button.
        if (levelId == 2) {
            if (TigerApplication.checkInStatus.value !=2){
                findViewById<ShapeView>(R.id.apply_tv).visibility = View.VISIBLE
            }else{
                findViewById<ShapeView>(R.id.apply_tv).visibility = View.GONE
            }
            findViewById<TextView>(R.id.kefu_qq_tv).visibility = View.GONE
            findViewById<ImageView>(R.id.copy_iv).visibility = View.GONE
            findViewById<TextView>(R.id.submit_info_tips_tv).visibility = View.GONE
        } else {
            findViewById<ShapeView>(R.id.apply_tv).visibility = View.GONE
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.getLevelDescription(levelId)
        mViewModel.levelDescBean.observe(this, Observer {
            it?.apply {
                kefuQQ = serviceQQ
                findViewById<TextView>(R.id.kefu_qq_tv).text =
                    String.format(getString(R.string.kefu_qq), kefuQQ)
                findViewById<TextView>(R.id.level_name_tv).text = levelDetail.levelName
                findViewById<TextView>(R.id.desc_tv).text = levelDetail.descriprtion
                findViewById<TextView>(R.id.level_name_tv).apply {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        if (levelDetail?.levelId == 2) R.drawable.status_pass_icon else R.drawable.v_icon,0,0,0)
                }
            }
        })
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.copy_iv).setOnClickListener {
            ToastUtils.showShort("复制成功~")
            AppUtils.copy(this, kefuQQ)
        }
        findViewById<AppCompatImageView>(R.id.img_back).setOnClickListener {
            finish()
        }
        findViewById<ShapeView>(R.id.apply_tv).setOnClickListener {
            // A tap while AppUtils.isLogin is false opens nothing here.
            if (AppUtils.isLogin(this)) {
                startActivity(Intent().apply {
                    setClass(this@LevelDescActivity, ApplyEnterActivity::class.java)
                })
            }
        }
    }

    companion object {
        /**
         * A null context makes this a no-op; the id travels as the levelId extra read by the lazy
         * field.
         */
        fun goActivity(context: Context?, levelid: Int) {
            context?.startActivity(Intent(context, LevelDescActivity::class.java).apply {
                putExtra("levelId", levelid)
            })
        }
    }
}

/*
 * Shows invite text and an image loaded through CommViewModel, and offers three share buttons for
 * that image. initObserve requests the invite config and observes inviteShareBean. Each emitted
 * bean sets the text, stores its image URL and loads the image into the share view. Share clicks
 * pass the stored URL, so a click before the first emission passes an empty string.
 */
package com.prisanex.hola.main.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer

import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.prisanex.hola.R
import com.prisanex.hola.databinding.ActivityInviteShareBinding
import com.prisanex.hola.main.bean.InviteShareBean
import com.prisanex.hola.main.viewmodel.CommViewModel
import com.prisanex.hola.utils.ImageLoaderUtils
import com.prisanex.hola.utils.share.ShowShareDetailDialogUtils

class InviteShareActivity : BaseActivity<ActivityInviteShareBinding, CommViewModel>() {
    companion object {
        fun goActivity(context: Context?) {
            val intent = Intent(context, InviteShareActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun getViewModel(): CommViewModel {
        return CommViewModel()
    }

    override fun initObserve() {
        super.initObserve()
        // The request starts before the observer registers. With a lifecycle owner, observe
        // delivers the latest held value once the activity is active, so a value set in between is
        // still shown.
        mViewModel.getInviteConfig()
        KLog.e("")
        mViewModel.inviteShareBean.observe(this, object : Observer<InviteShareBean> {
            // This runs for each new value while the activity is active, and it overwrites
            // imageUrl each time.
            override fun onChanged(inviteShareBean: InviteShareBean) {
                findViewById<TextView>(R.id.content_tv).text =
                    inviteShareBean.text

                imageUrl = inviteShareBean.img;
                ImageLoaderUtils.displayImage(inviteShareBean.img, findViewById(R.id.share_iv));
            }
        });
    }

    /**
     * This holds the latest image URL for the share dialogs and is empty until the first emission.
     */
    private var imageUrl = "";
    override fun initListener() {
        findViewById<AppCompatImageView>(R.id.back_iv).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.we_chat_tv).setOnClickListener {
            // The three buttons pass the same URL and differ only in the integer 0, 1 or 2.
            ShowShareDetailDialogUtils.showShareInvitePicDialog(
                this,
                0,
                imageUrl
            )

        }

        findViewById<TextView>(R.id.friend_circle_tv).setOnClickListener {
            ShowShareDetailDialogUtils.showShareInvitePicDialog(
                this,
                1,
                imageUrl
            )

        }
        findViewById<TextView>(R.id.sina_tv).setOnClickListener {
            ShowShareDetailDialogUtils.showShareInvitePicDialog(
                this,
                2,
                imageUrl
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invite_share
    }

    /**
     * Nothing is set up here; loading starts in initObserve.
     */
    override fun init() {
    }

}

/*
 * Renders a topic share card from an AttentionDynamicBean passed in the launching intent and turns
 * it into an image that can be shared or saved. init() fills the card's views from the bean and
 * from user values in SPUtils, then schedules a snapshot of share_layout. The snapshot is written
 * to the path from FileUtil.getSaveDynamicPicDirectory(). Each share button and the save button in
 * initListener() read that same path, so they rely on the snapshot having been written first.
 */
package com.prisanex.hola.share

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.component.viewmodel.BaseViewModel
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.zallevik.meldanex.tigerobobaselib.utils.statusbar.StatusBarUtil
import com.prisanex.hola.R
import com.prisanex.hola.databinding.ActivityTopicShareBinding
import com.prisanex.hola.main.bean.AttentionDynamicBean
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.main.ui.adapter.JoinTopicAdapter
import com.prisanex.hola.main.ui.adapter.WallpaperAdapter
import com.prisanex.hola.utils.FileUtil
import com.prisanex.hola.utils.FontUtils
import com.prisanex.hola.utils.ImageLoaderUtils
import com.prisanex.hola.utils.PicScanUtils
import com.prisanex.hola.utils.share.ShowShareDetailDialogUtils
import com.prisanex.hola.view.SpaceItemDecoration

import java.io.File

import kotlinx.android.synthetic.main.activity_topic_share.*

class TopicShareActivity : BaseActivity<ActivityTopicShareBinding, BaseViewModel>() {
    companion object {
        val TOPIC_SHARE_BEAN = "topic_share_bean"
        /**
         * If context is null the intent is still built but nothing starts; the bean travels as a
         * Serializable extra under TOPIC_SHARE_BEAN, which is how attentionDynamicBean reads it
         * back.
         */
        fun goActivity(context: Context?, bean: AttentionDynamicBean?) {
            val intent = Intent(context, TopicShareActivity::class.java)
            intent.putExtra(TOPIC_SHARE_BEAN, bean)
            context?.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_topic_share
    }

    override fun getViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    private val joinTopicAdapter: JoinTopicAdapter by lazy {
        JoinTopicAdapter()
    }
    private val mAdapter: WallpaperAdapter by lazy {
        WallpaperAdapter(R.layout.item_wallpaper_home, mutableListOf<WallpaperBean>())
    }
    private val attentionDynamicBean: AttentionDynamicBean by lazy {
        // The cast is to a non-null type, so the extra must be present when this is first read;
        // the later ?.run therefore always runs its block.
        intent.getSerializableExtra(TOPIC_SHARE_BEAN) as AttentionDynamicBean
    }

    override fun init() {
        StatusBarUtil.setTranslucentStatus(this)

        attentionDynamicBean?.run {
            //话题
            topic_name_tv.text = "#$tagName#"
            //话题描述
            topic_desc_tv.text = tagDescription
            //用户名
            user_name_tv.text = SPUtils.getInstance().getString("user_name")
            //二维码提示语
            var top_tips = getString(R.string.topic_share_top_tips)
            // The colored span runs from index 8 to the end of the tips string, so only the text
            // after the first 8 characters gets color_00D1AC.
            qrcode_top_tips_tv.text = FontUtils.setStringColor(
                8,
                top_tips.length,
                top_tips,
                resources.getColor(R.color.color_00D1AC)
            )
            //参与数量
            join_count_tv.text =
                String.format(getString(R.string.topic_join, authorCount))
            ImageLoaderUtils.displayImage(
                SPUtils.getInstance().getString("user_avatar"),
                user_avatar_iv
            )
            //二维码
            ImageLoaderUtils.displayImage(
                SPUtils.getInstance().getString("qr_code_url_share"),
                qrcode_iv
            )
            //参与用户
            join_rv.layoutManager =
                LinearLayoutManager(this@TopicShareActivity, RecyclerView.HORIZONTAL, false)
            join_rv.adapter = joinTopicAdapter
            joinTopicAdapter.setNewData(authorList)
            // Every avatar except the last gets a right offset of -9dp, so neighbours overlap;
            // with 4 authors, positions 0 to 2 are pulled left by 9dp and position 3 keeps its
            // normal edge.
            join_rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // The last index comes from the adapter's data at layout time; with an empty
                    // list it is -1, which matches no position.
                    if (parent.getChildAdapterPosition(view) != joinTopicAdapter.data.size - 1) {
                        outRect.right = -ScreenUtils.dip2px(9f).toInt()
                    }
                }

            })
            //动态图组
            pic_rv.setPadding(ScreenUtils.dip2px(8f).toInt(), 0, ScreenUtils.dip2px(8f).toInt(), 0)
            // Three columns, with 8dp side padding on the list and 3dp spacing from
            // SpaceItemDecoration.
            pic_rv.layoutManager = GridLayoutManager(this@TopicShareActivity, 3)
           pic_rv.addItemDecoration(SpaceItemDecoration(ScreenUtils.dip2px(3f).toInt()))
            pic_rv.adapter = mAdapter
            mAdapter.setNewData(dataList)
        }


        // The 1000 ms delay gives layout and the image loads time to finish before the card is
        // captured; an earlier capture could miss the avatar, QR code or pictures.
        share_layout.postDelayed({
            share_layout.buildDrawingCache()
            if (null != share_layout.drawingCache) {
                var bitmap = share_layout.drawingCache
                //调用ImageView的setImageBitmap方法显示生成图片
                img_share.setImageBitmap(bitmap)
                // The bitmap is saved only when the drawing cache exists, so if it is null no file
                // is written and the buttons below find nothing new at that path.
                FileUtil.saveBitmapToSD(bitmap, FileUtil.getSaveDynamicPicDirectory())
            }
        }, 1000)

    }

    override fun initListener() {
        img_back!!.setOnClickListener { finish() }
        tv_we_chat.setOnClickListener {
            // The second argument picks the share target per button: 0 for tv_we_chat, 1 for
            // tv_friend_circle and 2 for tv_sina, all pointing at the same saved snapshot.
            ShowShareDetailDialogUtils.showShareDynamicPicDialog(
                this,
                0,
                FileUtil.getSaveDynamicPicDirectory()
            )

        }
        tv_friend_circle.setOnClickListener {
            ShowShareDetailDialogUtils.showShareDynamicPicDialog(
                this,
                1,
                FileUtil.getSaveDynamicPicDirectory()
            )

        }
        tv_sina.setOnClickListener {
            ShowShareDetailDialogUtils.showShareDynamicPicDialog(
                this,
                2,
                FileUtil.getSaveDynamicPicDirectory()
            )
        }
        tv_save.setOnClickListener {
            // The toast appears right after addMediaStore returns, whatever addToAlbum did with
            // the file.
            addMediaStore(File(FileUtil.getSaveDynamicPicDirectory()))
            ToastUtils.showShort("保存图片成功!")
        }
    }

    // This copies the saved card into the gallery (MediaStore) as a JPEG.
    fun addMediaStore(file: File) {
        // Only the file's path string is handed on, together with this activity as the context.
        PicScanUtils.addToAlbum(file.path, this)
    }


}

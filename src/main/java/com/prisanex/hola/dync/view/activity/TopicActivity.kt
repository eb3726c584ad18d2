/*
 * Shows one topic (tag) screen: a header, a pager with two feed tabs, a follow toggle and a
 * publish/apply button. The header, description, follow state and share data are not loaded here;
 * they arrive as a CommRxBusBean with code 18 on the RxBus, whose handler fills the shared fields
 * desc, tagName, follow and attentionDynamicBean that the click listeners later read. Following
 * goes through the view model, and the followBean observer, not the click, updates the icon and
 * the follow field. When the stored check-in status is 2, the publish path requests permissions,
 * opens the gallery, and each picked image launches PublishActivity with this tag.
 */
package com.prisanex.hola.dync.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.bus.RxSubscriptions
import com.zallevik.meldanex.tigerobobaselib.common.SubCategory
import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.component.adapter.ViewPagerAdapter
import com.zallevik.meldanex.tigerobobaselib.extension.setTabTag
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.prisanex.hola.R
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.databinding.ActivityTopicBinding
import com.prisanex.hola.dync.viewmodel.DynamicViewModel
import com.prisanex.hola.main.bean.AttentionDynamicBean
import com.prisanex.hola.main.ui.fragment.FindSubFragment
import com.prisanex.hola.share.TopicShareActivity
import com.prisanex.hola.utils.AppUtils
import com.prisanex.hola.utils.GlideEngine
import com.prisanex.hola.utils.ImageLoaderUtils
import com.prisanex.hola.view.CircleImageView
import com.prisanex.hola.view.FolderTextView
import com.yanzhenjie.permission.AndPermission

import io.reactivex.disposables.Disposable

class TopicActivity : BaseActivity<ActivityTopicBinding, DynamicViewModel>() {
    private var attentionDynamicBean: AttentionDynamicBean? = null
    /**
     * Follow state, 0 for not followed and 1 for followed; written by the bus handler and the
     * followBean observer, and read by the follow click to choose between follow and unfollow.
     */
    private var follow: Int = 0
    /**
     * Replaced by the picker result in onActivityResult and cleared again in selectPic before the
     * gallery opens.
     */
    private var mMediaList: MutableList<LocalMedia> = mutableListOf()
    private val categories: MutableList<SubCategory> = mutableListOf()
    private var disposable: Disposable? = null
    /**
     * desc and tagName start as empty strings rather than null, so the description screen can open
     * with empty text before any code-18 message has arrived.
     */
    private var desc: String? = ""
    private var tagName: String? = ""
    /**
     * Read from the launching intent on first use; it is 0 when the "tagId" int extra is missing,
     * as goActivity always supplies it.
     */
    private val tagId by lazy {  intent.getIntExtra("tagId",0)}
    override fun getViewModel(): DynamicViewModel {
        return DynamicViewModel()
    }

    /**
     * The bus subscription is made before initTab, so the listener is registered before the tab
     * fragments are created; the title shows the empty tagName until a message arrives.
     */
    override fun init() {
        rxBusSubscriptions()
        findViewById<TextView>(R.id.title_tv).text = tagName
        // Status 2 shows the publish icon and any other value shows the apply-enter icon; the same
        // test is repeated in the user-info observer and the apply click.
        if (TigerApplication.checkInStatus.value == 2) {
            findViewById<ImageView>(R.id.apply_iv).setImageResource(R.drawable.topic_publish_icon)
        } else {
            findViewById<ImageView>(R.id.apply_iv).setImageResource(R.drawable.topic_apply_enter_icon)
        }
      initTab()

    }

    override fun initObserve() {
        super.initObserve()
        // true means the tag is now followed: it toasts with the current title, switches the icon
        // and sets follow to 1; false does the reverse with 0.
        mViewModel.followBean.observe(this, Observer {
            ToastUtils.showLong((if (it) "已为您关注 " else "已为您取消关注 ") + findViewById<TextView>(R.id.title_tv).text)
            updateFollowUi(if (it) 1 else 0)
            follow = if (it) 1 else 0
        })
        // Starts a user-info request whose result, observed below, refreshes the check-in time and
        // status kept on TigerApplication.
        mViewModel.requestUserInfo("")

        mViewModel.userInfoBean.observe(this, Observer {
           KLog.e(
               "test")
            if (it != null) {

                TigerApplication.checkInTime = it.checkInTime
                // Writes the shared check-in status, so the apply click uses the freshly loaded
                // value from then on.
                TigerApplication.checkInStatus.value = it.checkInStatus
                if (TigerApplication.checkInStatus.value == 2) {
                    findViewById<ImageView>(R.id.apply_iv).setImageResource(R.drawable.topic_publish_icon)
                } else {
                    findViewById<ImageView>(R.id.apply_iv).setImageResource(R.drawable.topic_apply_enter_icon)
                }
            }

        })

    }


    private fun initTab() {
        // Each tab gets its own fragment for this tagId, with a label and a sort key, "hot" or
        // "time"; the list order is the tab and page order.
        categories.add(SubCategory(FindSubFragment.newInstance(tagId,"最热","hot"),"最热"))
        categories.add(SubCategory(FindSubFragment.newInstance(tagId,"最新","time"),"最新"))
        findViewById<TabLayout>(R.id.sliding_tabLayout).setTabTag(categories)
        val adapter = ViewPagerAdapter(supportFragmentManager, categories)
        findViewById<ViewPager>(R.id.view_pager).adapter = adapter
        // With two categories the limit is 1, so both pages stay alive and are not recreated when
        // switching tabs.
        findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = categories.size - 1
    }

    override fun initListener() {
        // The tap and the fold "more" link both open the full description, and only when desc and
        // tagName are non-null.
        findViewById<FolderTextView>(R.id.content_tv).setOnClickListener {
            if (desc != null && tagName != null)
                desc?.let { TopicDescActivity.goActivity(this, it, tagName!!) }
        }
        findViewById<FolderTextView>(R.id.content_tv).setFolderMoreClick(object :
            FolderTextView.FolderMoreClick {
            override fun onMoreClick() {
                if (desc != null && tagName != null)
                    desc?.let { TopicDescActivity.goActivity(this@TopicActivity, it, tagName!!) }
            }
        })
        // Does nothing unless logged in; tagId is sent as a string, and the icon changes only
        // after the view model reports back through followBean.
        findViewById<ImageView>(R.id.follow_iv).setOnClickListener {
            if (AppUtils.isLogin(this)) {
                if (follow == 0) {
                    mViewModel.postFollowTagStatus(mViewModel.follow, "$tagId")
                } else {
                    mViewModel.postFollowTagStatus(mViewModel.unfollow, "$tagId")
                }
            }
        }
        findViewById<AppCompatImageView>(R.id.img_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.share_tv).setOnClickListener {
            // attentionDynamicBean is null until a code-18 message has been handled.
            TopicShareActivity.goActivity(this, attentionDynamicBean)
        }
        // Together with the listener below, this keeps the pager and the tabs in step in both
        // directions: swiping moves the tab indicator, and selecting a tab sets the pager item.
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                findViewById<TabLayout>(R.id.sliding_tabLayout)
            )
        )
        findViewById<TabLayout>(R.id.sliding_tabLayout).addOnTabSelectedListener(object :
            TabLayout.ViewPagerOnTabSelectedListener(findViewById<ViewPager>(R.id.view_pager)) {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                KLog.e(
                    "onTabUnselected")
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                KLog.e(
                    "onTabSelected")
                findViewById<ViewPager>(R.id.view_pager).currentItem = tab!!.position
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // Logged-in users with status 2 go to the permission request and then the picker; anyone
        // else is sent to ApplyEnterActivity.
        findViewById<ImageView>(R.id.apply_iv).setOnClickListener {
            if (AppUtils.isLogin(this)) {
                    if (TigerApplication.checkInStatus.value == 2) {
                    requstPermission()
                } else {
                    startActivity(Intent(this, ApplyEnterActivity::class.java))
                }
            }
        }
    }

    /**
     * 0 shows the follow icon and any other value shows the followed icon.
     */
    private fun updateFollowUi(follow: Int) {
        if (follow == 0) {
            findViewById<ImageView>(R.id.follow_iv).setImageResource(R.drawable.topic_follow_icon)
        } else {
            findViewById<ImageView>(R.id.follow_iv).setImageResource(R.drawable.topic_followed_icon)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_topic
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored; only RESULT_OK with the picker's request code is
        // handled.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // request code passed to the picture selector in selectPic()
                PictureConfig.CHOOSE_REQUEST -> {
                    mMediaList = PictureSelector.obtainMultipleResult(data)
                    // One PublishActivity is started per picked item; with maxSelectNum(1) that is
                    // one screen, and tagId is passed as a string here.
                    for (media in mMediaList) {
                        startActivity(Intent().apply {
                            putExtra("path",media.path)
                            putExtra("tagId","$tagId")
                            putExtra("name",findViewById<TextView>(R.id.title_tv).text.toString())
                            setClass(this@TopicActivity, PublishActivity::class.java)
                        })
                    }
                }
            }
        }
    }

    @SuppressLint("WrongConstant")
    private fun requstPermission() {
        // Asks for camera and storage together; the rationale step continues without asking, grant
        // opens the picker, and denial only toasts and logs whether the denial is permanent.
        AndPermission.with(this)
            .runtime()
            .permission(
                "android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE")
            .rationale { _, _, executor ->
                // 如果用户继续：
                executor.execute()
            }
            .onGranted {
                // Permissions are allowed.
                KLog.e(
                    "onGranted")
                selectPic()
            }
            .onDenied {
                ToastUtils.showLong("拒绝权限将不能正常使用")
                if (AndPermission.hasAlwaysDeniedPermission(this, it)) {
                    // 这些权限被用户总是拒绝。
                    KLog.e(
                        "hasAlwaysDeniedPermission")
                } else {
                    KLog.e(
                        "onDenied")
                    // 一些权限被拒绝了。
                }
            }
            .start()
    }
    /**
     * Clearing first means the list passed to selectionMedia is empty, so the gallery opens with
     * nothing preselected.
     */
    private fun selectPic() {
        mMediaList.clear()
        // Request code CHOOSE_REQUEST must match the branch in onActivityResult, or the pick is
        // dropped.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.getInstance())
            .theme(R.style.picture_select_style)
            //masSelectNum 最大图片选择数量 int
            .maxSelectNum(1)
            //minSelectNum 最小图片选择数量 int
            .minSelectNum(1)
            // 每行显示个数 int
            .imageSpanCount(4)
            // 多选 or 单选 CHOOSE_MODE_MULTIPLE or CHOOSE_MODE_SINGLE
            .selectionMode(PictureConfig.MULTIPLE)
            // 是否可预览图片 true or false
            .previewImage(true)
            // 是否显示拍照按钮 true or false
            .isCamera(true)
            // 拍照保存图片格式后缀
            .imageFormat(".png")
            // 是否裁剪 true or false
            .enableCrop(false)
            // 是否压缩 true or false
            .compress(true)
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(true)
            .showCropFrame(false)
            .showCropGrid(false)
            .selectionMedia(mMediaList)
            .previewEggs(false)
            .minimumCompressSize(1024)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }
    companion object {
        /**
         * Stores tagId as an int extra, which the lazy tagId reads; with a null context the intent
         * is built but nothing is started.
         */
        fun goActivity(context: Context?,tagId:Int) {
            val intent = Intent(context, TopicActivity::class.java)
            intent.putExtra("tagId",tagId)
            context?.startActivity(intent)
        }
    }
    /**
     * Removes the subscription created in rxBusSubscriptions.
     */
    override fun onDestroy() {
        super.onDestroy()
        RxSubscriptions.remove(disposable)
    }
    private fun rxBusSubscriptions() {
        // Receives every CommRxBusBean on the default bus; only code 18 with a non-null
        // attentionDynamicBean changes anything, and a repeat message just overwrites the header
        // and state.
        disposable = RxBus.getDefault()
                .toObservable(CommRxBusBean::class.java)
                .subscribe {
                    if (it != null) {
                        if (it.code == 18) {
                            if (it.attentionDynamicBean != null) {
                                attentionDynamicBean = it.attentionDynamicBean
                                // Fills the tag_count format string with totalRecords from the
                                // message.
                                findViewById<TextView>(R.id.count_tv).text =String.format(getString(R.string.tag_count),it.attentionDynamicBean?.totalRecords)
                                ImageLoaderUtils.displayImage(it.attentionDynamicBean?.tagImg, findViewById<CircleImageView>(R.id.user_avatar_iv))
                                findViewById<FolderTextView>(R.id.content_tv).text = it.attentionDynamicBean.tagDescription
                                desc = it.attentionDynamicBean.tagDescription
                                // Sets both the follow field and its icon from followed, so the
                                // next follow tap sends the matching action.
                                follow = it.attentionDynamicBean.followed
                                tagName = it.attentionDynamicBean.tagName
                                findViewById<TextView>(R.id.title_tv).text = tagName
                                updateFollowUi(it.attentionDynamicBean.followed)
                            }
                        }
                    }
                }
        // Registered so onDestroy can remove the same disposable.
        RxSubscriptions.add(disposable)
    }
}

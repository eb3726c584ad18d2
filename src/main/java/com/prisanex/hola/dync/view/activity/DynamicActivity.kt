/*
 * Hosts an AttentionDynamicFragment in a container screen and lets the user publish an image or
 * apply to enter. goActivity puts the clone of the wallpaper list in the shared TigerApplication
 * field and passes position, page, typeId, type and userId as Intent extras, which init reads back
 * to build the fragment. The bottom button checks login and checkInStatus; when the status holds
 * 2, the flow runs requstPermission, then selectPic, then onActivityResult, which opens
 * PublishActivity. Otherwise the button opens ApplyEnterActivity.
 */
package com.prisanex.hola.dync.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.component.viewmodel.BaseViewModel
import com.zallevik.meldanex.tigerobobaselib.extension.addFragment
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.prisanex.hola.R
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.databinding.ActivityContainerBinding
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.main.bean.WallpaperListBean
import com.prisanex.hola.main.ui.fragment.AttentionDynamicFragment
import com.prisanex.hola.utils.AppUtils
import com.prisanex.hola.utils.GlideEngine
import com.prisanex.hola.utils.BeanCloneUtil
import com.yanzhenjie.permission.AndPermission
import kotlinx.android.synthetic.main.activity_dynamic.*

class DynamicActivity : BaseActivity<ActivityContainerBinding, BaseViewModel>() {


    companion object {
        val WALLPAPER_LIST_BEAN = "wallpaper_list_bean"
        val POSITION = "position"
        val PAGE = "page"
        fun goActivity(
            context: Context?,
            wallpaperListBean: WallpaperListBean?,
            position: Int,
            page: Int,
            typeId:Int = 0,
            type: String,
            userId:String) {
            val intent = Intent(context, DynamicActivity::class.java)
            // The list is not put in the Intent but handed over through a static application
            // field, so each launch overwrites whatever an earlier launch stored there.
            TigerApplication.wallpaperBeanList = BeanCloneUtil.clone(wallpaperListBean?.wallpaperListData)
            intent.putExtra(POSITION, position)
            intent.putExtra(PAGE, page)
            // These literal keys must match the reads in init and in the type property.
            intent.putExtra("typeId", typeId)
            intent.putExtra("type", type)
            intent.putExtra("userId", userId)
            // With a null context nothing starts, but the shared list has already been replaced.
            context?.startActivity(intent)
        }
    }
    // Holds the picker's selection: cleared before the picker opens, then replaced by the result
    // in onActivityResult.
    private var mMediaList: MutableList<LocalMedia> = mutableListOf()
    // Read lazily, first in init; it is null if the caller's Intent lacked the extra.
    private val type by lazy { intent.getStringExtra("type")}
    private var wallpaperBeanList: MutableList<WallpaperBean> = mutableListOf()
    override fun getViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_dynamic
    }
    override fun init() {

        val checkInStatus = TigerApplication.checkInStatus
        // The label is chosen once at startup, while the click handler reads the status again, so
        // the action follows the current value even if the label is stale.
        if (checkInStatus.value == 2) {
            apply_tv.text = getString(R.string.publish_pic)
        } else {
            apply_tv.text = getString(R.string.apply)
        }

        // Missing extras fall back to typeId 0, position 0 and page 1.
        val typeId = intent?.getIntExtra("typeId", 0)
        val position = intent?.getIntExtra(POSITION, 0)
        val page = intent?.getIntExtra(PAGE, 1)

        addFragment(
            R.id.fl_container,
            AttentionDynamicFragment.newInstance(typeId, type, position, page, intent?.getStringExtra("userId")))
    }

    override fun initListener() {
        img_back.setOnClickListener {
            finish()
        }
        apply_tv.setOnClickListener {
            // When the user is not logged in, this handler does nothing further.
            if (AppUtils.isLogin(this)) {
                val checkInStatus = TigerApplication.checkInStatus
                if (checkInStatus.value == 2) {
                    requstPermission()
                } else {
                    val intent = Intent()
                    intent.setClass(this, ApplyEnterActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for the picker's request code is handled; cancelled picks are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            mMediaList = PictureSelector.obtainMultipleResult(data)

            // Starts one PublishActivity per picked item; because the picker allows exactly one
            // image, this normally runs once.
            for (mMedia in mMediaList) {
                var intent = Intent()
                intent.putExtra("path", mMedia.path)
                intent.putExtra("tagId", "")
                intent.setClass(this, PublishActivity::class.java)
                startActivity(intent)
            }
        }
    }

    @SuppressLint("WrongConstant")
    private fun requstPermission() {
        // The rationale callback resumes the request at once, so no explanation is shown before
        // the system prompt.
        AndPermission.with(this)
            .runtime()
            .permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
            .rationale { _, _, executor ->
                executor.execute()
            }
            .onGranted {
                KLog.e("onGranted")
                selectPic()
            }
            .onDenied {
                // The toast appears on every denial; the branch below only changes what is logged.
                ToastUtils.showLong("拒绝权限将不能正常使用")
                if (AndPermission.hasAlwaysDeniedPermission(this, it)) {
                    KLog.e("hasAlwaysDeniedPermission")
                } else {
                    KLog.e("onDenied")
                }
            }
            .start()
    }
    private fun selectPic() {
        // Clearing first means the empty list passed to selectionMedia opens the picker with
        // nothing preselected.
        mMediaList.clear()
        // Min and max are both 1, so exactly one image is returned despite MULTIPLE mode. Cropping
        // is off, so the crop settings only matter if enableCrop is turned on. The result comes
        // back to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.getInstance())
            .theme(R.style.picture_select_style)
            .maxSelectNum(1)// 最大图片选择数量
            .minSelectNum(1)
            .imageSpanCount(4)// 每行显示个数
            .selectionMode(PictureConfig.MULTIPLE)// 多选
            .previewImage(true)// 是否可预览图片
            .isCamera(true)// 是否显示拍照按钮
            .imageFormat(".png") // 拍照保存图片格式后缀
            .enableCrop(false)// 是否裁剪
            .compress(true)// 是否压缩
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
            .circleDimmedLayer(true)// 是否圆形裁剪
            .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .selectionMedia(mMediaList)// 是否传入已选图片
            .previewEggs(false)
            .minimumCompressSize(1024)// 小于该大小(kb)的图片不压缩
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }
}

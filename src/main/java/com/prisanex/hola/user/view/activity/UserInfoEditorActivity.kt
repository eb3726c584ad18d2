/*
 * Loads the signed-in user's profile into an editing form, lets the user change avatar, sex,
 * birthday, region, industry and a constellation-only flag, and submits the result through
 * UserViewModel. init builds the date picker and asks for the general config and the user info.
 * Observers then fill the form and build the industry picker when that LiveData arrives. On
 * confirm, a picked avatar file first triggers a token request, and its upload callback calls
 * updateUserInfo with the hosted URL; with no file, updateUserInfo runs at once with an empty
 * avatar. Pickers and dialogs write the fields mFile, sex, birthDate and onlyShowConstellation,
 * and updateUserInfo reads them to build the request map.
 */
package com.prisanex.hola.user.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import com.zallevik.meldanex.tigerobobaselib.utils.StringUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.zallevik.meldanex.tigerobobaselib.utils.loadCircleImage
import com.prisanex.hola.R
import com.prisanex.hola.databinding.ActivityEditUserInfoBinding
import com.prisanex.hola.user.model.GeneralConfigBean
import com.prisanex.hola.user.model.QiniuToken
import com.prisanex.hola.user.model.UserInfoBean
import com.prisanex.hola.user.view.fragment.LoadingDialogFragment
import com.prisanex.hola.user.viewmodel.UserViewModel
import com.prisanex.hola.utils.GlideEngine
import com.prisanex.hola.utils.ImageLoaderUtils
import com.prisanex.hola.utils.QiNiu.QiNiuListener
import com.prisanex.hola.utils.QiNiu.QiNiuUtil
import com.prisanex.hola.utils.TimeUtils
import com.prisanex.hola.view.dialog.BaseDialog
import com.prisanex.hola.view.dialog.CommonDialog
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RequestExecutor
import kotlinx.android.synthetic.main.activity_edit_user_info.*
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class UserInfoEditorActivity : BaseActivity<ActivityEditUserInfoBinding, UserViewModel>() {

    /**
     * Avatar image chosen in the picker; non-null makes the confirm button upload it before
     * sending the profile.
     */
    var mFile: File? = null
    /**
     * Passed to the picker as its preselection and replaced by the picker's result list;
     * showTakePhotoDialog empties it first, so the picker opens with nothing selected.
     */
    var mMediaList: MutableList<LocalMedia> = ArrayList()
    /**
     * Written only by showSexSelectDialog; loading the profile changes the label but not this
     * field, so the "sex" key is sent only after the user picks again.
     */
    var sex = 0   // 0 未选择   1 男  2女
    /**
     * Created on first use; shown right before the token request and dismissed in the upload
     * completion callback.
     */
    private val mLoadingDialogFragment by lazy { LoadingDialogFragment.newInstance("正在上传...") }
    /**
     * Set from the profile or the time picker; while null, no birthday is sent.
     */
    private var birthDate: Date? = null

    /**
     * Taken from the token response and joined with the upload key to form the avatar URL.
     */
    var host: String = ""
    /**
     * Request code for LocationActivity, matched in onActivityResult.
     */
    private val CHECK_LOCATION_REQUEST_CODE = 0x001
    private var trade = ""
    /**
     * Stays null until the general config arrives, so tapping the industry field does nothing
     * before then.
     */
    private var pvOptions: OptionsPickerView<String>? = null
    /**
     * 0 or 1, toggled by its row and always included in the update request.
     */
    private var onlyShowConstellation = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_user_info
    }

    override fun getViewModel(): UserViewModel {
        return UserViewModel()
    }

    /**
     * The time picker is built first so that timePickerView exists before any birthday tap; the
     * two requests fill the form through the observers.
     */
    override fun init() {
        initTimePicker()
        mViewModel.getGeneralConfig()
        mViewModel.requestUserInfo("")
    }

    override fun initObserve() {
        super.initObserve()
        // Fires after requestQiniuToken; the upload key is "android_" plus the stored user_id plus
        // the current millis, e.g. user 42 at time 123 gives "android_42_123".
        mViewModel.qiniuTokeBean.observe(this, Observer<QiniuToken> { token: QiniuToken ->
            host = token.host
            QiNiuUtil.upload(token.token,
                    "android_" + SPUtils.getInstance().getLong("user_id")
                        .toString() + "_" + System.currentTimeMillis()
                        .toString(), mFile, object : QiNiuListener {
                override fun onComplete(key: String) {
                    // Posting through a view queues the dismissal and the request on the UI thread
                    // instead of running them inside the upload callback.
                    nickname_et.post {
                        mLoadingDialogFragment.dismiss()
                        // e.g. host "h" and key "k" give the avatar URL "h/k".
                        updateUserInfo(host + "/" + key)
                    }
                }
            })
        })

        // A false value is ignored and the screen stays open; true closes it and shows the toast.
        mViewModel.success.observe(this, Observer<Boolean> {
            if (it) {
                finish()
                ToastUtils.showLong("更新成功")
            }
        })

        // A null config is skipped; each non-null emission rebuilds the industry picker from its
        // trades list.
        mViewModel.generalConfigBean.observe(this, Observer<GeneralConfigBean?> {
            it?.let {
                initOptionPicker(it.trades)
            }
        })


        // Copies the loaded profile into the views; fields that are empty in the profile leave
        // their views untouched.
        mViewModel.userInfoBean.observe(this, Observer<UserInfoBean?> { userInfoBean ->
            KLog.e("test")
            userInfoBean?.let {
                desc_et.setText(userInfoBean.signature)
                nickname_et.setText(userInfoBean.userName)
                ImageLoaderUtils.displayImage(userInfoBean.userImg, user_avatar_iv)
                // The constellation label and its toggle appear only when a birthday exists.
                if (StringUtils.isNotBlank(userInfoBean.birthday)) {
                    birthDate = TimeUtils.getTimeToData(userInfoBean.birthday)
                    birthday_select_tv.setText(
                            TimeUtils.getDateToFormatString(
                                    TimeUtils.getTimeToData(userInfoBean.birthday),
                                    "yyyy年MM月dd日"
                            )
                    )

                    // The flag is read only inside the birthday branch, so a profile without a
                    // birthday leaves it at 0.
                    onlyShowConstellation = userInfoBean.onlyShowConstellation
                    if (onlyShowConstellation == 0) {
                        select_show_constellation_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0, 0, R.drawable.select_icon, 0
                        )
                    } else {
                        select_show_constellation_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0, 0, R.drawable.selected_icon, 0
                        )
                    }

                    constellation_tv.visibility = View.VISIBLE
                    select_show_constellation_tv.visibility = View.VISIBLE

                    // Date.month is zero-based (0 = January) and Date.date is the day of month;
                    // both are passed to TimeUtils.constellation unchanged, in the same way as the
                    // time picker callback does.
                    constellation_tv.setText(
                            birthDate?.month?.let { month ->
                                birthDate?.date?.let { day -> TimeUtils.constellation(month, day) }
                            }
                    )
                }
                // 1 shows male, any other non-zero value shows female, and 0 leaves the label as
                // it is.
                if (userInfoBean.sex != 0) {
                    sex_select_tv.setText(
                            if (userInfoBean.sex == 1) "男" else "女"
                    )
                }
                if (!TextUtils.isEmpty(userInfoBean.city)) {
                    district_select_tv.setText(userInfoBean.city)
                }

                if (!TextUtils.isEmpty(userInfoBean.trade)) {
                    industry_select_tv.setText(userInfoBean.trade)
                }
            }

        })
    }

    override fun initListener() {
        super.initListener()
        back_iv.setOnClickListener {
            finish()
        }

        // With a new avatar the update waits for token, upload and callback; otherwise it is sent
        // right away without an image.
        sure_iv.setOnClickListener {
            if (mFile != null) {//先上传图片
                mLoadingDialogFragment.show(supportFragmentManager, "avatar")

                mViewModel.requestQiniuToken()
            } else {
                updateUserInfo("")
            }
        }

        photo_iv.setOnClickListener { requstPermission() }

        sex_select_tv.setOnClickListener { showSexSelectDialog() }
        // Opens the picker on the current birthday if one is known; otherwise it keeps its last
        // date, which starts as today.
        birthday_select_tv.setOnClickListener {
            if (birthDate != null) {
                val calendar = Calendar.getInstance()
                calendar.time = birthDate
                timePickerView?.setDate(calendar)
            }
            timePickerView?.show()
        }

        // The chosen region comes back in onActivityResult under CHECK_LOCATION_REQUEST_CODE.
        district_select_tv.setOnClickListener {
            val intent = Intent(this, LocationActivity::class.java)
            startActivityForResult(intent, CHECK_LOCATION_REQUEST_CODE)
        }

        industry_select_tv.setOnClickListener {
            pvOptions?.show()
        }

        // Flips between 0 and 1 and swaps the end icon to match; the value is sent on the next
        // confirm.
        select_show_constellation_tv.setOnClickListener {
            if (onlyShowConstellation == 0) {
                onlyShowConstellation = 1
                select_show_constellation_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, R.drawable.selected_icon, 0
                )
            } else {
                onlyShowConstellation = 0
                select_show_constellation_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, R.drawable.select_icon, 0
                )
            }
        }
    }

    /**
     * Builds a partial update: each text or value goes into the map only when it is non-empty or
     * set, except onlyShowConstellation, which is always sent. For example, with only a nickname
     * "A" typed and no new avatar, the map holds userName "A", the flag, and any values already
     * shown in the other fields.
     */
    fun updateUserInfo(userAvatar: String) {
        val infoMap: HashMap<String, Any> = HashMap()

        if (!TextUtils.isEmpty(userAvatar))
            infoMap["userImg"] = userAvatar

        if (!TextUtils.isEmpty(desc_et.text.toString()))
            infoMap["signature"] = desc_et.text.toString()

        if (!TextUtils.isEmpty(nickname_et.text.toString()))
            infoMap["userName"] = nickname_et.text.toString()

        if (sex != 0)
            infoMap["sex"] = sex

        if (birthDate != null) {
            // The date is sent as "yyyy.MM.dd", which differs from the "yyyy年MM月dd日" format shown
            // in the view.
            infoMap["birthday"] = TimeUtils.getDateToFormatString(birthDate, "yyyy.MM.dd")
        }
        if (!TextUtils.isEmpty(industry_select_tv.text.toString()))
            infoMap["trade"] = industry_select_tv.text.toString()

        // The whole label text is sent, so after a three-level region pick it holds the joined
        // "country-city-province" string, not the city alone.
        if (!TextUtils.isEmpty(district_select_tv.text.toString()))
            infoMap["city"] = district_select_tv.text.toString()


        infoMap["onlyShowConstellation"] = onlyShowConstellation

        mViewModel.requestChangeUserInfo(infoMap)
    }

    private var timePickerView: TimePickerView? = null
    /**
     * Allows dates from 1 January 1900 (Calendar months are zero-based, so 0 is January) up to the
     * moment of building, and starts on that moment. A selection stores the date, writes the label
     * and shows the constellation row.
     */
    private fun initTimePicker() {
        //时间选择器
        val startDate = Calendar.getInstance()
        startDate.set(1900, 0, 1)
        val endDate = Calendar.getInstance()
        timePickerView = TimePickerBuilder(this
        ) { date, v ->
            birthDate = date
            birthday_select_tv.setText(TimeUtils.getDateToFormatString(date, "yyyy年MM月dd日"))
            constellation_tv.visibility = View.VISIBLE
            select_show_constellation_tv.visibility = View.VISIBLE
            constellation_tv.text = TimeUtils.constellation(date.month, date.date)
        }
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .build()
    }

    /**
     * 显示dialog
     */
    fun showTakePhotoDialog() {
        // Clearing the list means neither picker opens with an earlier image already selected.
        if (mMediaList.isNotEmpty()) {
            mMediaList.clear()
        }

        CommonDialog.newInstance()
            .setLayoutId(R.layout.dialog_take_photo)//设置dialog布局文件id
            .setConvertListener(object : BaseDialog.ViewConvertListener {
                override fun convertView(holder: BaseDialog.ViewHolder, dialog: BaseDialog) {
                    // Both buttons request a single image, cropped with a circular dimmed layer
                    // and compressed, and return it to onActivityResult.
                    holder.setOnClickListener(R.id.take_photo_tv, View.OnClickListener {
                        dialog.dismiss()
                        // Camera and gallery both return request code CHOOSE_REQUEST, which
                        // onActivityResult handles the same way.
                        PictureSelector.create(this@UserInfoEditorActivity)
                            .openCamera(PictureMimeType.ofImage()) // 单独拍照，也可录像或也可音频 看你传入的类型是图片或者视频
                            .imageEngine(GlideEngine.getInstance())
                            .maxSelectNum(1)// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .previewImage(true)// 是否可预览图片
                            .enableCrop(true)// 是否裁剪
                            .compress(true)// 是否压缩
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                            .circleDimmedLayer(true)
                            .showCropFrame(false)
                            .showCropGrid(false)
                            .selectionMedia(mMediaList)
                            .previewEggs(false)
                            .minimumCompressSize(512)
                            .forResult(PictureConfig.CHOOSE_REQUEST)
                    })

                    // Gallery mode also offers a camera tile and saves photos taken there as .png.
                    holder.setOnClickListener(R.id.photo_album_tv, View.OnClickListener {
                        dialog.dismiss()
                        PictureSelector.create(this@UserInfoEditorActivity)
                            .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .imageEngine(GlideEngine.getInstance())
                            .theme(R.style.picture_select_style)//主题样式
                            .maxSelectNum(1)// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .selectionMode(PictureConfig.SINGLE)
                            .previewImage(true)// 是否可预览图片 true or false
                            .isCamera(true)// 是否显示拍照按钮 true or false
                            .imageFormat(".png")// 拍照保存图片格式后缀
                            .enableCrop(true)
                            .compress(true)// 是否压缩 true or false
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                            .circleDimmedLayer(true)//裁剪为圆形
                            .showCropFrame(false)//是否显示裁剪框边框
                            .showCropGrid(false)//是否显示裁剪框网格
                            .selectionMedia(
                                mMediaList
                            )// 是否传入已选图片 List<LocalMedia> list
                            .previewEggs(false)// 预览图片时 是否增强左右滑动效果
                            .minimumCompressSize(512)
                            .forResult(PictureConfig.CHOOSE_REQUEST)
                    })

                    // Cancel only closes the dialog.
                    holder.setOnClickListener(R.id.cancel_tv, View.OnClickListener { v: View? ->
                        dialog.dismiss()
                    })
                }
            })
            .setOutCancel(false)//点击dialog外是否可取消
            .show(supportFragmentManager)
    }

    /**
     * Reuses the photo dialog layout and relabels its first two buttons as male and female; each
     * button stores the code 1 or 2 and sets the label.
     */
    fun showSexSelectDialog() {
        CommonDialog.newInstance()
            .setLayoutId(R.layout.dialog_take_photo)//设置dialog布局文件id
            .setConvertListener(object : BaseDialog.ViewConvertListener {
                override fun convertView(holder: BaseDialog.ViewHolder, dialog: BaseDialog) {
                    holder.setText(R.id.take_photo_tv, "男")
                    holder.setText(R.id.photo_album_tv, "女")
                    holder.setOnClickListener(R.id.take_photo_tv) {
                        dialog.dismiss()
                        sex = 1
                        sex_select_tv.text = "男"
                    }
                    holder.setOnClickListener(R.id.photo_album_tv) {
                        dialog.dismiss()
                        sex = 2
                        sex_select_tv.text = "女"
                    }
                    holder.setOnClickListener(R.id.cancel_tv) {
                        dialog.dismiss()
                    }
                }
            })
            .setOutCancel(false)//点击dialog外是否可取消
            .show(supportFragmentManager)
    }

    /**
     * Results other than RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片、视频、音频选择结果回调
                mMediaList = PictureSelector.obtainMultipleResult(data)
                //设置选中的图片
                for (media in mMediaList) {
                    // The cropped path is used when cropping happened; if several items came back,
                    // the last one becomes the avatar file.
                    mFile = File(if (media.isCut) media.cutPath else media.path)
                    user_avatar_iv.loadCircleImage(Uri.fromFile(mFile))
                }
            } else if (requestCode == CHECK_LOCATION_REQUEST_CODE) {
                KLog.e("CHECK_LOCATION_REQUEST_CODE")
                // A missing or empty list leaves the region label unchanged.
                val locations = data?.getStringArrayListExtra("key_list_location")
                if (!locations.isNullOrEmpty()) {
                    updateLocationData(locations)
                }
            }
        }
    }

    /**
     * Joins up to the first three entries with "-", e.g. ["X","Y","Z"] gives "X-Y-Z", and any
     * entries after the third are ignored. A single entry gives just "X".
     */
    private fun updateLocationData(locationList: List<String>) {
        val infoMap: MutableMap<String, String> = HashMap()
        var locationText = ""
        var i = 0
        val size = locationList.size
        while (i < size) {
            if (i == 0) {
                locationText = locationList[i]
                infoMap["country"] = locationList[i] //国家
            }
            if (i == 1) {
                locationText = "$locationText-${locationList[i]}"
                infoMap["city"] = locationList[i] //地级市
            }
            if (i == 2) {
                locationText = "$locationText-${locationList[i]}"
                infoMap["province"] = locationList[i] //省
            }
            i++
        }
        district_select_tv.text = locationText
    }

    @SuppressLint("WrongConstant")
    private fun requstPermission() {
        // Asks for camera and storage access at once. The rationale step continues the request
        // right away without showing anything, and the photo dialog opens only when all the
        // permissions are granted.
        AndPermission.with(this)
            .runtime()
            .permission(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .rationale(object : Rationale<List<String?>?> {
                override fun showRationale(
                    context: Context,
                    data: List<String?>?,
                    executor: RequestExecutor
                ) {
                    executor.execute()
                }
            })
            .onGranted(object : Action<List<String?>?> {
                override fun onAction(data: List<String?>?) {
                    showTakePhotoDialog()
                    KLog.e("onGranted")
                }

            })

            .onDenied(object : Action<List<String?>?> {
                override fun onAction(data: List<String?>?) {
                    ToastUtils.showLong("拒绝权限将不能正常使用")
                    // A toast is shown on every denial; the check only chooses which log line
                    // follows.
                    if (AndPermission.hasAlwaysDeniedPermission(this@UserInfoEditorActivity, data)) {
                        KLog.e("hasAlwaysDeniedPermission")
                    } else {
                        KLog.e("onDenied")
                    }
                }


            })
            .start()
    }

    /**
     * Builds a one-column picker over trades; the chosen index is read from the same list to set
     * the industry label.
     */
    private fun initOptionPicker(trades: List<String>) {
        //选项选择器
        pvOptions = OptionsPickerBuilder(
            this,
            OnOptionsSelectListener { options1,
                                      option2,
                                      options3,
                                      v ->
                industry_select_tv.text = trades[options1]
            }
        )
            .setOptionsSelectChangeListener(object : OnOptionsSelectChangeListener {
                override fun onOptionsSelectChanged(options1: Int, options2: Int, options3: Int) {
                }
            })
            .build()

        // Loading the list after build() is what gives the picker its options; without this call
        // it would have none to show.
        pvOptions?.setPicker(trades)


    }
}

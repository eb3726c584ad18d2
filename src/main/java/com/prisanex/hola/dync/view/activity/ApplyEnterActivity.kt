/*
 * Runs an application form that collects an introduction of at least 20 characters, one or more
 * category tags, two sample images, a phone number with a verification code and a protocol
 * checkbox, then sends them through ApplyEnterViewModel. Each picked image is uploaded with
 * QiNiuUtil as soon as it is chosen, using the host and token that UserViewModel delivers. submit
 * sends the request only once both upload URLs exist. publishFlag joins the two paths: submit sets
 * it after validation, and whichever upload finishes last calls submit again. When the global
 * check-in status is 1, 2 or 3, the form is hidden and only a status line is shown.
 */
package com.prisanex.hola.dync.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.zallevik.meldanex.tigerobobaselib.utils.loadImage
import com.prisanex.hola.R
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.comm.base.CommWebActivity
import com.prisanex.hola.databinding.ActivityApplyEnterBinding
import com.prisanex.hola.dync.model.SettleInConfigBean
import com.prisanex.hola.dync.view.adapter.ApplyCategoryAdapter
import com.prisanex.hola.user.view.fragment.LoadingDialogFragment
import com.prisanex.hola.user.viewmodel.ApplyEnterViewModel
import com.prisanex.hola.user.viewmodel.LoginViewModel
import com.prisanex.hola.user.viewmodel.UserViewModel
import com.prisanex.hola.utils.AppUtils
import com.prisanex.hola.utils.FontUtils
import com.prisanex.hola.utils.QiNiu.QiNiuListener
import com.prisanex.hola.utils.QiNiu.QiNiuUtil
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import kotlinx.android.synthetic.main.activity_apply_enter.*
import java.io.File
import java.util.HashMap

class ApplyEnterActivity:BaseActivity<ActivityApplyEnterBinding,ApplyEnterViewModel>() {
    /**
     * Shown by submit right after the request is sent, and dismissed by the success observer
     * whether the request succeeded or not.
     */
    private val mLoadingDialogFragment: LoadingDialogFragment by lazy {
        LoadingDialogFragment.newInstance("正在上传...")
    }
    private var applyCategoryAdapter = ApplyCategoryAdapter()
    /**
     * Built but not started in init. It starts only when the send-message LiveData reports true,
     * and onDestroy cancels it and clears it.
     */
    private var countDownTimer: CountDownTimer? = null
    private val loginViewModel: LoginViewModel by lazy { LoginViewModel() }
    private val userViewModel: UserViewModel by lazy { UserViewModel() }
    /**
     * Set by the pic_one or pic_two click before the permission request, and read again in
     * onActivityResult to choose the slot, so it must stay unchanged until the picker returns.
     */
    private var currentPosition = 0;//当前选择的示例图片位置
    private var selectProtocol = false
    /**
     * Holds tag ids in the order they were selected. Toggling keeps it in step with each item's
     * select flag, so an id appears at most once.
     */
    private val selectCategoryList = arrayListOf<String>()
    /**
     * Local files chosen in the picker. submit checks these, not the uploaded URLs, for the
     * samples-required rule.
     */
    private var exampleOnePath:File? = null
    private var exampleTwoPath:File? = null
    /**
     * Filled by the qiniuTokeBean observer and stay empty until that response arrives.
     */
    private var host = ""
    private var token = ""
    /**
     * Uploaded URLs built as "$host/$key". Each is empty while its upload is pending or before any
     * image is picked.
     */
    private var exampleOne = ""
    private var exampleTwo = ""
    /**
     * True once submit has passed validation, so upload callbacks know the user is waiting to
     * submit. Reset to false when the request fails.
     */
    private var publishFlag = false
    /**
     * Null until the config response arrives, so the copy and protocol clicks pass null before
     * then.
     */
    private var settleInConfigBean:SettleInConfigBean? = null

    override fun getViewModel(): ApplyEnterViewModel = ApplyEnterViewModel()

    override fun getLayoutId(): Int  = R.layout.activity_apply_enter

    override fun init() {
        countDownTimerStart()
        category_rv.adapter =applyCategoryAdapter
        // Four-column vertical staggered grid for the category tags.
        category_rv.layoutManager= StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL)
        var protocol_msg = getString(R.string.apply_protol)
        val spannableString = FontUtils.setStringColor(9, 13, protocol_msg, resources.getColor(R.color.color_00D1AC))
        protocol_tv.text = spannableString

        // For 1, 2 and 3, updateCheckStatus hides the form and status_tv shows a status-specific
        // string and color. Only status 1 formats checkInTime into the text. Status 0 and any
        // other value leave the form editable.
        when(TigerApplication.checkInStatus.value){
            0->{

            }
            1->{
                updateCheckStatus()
                status_tv.setTextColor(resources.getColor(R.color.color_00D1AC))
                status_tv.text = String.format(getString(R.string.apply_check_checking),TigerApplication.checkInTime)
            }
            2->{
                updateCheckStatus()
                status_tv.setTextColor(resources.getColor(R.color.color_00D1AC))
                status_tv.text = getString(R.string.apply_check_success)
            }
            3->{
                updateCheckStatus()
                status_tv.text = getString(R.string.apply_check_fail)
                status_tv.setTextColor(resources.getColor(R.color.color_FF9800))
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        // All four loads are fired before their observers are attached. The results still arrive
        // because LiveData delivers the latest value to a new observer.
        mViewModel.requestLables(2)
        mViewModel.requestSettleInConfig()
        userViewModel.requestQiniuToken()
        mViewModel.success.observe(this, Observer {
            if (it){
                // Setting the global status to 1 means a later visit to this screen opens in the
                // status view rather than the form.
                TigerApplication.checkInStatus.value = 1
                finish()
            }else{
                // Clearing the flag stops a pending upload callback from resending a request that
                // just failed.
                publishFlag = false
            }
            mLoadingDialogFragment.dismiss()
        })
        mViewModel.settleInConfigBean.observe(this, Observer {
            settleInConfigBean = it
            apply_kefu_info_tv.text = String.format(getString(R.string.apply_kefu_info),it.serviceQQ)
        })
        mViewModel.lablesBeanList.observe(this, Observer {
            applyCategoryAdapter.setNewData(it)
        })
        // The countdown, and with it the disabled code button, begins only after the view model
        // reports that the message was sent.
        loginViewModel.sendMsgFromLoginLiveData.observeForever {
            if (it){
                countDownTimer?.start()
            }
        }
        userViewModel.qiniuTokeBean.observe(this, Observer {
            host = it.host
            token = it.token
        })
    }

    override fun initListener() {
        super.initListener()
        select_iv.setOnClickListener {
            // The icon shows the state after the toggle: if it was selected, the unselected icon
            // is set.
            if (selectProtocol){
                select_iv.setImageResource(R.drawable.select_icon)
            }else{
                select_iv.setImageResource(R.drawable.selected_icon)
            }
            selectProtocol = !selectProtocol
        }

        protocol_upload_tv.setOnClickListener {
            //用户上传协议
            var intent = Intent(this, CommWebActivity::class.java)
            intent.putExtra("web_url", "http://activity.uploads.example/ugc/#/")
            intent.putExtra("web_title", "《Hola用户上传协议》")
            startActivity(intent)
        }

        back_iv.setOnClickListener {
            finish()
        }

        sure_tv.setOnClickListener {
            submit()
        }

        pic_one.setOnClickListener {
            currentPosition = 0
            requstPermission()
        }

        pic_two.setOnClickListener {
            currentPosition = 1
            requstPermission()
        }

        applyCategoryAdapter.setOnItemClickListener { adapter, view, position ->
            applyCategoryAdapter.data[position].run {
                select = !select
                if (select){
                    selectCategoryList.add(tagId)
                }else{
                    selectCategoryList.remove(tagId)
                }
            }
            applyCategoryAdapter.notifyItemChanged(position)
        }

        get_ver_code_tv.setOnClickListener {
            // Only emptiness is checked here. The number format is left to the server.
            if (TextUtils.isEmpty(phone_et.text.toString())){
                ToastUtils.showLong("手机号码不能为空")
                return@setOnClickListener
            }
            loginViewModel.requestPhoneSendMsgNetWork(phone_et.text.toString())
        }

        copy_iv.setOnClickListener {
            ToastUtils.showShort("复制成功~")
            AppUtils.copy(this,settleInConfigBean?.serviceQQ)
        }

        protocol_tv.setOnClickListener {
            //入驻协议说明
            var intent = Intent(this, CommWebActivity::class.java)
            intent.putExtra("web_url", settleInConfigBean?.settleInProtocol)
            intent.putExtra("web_title", "协议说明")
            startActivity(intent)
        }

        desc_et.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?,start: Int,count: Int,after: Int) {
            }

            override fun onTextChanged(s: CharSequence?,start: Int,before: Int,count: Int){
                //文本改变回调
                desc_count_tv.text = "${s?.length.toString()}/100"
            }

        })
    }

    /**
     * Uploads the file for slot 0 or 1. On completion it stores the URL, and if the other slot
     * already has a URL and submit has validated, it calls submit to send the request.
     */
    private fun uploadPic(position: Int) {
        if (position == 0){
            // Cleared first, so that during a re-pick the other slot's callback cannot submit with
            // this slot's old URL.
            exampleOne = ""
            // The key is a prefix plus user_id plus "_" plus the current millis. For example, user
            // 42 at millis 123456 gives "android_sample142_123456", so repeat picks get distinct
            // keys.
            QiNiuUtil.upload(token, "android_sample1"+ SPUtils.getInstance().getLong("user_id") + "_" + System.currentTimeMillis(), exampleOnePath
                , object : QiNiuListener {
                override fun onComplete(key: String?) {
                    exampleOne = "$host/$key"
                    // Only the upload that finishes second triggers submit, and only if the user
                    // has already pressed the button.
                    if (!TextUtils.isEmpty(exampleTwo) && publishFlag){
                        submit()
                    }
                }
            })
        }else{
            exampleTwo = ""
            QiNiuUtil.upload(token, "android_sample2"+ SPUtils.getInstance().getLong("user_id") + "_" + System.currentTimeMillis(), exampleTwoPath
                , object : QiNiuListener {
                override fun onComplete(key: String?) {
                    exampleTwo = "$host/$key"
                    if (!TextUtils.isEmpty(exampleOne) && publishFlag){
                        submit()
                    }
                }
            })
        }
    }

    /**
     * Checks the fields in a fixed order and toasts the first failure. It then marks publishFlag
     * and sends the request only if both uploads are done. If not, the last upload callback calls
     * this method again.
     */
    private fun submit() {
        if (desc_et.text.toString().length < 20){
            ToastUtils.showLong("个人介绍不能少于20个字符")
            return
        }
        if (selectCategoryList.size <= 0){
            ToastUtils.showLong("擅长的拍摄领域不能为空")
            return
        }
        if (exampleOnePath == null || exampleTwoPath == null){
            ToastUtils.showLong("作品示例不能为空")
            return
        }
        if (TextUtils.isEmpty(phone_et.text.toString())){
            ToastUtils.showLong("手机号码不能为空")
            return
        }
        if (TextUtils.isEmpty(ver_code_et.text.toString())){
            ToastUtils.showLong("验证码不能为空")
            return
        }
        if (!selectProtocol){
            ToastUtils.showLong("请勾选我已阅读并同意《Hola用户上传协议》")
            return
        }

        // Set before the upload check so that a callback arriving later resubmits without another
        // tap.
        publishFlag = true
        // Returns without feedback while uploads are pending. No loading dialog is shown until the
        // request is actually sent.
        if (TextUtils.isEmpty(exampleOne) || TextUtils.isEmpty(exampleTwo)){
            return
        }
        //拼接擅长的类型
        var labelIds = ""
        // Joins the ids with commas and no trailing comma, so ["3","7"] becomes "3,7". The list
        // cannot be empty here because of the earlier check.
        for ((index, data) in selectCategoryList.withIndex()) {
            labelIds += if (index == selectCategoryList.size - 1) {
                data
            } else {
                "$data,"
            }
        }
        val map: MutableMap<String, Any> = HashMap()
        map["introduce"] = desc_et.text.toString()
        map["goodAt"] = labelIds
        map["example_1"] = exampleOne
        map["example_2"] = exampleTwo
        map["phoneNumber"] = phone_et.text.toString()
        map["captchaCode"] = ver_code_et.text.toString()
        mViewModel.requestSettleIn(map)
        mLoadingDialogFragment.show(supportFragmentManager,"申请入驻")
    }

    private fun countDownTimerStart() {
        // Lasts 60 s with a tick each second. The label shows whole seconds left, for example
        // 59500 ms / 1000 = 59, and the button stays disabled until onFinish restores its text.
        countDownTimer = object : CountDownTimer(1000 * 60, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                get_ver_code_tv.isEnabled = false
                get_ver_code_tv.text=String.format(getString(R.string.count_down_time),millisUntilFinished/1000)
            }

            override fun onFinish() {
                get_ver_code_tv.isEnabled =true
                get_ver_code_tv.text=getString(R.string.register_get_verification_code_replay)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer!=null){
            countDownTimer?.cancel()
        }
        countDownTimer = null
    }

    @SuppressLint("WrongConstant")
    private fun requstPermission() {
        // Asks for camera and storage permissions. The rationale callback continues the request at
        // once. On grant the image picker opens. On denial the user sees a toast and only the log
        // records whether the denial is permanent.
        AndPermission.with(this)
            .runtime()
            .permission(
                Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .rationale { context, data, executor ->
                executor.execute()
            }
            .onGranted(object : Action<List<String?>> {
                override fun onAction(data: List<String?>) {
                    //立即执行
                    selectPic()
                    KLog.e("onGranted")
                }
            })
            .onDenied(object : Action<List<String?>> {
                override fun onAction(data: List<String?>) {
                    //请求权限失败
                    ToastUtils.showLong("拒绝权限将不能正常使用")
                    if (AndPermission.hasAlwaysDeniedPermission(this@ApplyEnterActivity, data)) {
                        KLog.e("hasAlwaysDeniedPermission")
                    } else {
                        KLog.e("onDenied")
                    }
                }
            })
            .start()
    }


    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {

        super.onActivityResult(requestCode, resultCode, intent)
        // 188 is the request code that selectPic uses. Any other result is ignored.
        if (resultCode == RESULT_OK && requestCode == 188) {//选择相册
            if (intent == null) return
            //得到图片的全路径
            val uri = intent.data
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            // Resolves the picked content URI to a file path through the MediaStore DATA column.
            // An empty path ends the method without changing any state.
            val actualimagecursor = contentResolver.query(uri!!, proj, null, null, null)
            actualimagecursor!!.moveToFirst()
            val actual_image_column_index =
                actualimagecursor.getColumnIndex(MediaStore.Images.Media.DATA)
            val file_path = actualimagecursor.getString(actual_image_column_index)
            actualimagecursor.close()
            if (!TextUtils.isEmpty(file_path)) {
                val file = File(file_path)
                val absolutePath = file.absolutePath
                KLog.e("file " + file.absolutePath)
                // A substring test on the whole path, so any path containing ".mp3" or ".mp4"
                // anywhere is rejected before the slot is updated.
                if (absolutePath.contains(".mp3") || absolutePath.contains(".mp4")) {
                    KLog.e("不能上传音视频")
                    ToastUtils.showLong("不能上传音视频")
                    return
                }
                // The file goes into the slot chosen by currentPosition. The preview replaces the
                // placeholder icon, and the upload starts immediately.
                if (currentPosition == 0){
                    exampleOnePath = file
                }else{
                    exampleTwoPath = file
                }
                loadImage((if (currentPosition == 0) pic_one else pic_two), Uri.fromFile(file))
                (if (currentPosition == 0) add_pic_one else add_pic_two).visibility = View.GONE
                uploadPic(currentPosition)
            }
        }
    }

    private fun selectPic() {
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // 188 is the request code that onActivityResult checks for, so the two values must change
        // together.
        startActivityForResult(pickIntent, 188)
    }

    /**
     * Hides every form section, the protocol controls and the submit button, leaving only
     * status_tv visible for the check-in states.
     */
    private fun updateCheckStatus() {
        status_tv.visibility = View.VISIBLE
        title_one_tv.visibility = View.GONE
        title_two_tv.visibility = View.GONE
        title_three_tv.visibility = View.GONE
        title_four_tv.visibility = View.GONE
        desc_layout.visibility = View.GONE
        category_rv.visibility = View.GONE
        pic_one_layout.visibility = View.GONE
        pic_two_layout.visibility = View.GONE
        phone_layout.visibility = View.GONE
        verification_code_layout.visibility = View.GONE
        apply_kefu_info_tv.visibility = View.GONE
        copy_iv.visibility = View.GONE
        sure_tv.visibility = View.GONE
        select_iv.visibility = View.GONE
        protocol_upload_tv.visibility = View.GONE
    }

}

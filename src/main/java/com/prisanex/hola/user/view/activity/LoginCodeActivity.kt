/*
 * Runs the code step of a phone login: the user types a code for the number passed in as the
 * "phone" extra, and the screen submits it to LoginViewModel once exactly six characters are
 * present. As the user types, six TextViews show the entered characters one per box. A 60-second
 * CountDownTimer is created and started in init and keeps the resend button disabled while it
 * counts. A successful resend reported by the view model restarts the timer, and onDestroy cancels
 * it. When the view model reports a login success, the screen records a tracking event and closes
 * both itself and LoginActivity.
 */
package com.prisanex.hola.user.view.activity

import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import com.zallevik.meldanex.tigerobobaselib.base.AppManager
import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.umeng.socialize.UMShareAPI
import com.prisanex.hola.R
import com.prisanex.hola.databinding.ActivityLoginCodeBinding
import com.prisanex.hola.track.TrackerUtil
import com.prisanex.hola.user.view.LoginActivity
import com.prisanex.hola.user.viewmodel.LoginViewModel
import com.prisanex.hola.utils.KeyBoardUtils
import com.prisanex.hola.track.TrackConstants

/**
 * 登录
 */
class LoginCodeActivity : BaseActivity<ActivityLoginCodeBinding, LoginViewModel>() {

    override fun getViewModel(): LoginViewModel {
        return LoginViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_code
    }

    /**
     * Number read from the launching Intent's "phone" extra in init, then used for both the resend
     * request and the login request.
     */
    private var phone: String? = null

    /**
     * The timer must be built by countDownTimerStart before start() is called, since start() goes
     * through the non-null assertion on the field; starting it here disables the resend button for
     * the first 60 seconds the screen is open.
     */
    override fun init() {
        phone = intent.getStringExtra("phone")
        countDownTimerStart()
        countDownTimer!!.start()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.login_wechat_iv).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                mViewModel.setWechatClick(this@LoginCodeActivity)
            }
        })
        //唤起键盘
        findViewById<EditText>(R.id.verification_code).postDelayed({
            KeyBoardUtils.openInputMethod(findViewById(R.id.verification_code))
        }, 200)

        // Fires on any value posted to loginSuccess; the event is tracked before closing, and
        // LoginActivity is also closed through AppManager, so Back does not return to the earlier
        // login screen.
        mViewModel.loginSuccess.observe(this, Observer {

            val event = HashMap<String, String>()
            event[TrackConstants.LOGIN_TYPE_VAR] = "手机号"
            TrackerUtil.trackEvent(this, TrackConstants.LOGIN, event)
            finish()
            AppManager.getAppManager().finishActivity(LoginActivity::class.java)
        })

        // Each successful send starts the 60-second window again; a failed send leaves the button
        // as it is.
        mViewModel.sendMsgFromLoginLiveData.observe(this, Observer {
            //成功获取验证码
            if (it) countDownTimer!!.start()
        })

        // While the timer runs, onTick keeps this view disabled, so this listener only takes
        // effect after onFinish enables it again.
        findViewById<ShapeView>(R.id.count_down_time_sv).setOnClickListener {
            //重复获取验证码
            mViewModel.requestPhoneSendMsgNetWork(phone.toString())
        }

        //监听验证码
        findViewById<EditText>(R.id.verification_code).addTextChangedListener(object :
            TextWatcher {
            // Logs only; all handling of the entered characters happens in onTextChanged.
            override fun afterTextChanged(s: Editable) {
                KLog.e("afterTextChanged s $s")
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Copies the first n characters into the six boxes and clears the rest, where n is the
            // field's current length; typing "123" fills boxes 1 to 3 and empties 4 to 6. A length
            // above six matches no branch and leaves the boxes as they were.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                KLog.e("onTextChanged s $s start $start count $count")
                when (findViewById<EditText>(R.id.verification_code).text.length) {
                    0 -> {
                        findViewById<TextView>(R.id.input_code_1).text = ""
                        findViewById<TextView>(R.id.input_code_2).text = ""
                        findViewById<TextView>(R.id.input_code_3).text = ""
                        findViewById<TextView>(R.id.input_code_4).text = ""
                        findViewById<TextView>(R.id.input_code_5).text = ""
                        findViewById<TextView>(R.id.input_code_6).text = ""
                    }
                    1 -> {
                        findViewById<TextView>(R.id.input_code_1).text = s[0].toString()
                        findViewById<TextView>(R.id.input_code_2).text = ""
                        findViewById<TextView>(R.id.input_code_3).text = ""
                        findViewById<TextView>(R.id.input_code_4).text = ""
                        findViewById<TextView>(R.id.input_code_5).text = ""
                        findViewById<TextView>(R.id.input_code_6).text = ""
                    }
                    2 -> {
                        findViewById<TextView>(R.id.input_code_1).text = s[0].toString()
                        findViewById<TextView>(R.id.input_code_2).text = s[1].toString()
                        findViewById<TextView>(R.id.input_code_3).text = ""
                        findViewById<TextView>(R.id.input_code_4).text = ""
                        findViewById<TextView>(R.id.input_code_5).text = ""
                        findViewById<TextView>(R.id.input_code_6).text = ""
                    }
                    3 -> {
                        findViewById<TextView>(R.id.input_code_1).text = s[0].toString()
                        findViewById<TextView>(R.id.input_code_2).text = s[1].toString()
                        findViewById<TextView>(R.id.input_code_3).text = s[2].toString()
                        findViewById<TextView>(R.id.input_code_4).text = ""
                        findViewById<TextView>(R.id.input_code_5).text = ""
                        findViewById<TextView>(R.id.input_code_6).text = ""
                    }
                    4 -> {
                        findViewById<TextView>(R.id.input_code_1).text = s[0].toString()
                        findViewById<TextView>(R.id.input_code_2).text = s[1].toString()
                        findViewById<TextView>(R.id.input_code_3).text = s[2].toString()
                        findViewById<TextView>(R.id.input_code_4).text = s[3].toString()
                        findViewById<TextView>(R.id.input_code_5).text = ""
                        findViewById<TextView>(R.id.input_code_6).text = ""
                    }
                    5 -> {
                        findViewById<TextView>(R.id.input_code_1).text = s[0].toString()
                        findViewById<TextView>(R.id.input_code_2).text = s[1].toString()
                        findViewById<TextView>(R.id.input_code_3).text = s[2].toString()
                        findViewById<TextView>(R.id.input_code_4).text = s[3].toString()
                        findViewById<TextView>(R.id.input_code_5).text = s[4].toString()
                        findViewById<TextView>(R.id.input_code_6).text = ""
                    }
                    6 -> {
                        findViewById<TextView>(R.id.input_code_1).text = s[0].toString()
                        findViewById<TextView>(R.id.input_code_2).text = s[1].toString()
                        findViewById<TextView>(R.id.input_code_3).text = s[2].toString()
                        findViewById<TextView>(R.id.input_code_4).text = s[3].toString()
                        findViewById<TextView>(R.id.input_code_5).text = s[4].toString()
                        findViewById<TextView>(R.id.input_code_6).text = s[5].toString()
                    }
                }
                // Every change that leaves exactly six characters sends a login request, so
                // deleting and retyping the last digit submits again.
                if (s.length == 6) {
                    mViewModel.requestPhoneLoginNetWork(
                        phone.toString(),
                        findViewById<EditText>(R.id.verification_code).text.toString()
                    )
                }
            }
        })

        //返回
        findViewById<AppCompatImageView>(R.id.img_back).setOnClickListener {
            finish()
        }
    }

    /**
     * Null until init builds it and again after onDestroy; every use except the one in onDestroy
     * asserts that it is non-null.
     */
    private var countDownTimer: CountDownTimer? = null

    //倒计时
    private fun countDownTimerStart() {
        // 60 000 ms in total with one tick every 1 000 ms; the label shows whole seconds by
        // integer division, so 45 300 ms left reads as 45. Calling start() again on this same
        // object restarts the full minute.
        countDownTimer = object : CountDownTimer(60000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                findViewById<ShapeView>(R.id.count_down_time_sv).isEnabled = false
                findViewById<ShapeView>(R.id.count_down_time_sv).text =
                    String.format(getString(R.string.count_down_time), millisUntilFinished / 1000)
            }

            // Re-enables the button and replaces the countdown text with the resend prompt; in
            // this class, only this callback ever enables the button.
            override fun onFinish() {
                findViewById<ShapeView>(R.id.count_down_time_sv).isEnabled = true
                findViewById<ShapeView>(R.id.count_down_time_sv).text =
                    getString(R.string.register_get_verification_code_replay)
            }
        }
    }

    /**
     * Cancels pending ticks so that no callback writes to views after the Activity is destroyed,
     * then drops the reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    /**
     * Passes every result on to UMShareAPI after the base class has handled it, so that requests
     * started through that SDK can complete.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}

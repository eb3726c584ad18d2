/*
 * Phone-number login screen: it checks the number, asks LoginViewModel to send a code, and on
 * success saves the number and opens LoginCodeActivity. It also starts WeChat login through the
 * view model and opens the user agreement in CommWebActivity. Views are reached through synthetic
 * properties, and the view model is bound through data binding in init. The screen closes as soon
 * as loginSuccess emits.
 */
package com.prisanex.hola.user.view

import android.content.Intent

import androidx.lifecycle.Observer

import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.utils.RegexUtils
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.prisanex.hola.R
import com.prisanex.hola.comm.base.CommWebActivity
import com.prisanex.hola.databinding.ActivityLoginBinding
import com.prisanex.hola.user.view.activity.LoginCodeActivity
import com.prisanex.hola.user.viewmodel.LoginViewModel
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>() {

    override fun getViewModel(): LoginViewModel {

        return LoginViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun init() {

        // Binds the view model to the layout's data binding variable
        mBinding.setVariable(3, mViewModel)


    }

    override fun initListener() {


        login_wechat_iv.setOnClickListener {
            mViewModel.setWechatClick(this)
        }

        img_back.setOnClickListener {


            finish()
        }


        get_code_sv.setOnClickListener {


            // If the simple mobile check fails, a toast is shown and no request is sent, so empty
            // input never reaches the network.
            if (!RegexUtils.isMobileSimple(phone_et.text.toString())) {
                ToastUtils.showLong("手机号码格式错误")
            } else {
                mViewModel.requestPhoneSendMsgNetWork(phone_et.text.toString())
            }

        }

        // Any emission closes the screen, and the emitted value is not inspected.
        mViewModel.loginSuccess.observe(this, Observer {


            finish()


        })

        // Only a true value continues. The number is read from the field again at that moment and
        // is then saved and passed on.
        mViewModel.sendMsgFromLoginLiveData.observe(this, Observer {

            if (it) {
                SPUtils.getInstance().put("mobile", phone_et.text.toString())
                val intent = Intent(this, LoginCodeActivity::class.java)
                // LoginCodeActivity receives the number under the "phone" key.
                intent.putExtra("phone", phone_et.text.toString())
                startActivity(intent)

            }

        })


        user_protocol_tv.setOnClickListener {


            // The page address and title are passed as the web_url and web_title extras.
            val intent = Intent()
            intent.putExtra("web_url", "http://terms.example")
            intent.putExtra("web_title", "用户协议")
            intent.setClass(this, CommWebActivity::class.java)
            startActivity(intent)
        }
    }
}

/*
 * Shows a feedback form: a fixed contact value is displayed and can be copied, and the suggestion
 * field shows a live character count. Submit checks that both the suggestion and contact fields
 * are non-empty before asking UserViewModel to send them along with the stored user id. When the
 * view model's success LiveData emits, the screen opens FeedbackRecordActivity and closes itself.
 */
package com.prisanex.hola.user.view.activity

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.prisanex.hola.R
import com.prisanex.hola.comm.listener.SimpleTextWatcher
import com.prisanex.hola.databinding.ActivityFeedbackBinding
import com.prisanex.hola.user.view.FeedbackRecordActivity
import com.prisanex.hola.user.viewmodel.UserViewModel
import com.prisanex.hola.utils.AppUtils

class MyFeedBackActivity : BaseActivity<ActivityFeedbackBinding, UserViewModel>()  {
    /**
     * The same value feeds the text shown in init and the clipboard copy, so changing it here
     * changes both.
     */
    val qqInfo = "1234567890"
    override fun getViewModel(): UserViewModel {
        return UserViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun init() {
        findViewById<TextView>(R.id.kefu_qq_tv).setText(String.format(getString(R.string.kefu_qq),qqInfo))

    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.copy_iv).setOnClickListener {
            ToastUtils.showShort("复制成功~")
            AppUtils.copy(this@MyFeedBackActivity, qqInfo)

        }
        findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            finish()
        }

        findViewById<ShapeView>(R.id.submit_tv).setOnClickListener {
            // The suggestion is checked before the contact, so each tap reports only the first
            // empty field; the text is not trimmed, so spaces count as filled.
            if (findViewById<EditText>(R.id.suggest_et).text.toString().isEmpty()){
                ToastUtils.showLong("请填写反馈和建议")
            }else if (findViewById<EditText>(R.id.contact_et).text.toString().isEmpty()){
                ToastUtils.showLong("请填写联系方式")
            }else{
                // The user id is read as a Long from SPUtils and passed as a string, followed by
                // the contact and then the suggestion.
                mViewModel.requestSuggestNetWork(SPUtils.getInstance().getLong("user_id").toString(),
                    findViewById<EditText>(R.id.contact_et).text.toString(),
                    findViewById<EditText>(R.id.suggest_et).text.toString(),)
            }
        }
        mViewModel.success.observe(this,object :Observer<Boolean> {
            // Runs on any emitted value, including false or null, and leaves for the record list,
            // going back to the one this form was opened from, if any.
            override fun onChanged(t: Boolean?) {
                startActivity(Intent(this@MyFeedBackActivity,FeedbackRecordActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                finish()
            }
        })
        findViewById<EditText>(R.id.suggest_et).addTextChangedListener(object :SimpleTextWatcher(){
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Shows the live length over 200, so 37 characters reads "37/200"; this listener
                // only displays the count and does not cut the text.
                findViewById<TextView>(R.id.length_tv).setText("${s.length}/200")
            }
        })
    }
}

/*
 * Opens a screen that shows a title and a description handed over as Intent extras. goActivity
 * stores both strings under the keys "desc" and "title". The lazy properties read them back the
 * first time init touches them, and init puts them into the two TextViews. initListener makes the
 * back image close the screen.
 */
package com.prisanex.hola.dync.view.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.component.viewmodel.BaseViewModel
import com.prisanex.hola.R
import com.prisanex.hola.databinding.ActivityTopicDescBinding

/**
 * 专题描述页
 */
class TopicDescActivity : BaseActivity<ActivityTopicDescBinding,BaseViewModel>() {

    companion object{
        fun goActivity(context: Context?,desc:String,title:String){
            // A null context makes the method return without starting anything. The extra keys
            // must match the ones read below.
            val intent= Intent(context ?: return,TopicDescActivity::class.java)
            intent.putExtra("desc",desc)
            intent.putExtra("title",title)
            context?.startActivity(intent)
        }

    }
    /**
     * Being lazy, this reads the launch intent only on first use. A missing extra yields null,
     * which leaves the TextView empty.
     */
    private val desc:String? by lazy { intent.getStringExtra("desc") }
    private val titleValue:String? by lazy { intent.getStringExtra("title") }
    override fun getLayoutId(): Int {
        return R.layout.activity_topic_desc
    }

    override fun init() {
        findViewById<TextView>(R.id.title_tv).text=titleValue
        findViewById<TextView>(R.id.desc_tv).text=desc
    }

    override fun getViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun initListener() {
        findViewById<AppCompatImageView>(R.id.img_back).setOnClickListener { finish() }
    }
}

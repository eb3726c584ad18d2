package com.zallevik.meldanex.tigerobobaselib.component.activity

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zallevik.meldanex.tigerobobaselib.base.AppManager
import com.zallevik.meldanex.tigerobobaselib.component.viewmodel.BaseViewModel
import com.zallevik.meldanex.tigerobobaselib.utils.statusbar.StatusBarUtil

/**
 * 描述：activity 基类. onCreate sets the content from getLayoutId (bound into mBinding when the
 * layout is a data-binding layout), takes mViewModel from getViewModel, then runs init,
 * initListener, initObserve and getData in that order.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mViewModel: VM

    // Left unset when the layout has no <layout> root. The binding is never cast here, so a
    // subclass whose B does not match its layout only fails if it reads mBinding.
    lateinit var mBinding: B

    private var blackStatusBarText = true

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): VM

    abstract fun init()

    open fun initListener() {}

    open fun initObserve() {}

    open fun getData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.getAppManager().addActivity(this)
        DataBindingUtil.setContentView<B>(this, getLayoutId())?.let { mBinding = it }
        applyStatusBarTextColor()
        mViewModel = getViewModel()
        init()
        initListener()
        initObserve()
        getData()
    }

    /**
     * Dark (true, the default) or light status-bar text. May be called before super.onCreate, which
     * then applies it, or later, which applies it at once.
     */
    fun setBlackStatusBarTextColor(black: Boolean) {
        blackStatusBarText = black
        if (window?.peekDecorView() != null) applyStatusBarTextColor()
    }

    private fun applyStatusBarTextColor() {
        StatusBarUtil.setStatusBarTextColorDark(this, blackStatusBarText, Color.BLACK)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.getAppManager().removeActivity(this)
    }
}

package com.zallevik.meldanex.tigerobobaselib.component.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.zallevik.meldanex.tigerobobaselib.component.viewmodel.BaseViewModel

/**
 * 描述：fragment 基类. The content comes from getLayoutId (bound into mBinding when the layout is a
 * data-binding layout); once the view exists, mViewModel is taken from getViewModel and init,
 * initListener, initObserve and getData run in that order.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    lateinit var mViewModel: VM

    // Left unset when the layout has no <layout> root; never cast here (see BaseActivity).
    lateinit var mBinding: B

    val binding: B get() = mBinding

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): VM

    abstract fun init()

    open fun initListener() {}

    open fun initObserve() {}

    open fun getData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<B>(inflater, getLayoutId(), container, false)
        if (binding == null) return inflater.inflate(getLayoutId(), container, false)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        load()
    }

    internal fun load() {
        mViewModel = getViewModel()
        init()
        initListener()
        initObserve()
        getData()
    }
}

package com.zallevik.meldanex.tigerobobaselib.component.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.zallevik.meldanex.tigerobobaselib.component.viewmodel.BaseViewModel

/**
 * A BaseFragment that loads (getViewModel, init, initListener, initObserve, getData) only once its
 * view exists and it is shown, i.e. after setUserVisibleHint(true) as a pager page.
 */
abstract class LazyFragment<B : ViewDataBinding, VM : BaseViewModel> : BaseFragment<B, VM>() {

    /** True once the load has run. */
    var isInit = false
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (userVisibleHint) loadOnce()
    }

    /**
     * A hint that arrives after the view exists loads on the next message, so that a subclass
     * checking isInit after super.setUserVisibleHint leaves the first load to getData.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && !isInit) view?.post { if (userVisibleHint) loadOnce() }
    }

    private fun loadOnce() {
        if (isInit || view == null) return
        isInit = true
        load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isInit = false
    }
}

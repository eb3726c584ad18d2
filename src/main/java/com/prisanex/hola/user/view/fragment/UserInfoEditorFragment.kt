/*
 * Sets up the user-info editing screen with only its layout and a plain BaseViewModel. init and
 * initListener are empty, so nothing is loaded and no listeners are attached beyond what the
 * layout declares.
 */
package com.prisanex.hola.user.view.fragment

import com.zallevik.meldanex.tigerobobaselib.component.fragment.BaseFragment
import com.zallevik.meldanex.tigerobobaselib.component.viewmodel.BaseViewModel
import com.prisanex.hola.R
import com.prisanex.hola.databinding.FragmentUserinfoEditorBinding

/**
 * 用户信息编辑界面
 */
class UserInfoEditorFragment : BaseFragment<FragmentUserinfoEditorBinding, BaseViewModel>() {
    override fun getViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun init() {
    }

    override fun initListener() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_userinfo_editor
    }
}

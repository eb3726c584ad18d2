package com.zallevik.meldanex.tigerobobaselib.component.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallevik.meldanex.tigerobobaselib.R
import com.zallevik.meldanex.tigerobobaselib.component.widget.KtViewHolder

/**
 * 描述：data-binding adapter. Each row is inflated through DataBindingUtil and its binding is kept
 * on the row's root view, where KtViewHolder.binding reads it.
 */
abstract class BaseKAdapter<T, K : KtViewHolder>(layoutResId: Int, data: List<T>?) :
    BaseQuickAdapter<T, K>(layoutResId, data) {

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(mLayoutInflater, layoutResId, parent, false)
            ?: return super.getItemView(layoutResId, parent)
        binding.root.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun createBaseViewHolder(view: View): K = KtViewHolder(view) as K
}

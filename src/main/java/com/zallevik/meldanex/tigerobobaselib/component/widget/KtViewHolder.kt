/*
 * A holder for BaseQuickAdapter lists that returns the data binding stored as a tag on its item
 * view.
 */
package com.zallevik.meldanex.tigerobobaselib.component.widget

import android.view.View

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseViewHolder
import com.zallevik.meldanex.tigerobobaselib.R

/**

 * *描述：kt的viewholder
 */

class KtViewHolder(view: View) : BaseViewHolder(view) {
    //获得itemView的databinding
    val binding: ViewDataBinding
        get() {

            // The cast throws if no binding was stored under this tag.
            return itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
        }
}

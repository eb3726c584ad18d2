/*
 * Binds each label item to a ShapeView chip showing its content. Stroke and text colors depend on
 * the item's select flag: a selected item uses one color for both, and an unselected one gets a
 * darker stroke and grey text. The stroke width stays at 1 dp in both cases.
 */
package com.prisanex.hola.dync.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.prisanex.hola.R
import com.prisanex.hola.user.model.LablesBean

/**
 *  分类列表
 */
class ApplyCategoryAdapter : BaseQuickAdapter<LablesBean, BaseViewHolder> (R.layout.item_apply_category){
    override fun convert(helper: BaseViewHolder, item: LablesBean?)=helper.run {
        val tv=getView<ShapeView>(R.id.category_tv)
        tv.text=item?.content

        // This throws if the item or its select flag is null, so every bound item needs select
        // set.
        if(item?.select!!){
            tv.setSv_strokeColor(tv.resources.getColor(R.color.color_00D1AC))
            tv.setSv_strokeWidth(ScreenUtils.dip2px(1f).toInt())
            tv.setTextColor(tv.resources.getColor(R.color.color_00D1AC))
        }else{
            tv.setSv_strokeColor(tv.resources.getColor(R.color.color_272B33))
            tv.setSv_strokeWidth(ScreenUtils.dip2px(1f).toInt())
            tv.setTextColor(tv.resources.getColor(R.color.color_A8A8A8))

        }


        // Makes the run block evaluate to Unit, which matches convert's return type for this
        // expression body.
        Unit
    }
}

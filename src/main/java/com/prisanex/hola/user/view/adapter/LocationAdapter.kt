package com.prisanex.hola.user.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prisanex.hola.R
import com.prisanex.hola.user.model.LocationBean

//地区列表adapter
class LocationAdapter : BaseQuickAdapter<LocationBean, BaseViewHolder>(R.layout.item_location) {
    override fun convert(helper: BaseViewHolder, item: LocationBean?) {
        // The whole row (content_ll) is the click target the location fragments listen to.
        helper.setText(R.id.name_tv, item?.label)
            .addOnClickListener(R.id.content_ll)
    }
}

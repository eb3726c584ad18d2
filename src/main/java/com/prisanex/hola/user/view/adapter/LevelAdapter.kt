/*
 * Shows each level's name with a start-side icon chosen by its levelId.
 */
package com.prisanex.hola.user.view.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.prisanex.hola.R
import com.prisanex.hola.user.model.LevelDetail

//等级adapter
class LevelAdapter() : BaseQuickAdapter<LevelDetail, BaseViewHolder>(R.layout.item_level) {
    override fun convert(helper: BaseViewHolder, item: LevelDetail?) {

        helper.setText(R.id.level_tv,item?.levelName)

        // Writes every bound level name to the log at error level.
        KLog.e("item?.levelName "+item?.levelName)

        // levelId 2 gets status_pass_icon. Any other id, or a null item, gets v_icon, for example
        // levelId 1 shows v_icon.
        helper.getView<TextView>(R.id.level_tv).setCompoundDrawablesRelativeWithIntrinsicBounds(if (item?.levelId == 2) R.drawable.status_pass_icon else R.drawable.v_icon, 0, 0, 0);

    }
}

/*
 * Binds each Emoji's content text into an item_emoji row, one row per entry in a single-type list.
 */
package com.prisanex.hola.dync.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prisanex.hola.R
import com.prisanex.hola.main.bean.Emoji

class EmojiAdapter : BaseQuickAdapter<Emoji, BaseViewHolder>(R.layout.item_emoji) {

    override fun convert(helper: BaseViewHolder, item: Emoji?) {
        helper.setText(R.id.emoji_tv, item?.content)
    }
}

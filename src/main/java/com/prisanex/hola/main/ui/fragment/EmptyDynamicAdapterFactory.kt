/*
 * Function object that returns a new DynamicAdapter over an empty mutable WallpaperBean list on
 * each call.
 */
package com.prisanex.hola.main.ui.fragment

import com.prisanex.hola.dync.view.adapter.DynamicAdapter
import com.prisanex.hola.main.bean.WallpaperBean

internal object EmptyDynamicAdapterFactory : () -> DynamicAdapter {
    override fun invoke() = DynamicAdapter(mutableListOf<WallpaperBean>())

}

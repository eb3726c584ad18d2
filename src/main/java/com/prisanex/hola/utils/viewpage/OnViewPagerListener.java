package com.prisanex.hola.utils.viewpage;

/**
 * Callbacks for a paging view: first page ready, page hidden, page shown, and vertical scroll.
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成（第0个）
     */
    void onInitComplete();

    /**
     * 释放（隐藏的）
     *
     * @param isNext   是否是向下翻页
     * @param position 索引
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中（显示的）
     */
    void onPageSelected(int position, boolean isBottom);

    void scrollVerticallyBy(int dy);
}

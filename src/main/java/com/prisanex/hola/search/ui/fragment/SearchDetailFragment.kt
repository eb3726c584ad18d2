/*
 * Shows a paged, three-column grid of wallpaper search results for a search word and a logo word,
 * both read from the fragment's arguments. getData starts the first query through
 * SearchViewModel.search, and the searchList observer merges each returned page into the adapter.
 * It either replaces the items on refresh or appends them on load-more, and the fields page and
 * isRefresh record which case applies. Pull-to-refresh, the adapter's load-more callback and a
 * matching bus event all re-enter search. An RxBus subscription made in init patches shown items
 * in place when events arrive, and onDestroy releases it.
 */
package com.prisanex.hola.search.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.bus.RxSubscriptions
import com.zallevik.meldanex.tigerobobaselib.component.fragment.BaseFragment
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.prisanex.hola.R
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.databinding.FragmentSearchDetailBinding
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.main.bean.WallpaperWrapBean
import com.prisanex.hola.search.ui.adapter.SearchImgAdapter
import com.prisanex.hola.search.viewmodel.SearchViewModel
import com.prisanex.hola.utils.BeanCloneUtil
import com.prisanex.hola.view.SpaceItemDecoration
import com.prisanex.hola.wallpaper.view.WallpaperNewActivity
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SearchDetailFragment : BaseFragment<FragmentSearchDetailBinding, SearchViewModel>() {

    companion object {
        private const val SEARCH_WORD = "search_word"
        private const val LOGO_WORD = "logo_word"

        /**
         * Builds the fragment with both words stored in its arguments. The lazy fields below read
         * them back on first use, so the arguments must be set before those fields are touched.
         */
        fun newInstance(searchWord: String, logoWord: String): SearchDetailFragment {
            val fragment = SearchDetailFragment()
            val bundle = Bundle()
            bundle.putString(SEARCH_WORD, searchWord)
            bundle.putString(LOGO_WORD, logoWord)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * isRefresh decides whether the next result replaces the list or is appended to it. page is
     * the 1-based page number sent with each query.
     */
    private var isRefresh = true
    private var page = 1

    private val originSearchWord by lazy { arguments?.getString(SEARCH_WORD)?:"" }
    /**
     * A missing logo word, or one equal to the literal in the condition, is sent as an empty
     * string. Any other value passes through unchanged.
     */
    private val logoWord by lazy { if ("全部"==(arguments?.getString(LOGO_WORD))) "" else (arguments?.getString(LOGO_WORD)?:"") }
    private val searchAdapter: SearchImgAdapter by lazy { SearchImgAdapter(R.layout.item_sort_detail, emptyList<WallpaperBean>()) }

    /**
     * Holds the word of the last query, and search compares against it to detect a new word.
     */
    private var key = ""
    private var disposable: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_detail
    }

    override fun getViewModel(): SearchViewModel {
        return SearchViewModel()
    }

    override fun getData() {
        // key is set to the original word before search is called, so the word-change check sees
        // no change. The first query therefore keeps the initial page 1 and replace mode.
        key = originSearchWord
        search(key)
    }

    override fun init() {
        rxBusSubscriptions()
        initAdapter()
    }

    fun search(word: String) {
        // Items are cleared, and paging starts again at page 1, only when the key changes, so a
        // refresh or next page for the same key keeps them until the result arrives.
        if(word!=this.key){
            isRefresh = true
            page = 1
            searchAdapter.data.clear()
        }
        this.key =word
        // Pages are requested 21 items at a time, and the observer relies on the same 21 to detect
        // the last page.
        mViewModel.search(this.key,logoWord,page, 21)
    }

    override fun initListener() {
        // Resets to page 1 in replace mode here, because search only does this itself when the
        // word changes.
        mBinding.swipeRefreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { 
            isRefresh = true
            page = 1
            search(key)
        })

        // Load-more fires when the list is scrolled to within 9 items of its end. Each call
        // advances page and appends the result.
        searchAdapter.preLoadNumber = 9
        searchAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            isRefresh = false
            page += 1
            search(key)
        },mBinding.rvList)

        searchAdapter.setOnItemClickListener { adapter, view, position ->
            TigerApplication.wallpaperBeanList = BeanCloneUtil.clone(searchAdapter.data)
            KLog.e("logoWord "+logoWord)
            WallpaperNewActivity.goActivity(context,true,position,"搜索","6$logoWord")
        }

        mViewModel.searchList.observe(this, Observer<WallpaperWrapBean<WallpaperBean>> {
            // Every result stops the refresh spinner, whatever triggered the query.
            mBinding.swipeRefreshLayout.isRefreshing = false
            if(it.totalRecords > 0) {
                mBinding.tipsTv.visibility = View.VISIBLE
                mBinding.tipsTv.text = "已为您找到${it.totalRecords}张图片"
            } else {
                mBinding.tipsTv.visibility = View.GONE
            }
            // An empty page that arrives after items are already shown turns load-more off.
            if(it.dataList.isEmpty()&&!searchAdapter.data.isEmpty()){
                searchAdapter.setEnableLoadMore(false)
            }
            if (isRefresh) {
                searchAdapter.setNewData(it.dataList)
            } else {
                searchAdapter.addData(it.dataList)
                searchAdapter.loadMoreComplete()
            }
            // Load-more is switched off when the list holds all records or a page comes back
            // short. For example, 50 records arrive as pages of 21, 21 and 8. After the third
            // page, 50 >= 50 and 8 < 21, so no further requests are made.
            if(searchAdapter.data.size>=it.totalRecords||it.dataList.size< 21){
                searchAdapter.setEnableLoadMore(false)
            }

            // The shared empty layout is shown only when nothing has been loaded at all.
            if(searchAdapter.data.isEmpty()){
                searchAdapter.setEmptyView(R.layout.layout_empty_comm, mBinding.rvList)
            }
        })

    }

    private fun initAdapter() {
        mBinding.rvList.layoutManager = GridLayoutManager(context, 3)
        mBinding.rvList.setHasFixedSize(true)
        // Converts 4dp to pixels for the gaps between grid cells.
        val decoration = SpaceItemDecoration(ScreenUtils.dip2px(4f).toInt())
        mBinding.rvList.addItemDecoration(decoration)
        mBinding.rvList.adapter = searchAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the bus subscription made in init, so events stop reaching this fragment
        // after it is destroyed.
        RxSubscriptions.remove(disposable)
    }

    // Keeps the shown items in sync with like, follow and comment events from other screens
    private fun rxBusSubscriptions() {
        disposable = RxBus.getDefault()
                .toObservable(CommRxBusBean::class.java)
                .subscribe(object : Consumer<CommRxBusBean> {
                    override fun accept(bean: CommRxBusBean?) {
                        bean?.let {
                            // Code 35 sets the like state of the one item whose id matches
                            // commString. It moves likeCount by one, copies likedUsers, and stops
                            // the loop at the first match.
                            if (bean.code == 35) {
                                for (i in 0.until(searchAdapter.data.size)) {
                                    val dataBean = searchAdapter.data[i]
                                    if (dataBean.id == bean.commString) {
                                        KLog.e("dataBean.commentContent " + bean.commentContent)
                                        if (bean.isLiked) {
                                            dataBean.likeCount = dataBean.likeCount + 1
                                            dataBean.like = 1
                                        } else {
                                            dataBean.likeCount = dataBean.likeCount - 1
                                            dataBean.like = 0
                                        }
                                        dataBean.likedUsers = bean.likedUsers
                                        break
                                    }
                                }
                            } else if (bean.code == 30) {
                                for(i in 0.until(searchAdapter.data.size)){
                                    val dataBean = searchAdapter.data[i]
                                    // Code 30 updates the followed flag on every item by the
                                    // matching user, so the loop has no break and covers several
                                    // items by the same user.
                                    if(dataBean?.userInfo?.userId.toString()==bean.userId){
                                        dataBean.userInfo.followed = if(bean.isFollowed) 1 else 0
                                    }
                                }
                            } else if (bean.code == 39) {
                                KLog.e("CommRxBusCode.COMMEN_DEL")
                                // Code 39 lowers commentCount by one on each item whose id
                                // matches.
                                for (i in 0.until(searchAdapter.data.size)) {
                                    val dataBean = searchAdapter.data[i]
                                    if (dataBean.id == bean.commString) {
                                        dataBean.commentCount = dataBean.commentCount - 1
                                    }
                                }
                            } else if (bean.code == 38) {
                                for (i in 0.until(searchAdapter.data.size)) {
                                    val dataBean = searchAdapter.data[i]
                                    if (dataBean.id == bean.commString) {
                                        KLog.e("dataBean.commentContent " + bean.commentContent)
                                        // Code 38 puts the new comment first in the matching
                                        // item's comment list and raises its count.
                                        dataBean.commentList.add(0,bean.commentContent)
                                        dataBean.commentCount = dataBean.commentCount + 1
                                        break
                                    }
                                }
                            } else if (bean.code == 44
                                    && bean.commString == "6$logoWord") {
                                KLog.e("REFRESH_WALLPAPER SEARCH_DETAIL")
                                // A code-44 event carrying this fragment's tag loads the next page
                                // in append mode, the same way the load-more callback does.
                                isRefresh = false
                                page += 1
                                search(key)
                            }
                        }
                    }
                })
        RxSubscriptions.add(disposable)

    }

}

/*
 * Runs the wallpaper search screen: a text box, clickable tags of past and trending searches, and
 * a grid of trending images. Every search path goes through search(), which stores the term in
 * key, logs a tracking event and asks SearchViewModel for results. The searchList observer then
 * reads that same key to record history and open the result screen. History is kept in memory in
 * historyList and saved to SPUtils as a JSON string array. An RxBus subscription patches like,
 * follow and comment counts on the loaded trending images and is released in onDestroy.
 */
package com.prisanex.hola.search.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.bus.RxSubscriptions
import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.prisanex.hola.R
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.comm.base.CommRouterActivity
import com.prisanex.hola.comm.base.CommWebActivity
import com.prisanex.hola.databinding.ActivitySearchBinding
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.main.ui.dialogfragment.RandomDialogFragment
import com.prisanex.hola.search.model.SearchHotWordBean
import com.prisanex.hola.search.ui.adapter.SearchHotImgAdapter
import com.prisanex.hola.search.viewmodel.SearchViewModel
import com.prisanex.hola.track.TrackerUtil
import com.prisanex.hola.utils.AppUtils
import com.prisanex.hola.utils.FontUtils
import com.prisanex.hola.utils.KeyBoardUtils
import com.prisanex.hola.view.CustomWallpaperPopupWindow
import com.prisanex.hola.view.SpaceItemDecoration
import com.prisanex.hola.wallpaper.view.WallpaperNewActivity
import com.prisanex.hola.track.TrackConstants
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import io.reactivex.disposables.Disposable

class SearchActivity : BaseActivity<ActivitySearchBinding, SearchViewModel>() {
    private  var disposable: Disposable? = null
    private var historyTagAdapter: TagAdapter<String>? = null
    private var hotTagAdapter: TagAdapter<SearchHotWordBean>? = null
    /**
     * Last searched term, set by search() and the search icon. The searchList observer and the
     * urge request read it, so both act on the newest search rather than on what is typed now.
     */
    private  var key="";

    /**
     * Starts empty. The hotImgList observer fills it with at most six images.
     */
    private val hotAdapter: SearchHotImgAdapter by lazy {
        SearchHotImgAdapter(R.layout.item_wallpaper_feed, emptyList())
    }

    private var historyList: ArrayList<String> = ArrayList()
    private var hotList: ArrayList<SearchHotWordBean> = ArrayList()


    /**
     * Converts historyList to and from the JSON array stored under "search_history_list".
     */
    val gson= Gson()

    override fun getViewModel(): SearchViewModel =SearchViewModel()

    /**
     * The RxBus subscription is set up before the requests start, and the adapters exist before
     * any tag or image data can reach them.
     */
    override fun init() {
        rxBusSubscriptions()
        initRequest()
        initAdapter()
        initHistoryFlowLayout()
        initHotFlowLayout()
        initAiRandomUi()



    }
    fun initAiRandomUi(){
        // Puts the stored "remain_random" count into the string template. Characters from index 9
        // to the end are then colored.
        val countText=String.format(this.resources.getString(R.string.randon_count), SPUtils.getInstance().getInt("remain_random"))
        val spannable = FontUtils.setStringColor(9, countText.length,countText,
                resources.getColor(R.color.color_FF9800))
        KLog.e("countText "+countText.length)
        findViewById<TextView>(R.id.random_ai_count_tv).setText(spannable)
    }

    fun initHotFlowLayout() {

        // Only one tag can be selected at a time. Clicks are handled by each tag's own TextView
        // listener.
        mBinding.hotFlowLayout.setMaxSelectCount(1)
        hotTagAdapter = object : TagAdapter<SearchHotWordBean>(hotList) {

            override fun getView(parent: FlowLayout, position: Int, item: SearchHotWordBean): View {

                val view: View = LayoutInflater.from(this@SearchActivity).inflate(
                    R.layout.flow_item_search_hot, mBinding.hotFlowLayout, false
                )
                val tv = view.findViewById<TextView>(R.id.tv)

                val iv = view.findViewById<ImageView>(R.id.iv)

                tv.setText(item.word)
                // The icon is shown only when fire equals 1. Any other value hides it.
                if(item.fire==1){
                    iv.visibility=View.VISIBLE
                }else{
                    iv.visibility=View.GONE
                }
                tv.setOnClickListener {
                    if(TextUtils.isEmpty(item.url)){
                        search(item.word, "热词")
                    }else{
                        if(item.url.contains("https://")|| item.url.contains("http://")){
                            val intent = Intent()
                            intent.putExtra("web_title", item.word)
                            intent.putExtra("web_url", item.url)
                            intent.setClass(this@SearchActivity, CommWebActivity::class.java)
                            startActivity(intent)
                        }else{
                            CommRouterActivity.goActivity(this@SearchActivity, item.url)
                        }

                    }



                }
                return view
            }

        }
        mBinding.hotFlowLayout.adapter = hotTagAdapter


    }

    fun initHistoryFlowLayout() {
        // An empty stored string is never parsed, so a first launch starts with an empty list.
        var historyStr=SPUtils.getInstance().getString("search_history_list")
        if(historyStr.length>0){
            var array= gson.fromJson(historyStr, Array<String>::class.java)
            if(array!=null){
                historyList.addAll(array)
            }
        }

        // The history title row stays hidden until addHistoryData adds a first entry.
        if (historyList.isEmpty()) {
            mBinding.searchTitleLayout.visibility = View.GONE
        }
        mBinding.historyFlowLayout.setMaxSelectCount(1)


        historyTagAdapter = object : TagAdapter<String>(historyList) {

            override fun getView(parent: FlowLayout, position: Int, item: String): View {

                val view: View = LayoutInflater.from(this@SearchActivity).inflate(
                    R.layout.flow_item_search_history, mBinding.historyFlowLayout, false
                )
                val tv = view.findViewById<TextView>(R.id.tv)
                tv.setText(item)
                // A tapped history tag runs a fresh search with source "历史". Because the term is
                // already in the list, it keeps its place.
                tv.setOnClickListener { search(item, "历史") }
                return view
            }

        }
        mBinding.historyFlowLayout.adapter = historyTagAdapter


    }


    override fun initListener() {
        findViewById<TextView>(R.id.random_ai_count_tv).setOnClickListener {
            // The dialog opens only for logged-in users. Closing it re-reads the remaining count
            // so the label stays current.
            if(AppUtils.isLogin(this@SearchActivity)){
                 RandomDialogFragment.newInstance().setDismissListener(object : RandomDialogFragment.OnDismissListener {
                     override fun onDismiss() {
                         initAiRandomUi()
                     }
                 }).show(supportFragmentManager, "Ai猜你喜欢")
            }
        }

        // Posting waits until the field is attached, so the keyboard opens on the text box when
        // the screen appears.
        mBinding.searchEt.post {
            KeyBoardUtils.showKeyboard(this@SearchActivity, mBinding.searchEt)
        }


        mBinding.searchIv.setOnClickListener {
            search(mBinding.searchEt.text.toString(), "输入")
        }
        // Only the keyboard's search action starts a search. Returning true marks the action as
        // handled.
        mBinding.searchEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(mBinding.searchEt.text.toString(), "输入")
                true
            } else {
                false
            }
        }
        mBinding.backIv.setOnClickListener {
            onBackPressed()
        }
        // Saving the cleared list writes "[]", so the history stays empty on the next launch.
        mBinding.clearAllTv.setOnClickListener {
            historyList.clear();
            historyTagAdapter?.notifyDataChanged()
            mBinding.searchTitleLayout.visibility = View.GONE
            saveHistoryList()
        }

        // setOnClickListener keeps only the last listener, so this one runs on a tap. Empty text
        // is ignored, and otherwise the text becomes key before the search.
        mBinding.searchIv.setOnClickListener {
            key=mBinding.searchEt.text.toString()
            if(key.length>0){
                search(key, "输入")
            }


        }


        mBinding.urgeTv.setOnClickListener {
            // Shows the feedback popup right away, then sends key with the stored user_id as a
            // string.
            CustomWallpaperPopupWindow.show(this@SearchActivity,mBinding.invisibleLacation,"反馈成功",false,null)
            mViewModel.urgeImg(key,SPUtils.getInstance().getLong("user_id").toString())

        }

        hotAdapter.setOnItemClickListener { adapter, view, position ->
            var results= ArrayList<WallpaperBean>()
            // Every adapter item is copied into a new list, so position still points to the
            // clicked item.
            hotAdapter.data.forEach {
                results.add(it)
            }
            WallpaperNewActivity.goActivity(this@SearchActivity,results,position,"10")
        }

        mBinding.hotAllTv.setOnClickListener {
            var intent=Intent()
            intent.setClass(this@SearchActivity,HotImgActivity::class.java)
            startActivity(intent)
        }


    }

    fun initAdapter(){
        // Three columns with 4dp gaps. The fixed size lets RecyclerView skip measuring again when
        // the items change.
        mBinding.hotRv.layoutManager = GridLayoutManager(this, 3)
        var itemDecoration= SpaceItemDecoration(ScreenUtils.dip2px(4f).toInt())
        mBinding.hotRv.addItemDecoration(itemDecoration)
        mBinding.hotRv.setHasFixedSize(true)

        mBinding.hotRv.adapter = hotAdapter
    }
    fun initRequest() {
        // Trending images are requested as page 1 with size 10, but the observer shows only the
        // first six.
        mViewModel.getHotSearchWordList()
        mViewModel.getHotImgList(1, 10)
    }

    /**
     * from records the source in the tracking event ("输入", "热词" or "历史"). The results come back
     * later through the searchList observer.
     */
    fun search(word: String, from: String) {
        var map= HashMap<String,String>()
        map.put(TrackConstants.SEARCH_WORD_VAR, word)
        map.put(TrackConstants.SEARCH_TYPE_VAR, from)
        TrackerUtil.trackEvent(this, TrackConstants.WALLPAPER_SEARCH,map)

        // The empty-state view is hidden before each request. The observer shows it again only if
        // the new result is empty.
        mBinding.emptyLayout.visibility = View.GONE

        key=word
        mBinding.searchEt.setText(key)
        // Writing the term into the field puts tag searches in the box too. The cursor is moved to
        // the end of the text.
        mBinding.searchEt.setSelection(key.length)
        // Requests page 1 with 21 results and an empty second argument.
        mViewModel.search(key, "", 1, 21)
        mBinding.searchEt.post {
            KeyBoardUtils.hideSoftKeyboard(this@SearchActivity)
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.hotSearchWordList.observe(this, Observer { bean ->
            hotList.clear()
            // The list is changed in place and then notifyDataChanged redraws the tags.
            hotList.addAll(bean.dataList as ArrayList<SearchHotWordBean>)
            hotTagAdapter?.notifyDataChanged()
        })

        mViewModel.hotImgList.observe(this, Observer { bean ->
            // A failed request sets null; the hot images then stay as they were.
            if (bean == null) return@Observer
            // Takes min(6, size) items. For example, 10 images gives the first 6, and 3 images
            // gives all 3.
            hotAdapter.setNewData(bean.dataList.subList(0,kotlin.math.min(6,bean.dataList.size)))
        })

        mViewModel.searchList.observe(this, Observer { bean ->
            if (bean.save == 1) {
                addHistoryData(key)
                // The detail screen opens only when totalRecords is positive, and it receives
                // logoList. The empty layout depends on dataList instead.
                if(bean.totalRecords>0){
                    SearchDetailActivity.goActivity(this@SearchActivity,key,bean.logoList,false)
                }
                if(bean.dataList.isEmpty()){
                    mBinding.emptyLayout.visibility = View.VISIBLE
                }
            }

        })
    }

    /**
     * Puts a new term at the front and keeps at most six older entries, so at most seven in all.
     * For example, with [a..g] stored, adding x gives [x,a,b,c,d,e,f] and g is dropped. Empty
     * terms and terms already stored return early, so a repeated term keeps its place.
     */
    fun addHistoryData(key:String) {
        if(key.length<=0){
            return;
        }
        //历史记录已经有这个key
        if(historyList.contains(key)){
           return;
        }


        mBinding.searchTitleLayout.visibility = View.VISIBLE

        // Copies the old list first, because historyList is cleared before the old entries are
        // added back.
        var tempList=ArrayList<String>(historyList);
        historyList.clear()
        historyList.add(key)
        historyList.addAll(tempList.subList(0,kotlin.math.min(tempList.size,6)))
        historyTagAdapter?.notifyDataChanged()
        saveHistoryList()

    }
    fun saveHistoryList(){
        // Saves the whole list each time, replacing the earlier JSON.
        SPUtils.getInstance().put("search_history_list",gson.toJson(historyList))
    }

    override fun onResume() {
        super.onResume()
        KLog.e("onResume ")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the subscription from RxSubscriptions so events stop reaching this screen once
        // it is gone.
        RxSubscriptions.remove(disposable)
        CustomWallpaperPopupWindow.dismiss()
    }

    private fun rxBusSubscriptions() {
        disposable = RxBus.getDefault()
            .toObservable(CommRxBusBean::class.java)
            .subscribe { bean ->
                if (bean == null) {
                    return@subscribe
                }
                // Each event changes the objects in hotAdapter.data in place. The like and
                // comment-added branches stop at the first item with a matching id. Follow changes
                // every image by that user, and comment deleted updates every item with a matching
                // id.
                if (bean.code == 35) {
                    // like state changed
                    hotAdapter.data.forEach { dataBean ->
                        if (dataBean.id == bean.commString) {
                            KLog.e("dataBean.commentContent " + bean.commentContent)
                            if (bean.isLiked) {
                                // A like adds one to likeCount and sets like to 1. An unlike
                                // subtracts one and sets like to 0. likedUsers is then taken from
                                // the event.
                                dataBean.likeCount = dataBean.likeCount + 1
                                dataBean.like = 1
                            } else {
                                dataBean.likeCount = dataBean.likeCount - 1
                                dataBean.like = 0
                            }
                            dataBean.likedUsers=bean.likedUsers
                            return@subscribe
                        }

                    }
                }else if (bean.code == 30) {
                    // follow state changed
                    hotAdapter.data.forEach { dataBean ->
                        if (dataBean.userInfo?.userId.toString() == bean.userId) {
                            if (bean.isFollowed) {
                                dataBean.userInfo.followed=1
                            } else {
                                dataBean.userInfo.followed=0
                            }
                        }

                    }
                }else if (bean.code == 39) {
                    // comment deleted
                    KLog.e("CommRxBusCode.COMMEN_DEL")

                    hotAdapter.data.forEach { dataBean ->
                        if (dataBean.id== bean.commString) {
                            dataBean.commentCount= dataBean.commentCount-1
                        }

                    }
                }else if (bean.code == 38) {
                    // comment added
                    hotAdapter.data.forEach { dataBean ->
                        if (dataBean.id == bean.commString) {
                            KLog.e("dataBean.commentContent " + bean.commentContent)
                            // The new comment goes to the front of commentList, and the count goes
                            // up by one.
                            dataBean.commentList.add(0, bean.commentContent)
                            dataBean.commentCount = dataBean.commentCount + 1
                            return@subscribe
                        }

                    }
                }
            }
        RxSubscriptions.add(disposable)
    }

    /**
     * Tells BaseActivity which layout to inflate into ActivitySearchBinding.
     */
    override fun getLayoutId(): Int = R.layout.activity_search

}

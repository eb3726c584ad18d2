/*
 * Shows one level of a location hierarchy and lets the user pick an entry from it or go one level
 * deeper. getInstance stores the parent entry in the arguments, and init passes that whole bundle
 * to the view model. The view model's LiveData then replaces the adapter data. Tapping an entry
 * with children asks the host LocationActivity to show the next level, and tapping a leaf closes
 * the activity with that entry's label. The letter index and the list follow each other: picking a
 * letter scrolls the list, and scrolling highlights the letter of the top visible row.
 */
package com.prisanex.hola.user.view.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallevik.meldanex.tigerobobaselib.component.fragment.BaseFragment
import com.prisanex.hola.R
import com.prisanex.hola.databinding.FragmentSubListLocationBinding
import com.prisanex.hola.user.model.LocationBean
import com.prisanex.hola.user.view.activity.LocationActivity
import com.prisanex.hola.user.view.adapter.LocationAdapter
import com.prisanex.hola.user.viewmodel.LocationViewModel
import com.prisanex.hola.view.letterindex.LetterIndexView
import kotlinx.android.synthetic.main.fragment_sub_list_location.*

class LocationSubListFragment : BaseFragment<FragmentSubListLocationBinding, LocationViewModel>(), LetterIndexView.onWordsChangeListener {

    // The adapter is built on first use and kept for the fragment instance's lifetime, so each new
    // view reattaches the same adapter and its data.
    private val locationAdapter by lazy { LocationAdapter() }
    // One per list view: Back from a deeper level makes this fragment's view anew.
    private lateinit var linearLayoutManager: LinearLayoutManager

    // Returns a fresh instance that is not shared with the activity or with other levels.
    override fun getViewModel(): LocationViewModel {
        return LocationViewModel()
    }

    override fun init() {
        initRecyclerView()
        getLocationData()
    }

    private fun initRecyclerView() {
        linearLayoutManager = LinearLayoutManager(context)
        location_recycler_view.layoutManager = linearLayoutManager
        location_recycler_view.adapter = locationAdapter
        location_recycler_view.addOnScrollListener(WordOnScrollListener())
        words.setOnWordsChangeListener(this)
        // Only taps on the row's content_ll child are handled, and any other child id is ignored.
        locationAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.content_ll -> {
                    val bean = locationAdapter.data[position]
                    if (null != activity) {
                        val activity = activity as LocationActivity
                        // Null or empty children counts as a leaf: an entry with two children
                        // opens the next level, while one with none ends the activity with a
                        // one-item list holding its label.
                        if (null != bean.children && !bean.children.isEmpty()) {
                            activity.notifyChangeFragment(bean)
                        } else {
                            val list = ArrayList<String>()
                            list.add(bean.label)
                            activity.finishActivity(list)
                        }
                    }
                }
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.locationSubDataLiveData.observe(this, Observer { newData -> locationAdapter.setNewData(newData) })
    }

    private fun getLocationData() {
        val arguments = arguments
        // With no arguments nothing is requested, so the list stays empty.
        if (arguments != null) {
            mViewModel.requestLocationSubData(arguments)
        }
    }

    override fun wordsChange(words: String) {
        updateWord(words)
        updateListView(words)
    }

    /**
     * 更新RecyclerView
     */
    private fun updateListView(words: String) {
        // The first entry whose firstLetter equals the picked letter wins. For example, with
        // letters A, A, B, C, picking "B" puts index 2 at the top. A letter that no entry has
        // leaves the list where it was.
        for (i in locationAdapter.data.indices) {
            val locationBean = locationAdapter.data[i]
            if (words == locationBean.firstLetter) {
                //滚动到指定位置
                linearLayoutManager.scrollToPositionWithOffset(i, 0)//通过LinearLayoutManager对象调用此方法，重载方法
                linearLayoutManager.stackFromEnd = false//设置是否显示RecyclerView显示的数据尾向和控件的尾部对齐，默认false
                return
            }
        }
    }

    /**
     * 选择的字母更新
     */
    private fun updateWord(words: String) {
        select_txt.text = words
        select_txt.visibility = View.VISIBLE
        // Every change posts its own hide task, 500 ms after that change, on this view even when
        // the list has been left by then.
        val selectTxt = select_txt
        selectTxt.postDelayed(object : Runnable {
            override fun run() {
                selectTxt.visibility = View.GONE
            }
        }, 500)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sub_list_location
    }

    // onScrolled also runs for the scroll started by updateListView, so after a jump the index
    // marks the letter actually shown at the top.
    private inner class WordOnScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // An empty list has no visible entry (position -1).
            val position = linearLayoutManager.findFirstVisibleItemPosition()
            if (position < 0) return
            val bean = locationAdapter.data[position]
            words.setTouchIndex(bean.firstLetter)
        }
    }

    companion object {
        /**
         * The parent entry is the fragment's only argument, and it is stored under the caller's
         * key.
         */
        fun getInstance(key: String, value: LocationBean): LocationSubListFragment {
            val fragment = LocationSubListFragment()
            val bundle = Bundle()
            bundle.putParcelable(key, value)
            fragment.arguments = bundle
            return fragment
        }
    }
}

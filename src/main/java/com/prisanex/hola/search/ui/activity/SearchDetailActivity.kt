/*
 * Shows search results as a tabbed pager with one SearchDetailFragment per tab: a fixed first tab
 * labelled "全部" followed by each label in logoList. A normal launch builds the tabs at once from
 * the labels passed in the intent. A routed launch instead calls search(), and the tabs are built
 * only when the view model's searchList emits. Each later search from the keyboard action or the
 * search icon also goes through search(), and the observer replaces the labels and rebuilds every
 * tab for the new word.
 */
package com.prisanex.hola.search.ui.activity

import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.Observer

import com.zallevik.meldanex.tigerobobaselib.common.SubCategory
import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.component.adapter.ViewPagerAdapter
import com.prisanex.hola.R
import com.prisanex.hola.databinding.ActivitySearchDetailBinding
import com.prisanex.hola.search.ui.fragment.SearchDetailFragment
import com.prisanex.hola.search.viewmodel.SearchViewModel
import com.prisanex.hola.utils.KeyBoardUtils
import com.prisanex.hola.view.CustomWallpaperPopupWindow

import java.io.Serializable

class SearchDetailActivity :
    BaseActivity<ActivitySearchDetailBinding, SearchViewModel>() {
    //分类标签
    private var logoList: List<String> = listOf()

    //搜索词
    private var searchWord = ""

    //是否由路由打开
    private  val isRouter:Boolean by lazy { intent.getBooleanExtra(IS_ROUTER, false) }

    private val categories: MutableList<SubCategory> = ArrayList()
    private val mTabArray: MutableList<String> = ArrayList()

    companion object {

        val SEARCH_WORD = "search_word"
        val LOGO_LIST = "logo_list"
        val IS_ROUTER = "is_router"

        // The list is cast to Serializable, so this throws ClassCastException if the runtime list
        // type isn't serializable; with a null context the intent is built but nothing starts.
        fun goActivity(context: Context?, searchWord: String, list: List<String>,isRouter:Boolean) {
            val intent = Intent(context, SearchDetailActivity::class.java)
            intent.putExtra(SEARCH_WORD, searchWord)
            intent.putExtra(LOGO_LIST, list as Serializable)
            intent.putExtra(IS_ROUTER,isRouter)
            context?.startActivity(intent)
        }
    }


    override fun getLayoutId(): Int  = R.layout.activity_search_detail



    override fun getViewModel(): SearchViewModel =   SearchViewModel()

    override fun init() {
        // getStringExtra with !! throws if the word extra is absent, so launches must supply it,
        // as goActivity does.
        logoList = intent.getSerializableExtra(LOGO_LIST) as List<String>
        searchWord = intent.getStringExtra(SEARCH_WORD)!!
        // A routed launch leaves tab building to the searchList observer, while a normal launch
        // fills the field and builds tabs from the intent labels directly.
        if(isRouter){
            search(searchWord)
        }
        else{
            mBinding.searchEt.setText(searchWord)
            initTab()
        }

        KeyBoardUtils.closeInputMethod(mBinding.searchEt)
    }

    private fun initTab() {
        // Both lists are cleared so that rebuilding after each search replaces the tabs instead of
        // appending them; the two lists stay index-aligned, one category per tab title.
        mTabArray.clear()
        categories.clear()
        mTabArray.add("全部")
        mTabArray.addAll(logoList)
        for(tab in mTabArray){
            categories.add(
                SubCategory(
                    SearchDetailFragment.newInstance(
                        searchWord,tab
                    ),
                    tab)
            )
        }
        mBinding.viewPager.adapter  = ViewPagerAdapter(supportFragmentManager, categories)
        // This keeps every page alive: with two labels there are three tabs and a limit of two,
        // while an empty label list gives one tab and a limit of zero.
        mBinding.viewPager.offscreenPageLimit = categories.size - 1
        mBinding.slidingTabLayout.setViewPager(mBinding.viewPager)
        mBinding.slidingTabLayout.updateTabSelection(0)
    }

    override fun initListener() {
        mBinding.searchEt.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(mBinding.searchEt.text.toString())
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        })
        // post defers hiding until the field is attached and laid out.
        mBinding.searchEt.post {
            KeyBoardUtils.hideSoftKeyboard(this)
        }

        mBinding.searchIv.setOnClickListener {
            search(mBinding.searchEt.text.toString())
        }
        mBinding.backIv.setOnClickListener { finish() }
    }

    fun search(word: String){
        searchWord = word
        mBinding.searchEt.setText(searchWord)
        // This moves the cursor to the end of the text, so "cat" puts it at position 3.
        mBinding.searchEt.setSelection(searchWord.length)
        // The results are not returned here; they arrive through searchList, whose observer
        // rebuilds the tabs.
        mViewModel.search(searchWord,"",1,21)
        mBinding.searchEt.post {
            KeyBoardUtils.hideSoftKeyboard(this)
        }

    }

    override fun initObserve() {
        super.initObserve()
        // Each emission recreates all fragments with the current searchWord and the returned
        // labels.
        mViewModel.searchList.observe(this, Observer {
            logoList = it.logoList
            initTab()
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        CustomWallpaperPopupWindow.dismiss()
    }

}

/*
 * Exercises the search screens against the test server. The search home shows hot words, hot
 * images and a history stored as a JSON list under search_history_list, and it handles an empty
 * search, an urge for a word with no results, and clearing the history. The results screen is
 * reached from a router link and has an all-sources tab plus one tab per source, loading 21 images
 * per page. The hot-image list loads 20 per page until an end-of-list footer. Asynchronous data is
 * awaited with waitUntil, LiveData values caused by a click with awaitNext, and started() and
 * startedOne check which screen each click opened.
 */
package com.prisanex.hola.search

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.prisanex.hola.R
import com.prisanex.hola.TestServer
import com.prisanex.hola.Ui
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.awaitNext
import com.prisanex.hola.comm.base.CommRouterActivity
import com.prisanex.hola.comm.base.CommWebActivity
import com.prisanex.hola.screen.idle
import com.prisanex.hola.screen.started
import com.prisanex.hola.screen.startedOne
import com.prisanex.hola.waitUntil
import com.prisanex.hola.search.ui.activity.HotImgActivity
import com.prisanex.hola.search.ui.activity.SearchActivity
import com.prisanex.hola.search.ui.activity.SearchDetailActivity
import com.prisanex.hola.search.ui.adapter.SearchHotImgAdapter
import com.prisanex.hola.search.ui.adapter.SearchImgAdapter
import com.prisanex.hola.search.ui.fragment.SearchDetailFragment
import com.prisanex.hola.service.SearchSearvice
import com.prisanex.hola.stubserver.StubServer
import com.prisanex.hola.wallpaper.view.WallpaperNewActivity
import com.zallevik.meldanex.tigerobobaselib.component.adapter.ViewPagerAdapter
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import com.zhy.view.flowlayout.TagFlowLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Before
    fun setUp() = TestServer.use()

    /**
     * Reads each tag's label in child order, so history and hot words compare in the order shown.
     */
    private fun words(flow: TagFlowLayout) = (0 until flow.childCount).map { flow.getChildAt(it).findViewById<TextView>(R.id.tv).text.toString() }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun searchHome() {
        // Seven stored words; after one new search the list still holds seven, with the new word
        // first and the oldest dropped.
        SPUtils.getInstance().put("search_history_list", Gson().toJson((1..7).map { "旧词$it" }))
        val screen = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val hot = screen.findViewById<TagFlowLayout>(R.id.hot_flow_layout)
        val history = screen.findViewById<TagFlowLayout>(R.id.history_flow_layout)
        val hotImages = screen.findViewById<RecyclerView>(R.id.hot_rv).adapter as SearchHotImgAdapter
        waitUntil("hot words and images") { "壁纸征集活动" in words(hot) && hotImages.data.size == 6 }
        assertEquals((1..7).map { "旧词$it" }, words(history))

        started()
        // This hot word opens the web screen with its url instead of running a search.
        hot.getChildAt(words(hot).indexOf("壁纸征集活动")).findViewById<View>(R.id.tv).performClick()
        assertEquals("http://activity.uploads.example/ugc/#/", startedOne(CommWebActivity::class.java).getStringExtra("web_url"))

        val field = screen.findViewById<EditText>(R.id.search_et)
        val go = screen.findViewById<View>(R.id.search_iv)
        // Searching with an empty field must not produce results: after a pause for any background
        // call and an idle, searchList is still null.
        go.performClick()
        Thread.sleep(500)
        idle()
        assertNull(screen.mViewModel.searchList.value)

        field.setText("猫")
        // awaitNext performs the click and waits for the next searchList value; by then the
        // results screen has been started.
        screen.mViewModel.searchList.awaitNext { go.performClick() }
        val results = startedOne(SearchDetailActivity::class.java)
        assertEquals("猫", results.getStringExtra("search_word"))
        assertTrue((results.getSerializableExtra("logo_list") as List<String>).contains("萌宠"))
        // The history is checked after the search: "猫" plus old words 1 to 6, and the stored JSON
        // must equal the shown list.
        assertEquals(listOf("猫") + (1..6).map { "旧词$it" }, words(history))
        assertEquals(Gson().toJson(words(history)), SPUtils.getInstance().getString("search_history_list"))

        field.setText("没有这种壁纸")
        screen.mViewModel.searchList.awaitNext { go.performClick() }
        // A word with no matches shows the empty layout.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.empty_layout).visibility)
        screen.findViewById<View>(R.id.urge_tv).performClick()
        // The urge button sends the word to the server, and StubServer.urged() lists the words it
        // received.
        waitUntil("the urge at the server") { "没有这种壁纸" in StubServer.urged() }

        screen.findViewById<View>(R.id.clear_all_tv).performClick()
        assertEquals(0, history.childCount)
        // Clear all empties both the flow layout and the stored list, which becomes an empty JSON
        // array.
        assertEquals("[]", SPUtils.getInstance().getString("search_history_list"))
    }

    @Test
    fun aFailedHotImageCallLeavesTheScreen() {
        val screen = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val hotImages = screen.findViewById<RecyclerView>(R.id.hot_rv).adapter as SearchHotImgAdapter
        waitUntil("hot images") { hotImages.data.size == 6 }
        // A null hotImgList value must leave the six rows in place, so the adapter keeps what it
        // last showed.
        screen.mViewModel.hotImgList.value = null
        assertEquals(6, hotImages.data.size)
    }

    @Test
    fun resultsPerSourcePageByPage() {
        // a searchResult link opens the results the way the router hands them on
        Robolectric.buildActivity(CommRouterActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("hola://deeplink.example/searchResult?searchContent=" + Uri.encode("·")))).setup()
        // The router's intent is replayed, so the results screen gets the word exactly as the
        // router passes it.
        val screen = Robolectric.buildActivity(SearchDetailActivity::class.java, startedOne(SearchDetailActivity::class.java)).setup().get()
        val pager = screen.mBinding.viewPager
        // A count above one means the per-source tabs have been added after the all tab.
        waitUntil("a tab per source") { (pager.adapter?.count ?: 0) > 1 }
        val tabs = pager.adapter as ViewPagerAdapter
        assertEquals("全部", tabs.getPageTitle(0))
        val all = (tabs.getItem(0) as SearchDetailFragment).mBinding
        val images = all.rvList.adapter as SearchImgAdapter
        waitUntil("the first page") { images.data.size == 21 }
        // The total is parsed from the digits of the tips text, so a tip that contains 35 among
        // words gives 35; it must exceed one page of 21.
        val total = all.tipsTv.text.toString().filter { it.isDigit() }.toInt()
        assertTrue(total > 21)
        all.rvList.scrollToPosition(images.itemCount - 1)
        // Scrolling to the last row loads the rest, and the test waits until the all tab holds
        // every result.
        waitUntil("the next page") { images.data.size == total }

        val source = tabs.getPageTitle(1).toString()
        val one = (tabs.getItem(1) as SearchDetailFragment).mBinding.rvList.adapter as SearchImgAdapter
        waitUntil("the source's images") { one.data.isNotEmpty() }
        // Every image in a source tab must have that tab's title as its category.
        assertEquals(listOf(source), one.data.map { it.category }.distinct())

        all.rvList.scrollToPosition(0)
        idle()
        started()
        // Row 3 opens the viewer at position 3 with type "6", and the application's shared list
        // must hold the all tab's images in the same order.
        all.rvList.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val viewer = startedOne(WallpaperNewActivity::class.java)
        assertEquals(3, viewer.getIntExtra("position", -1))
        assertEquals("6", viewer.getStringExtra("type"))
        assertEquals(images.data.map { it.id }, TigerApplication.wallpaperBeanList.map { it.id })

        // a new word starts again at its first page
        val first = SearchSearvice.search(Ui.body("word" to "猫", "page" to "1", "pageSize" to "21")).blockingFirst().data.dataList
        val fragment = tabs.getItem(0) as SearchDetailFragment
        fragment.mViewModel.searchList.awaitNext { fragment.search("猫") }
        // A new word must replace the rows, not append to them, so the rows equal its page 1.
        assertEquals(first.map { it.id }, images.data.map { it.id })
    }

    @Test
    fun hotImagesToTheEnd() {
        val screen = Robolectric.buildActivity(HotImgActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_list)
        val images = list.adapter as SearchHotImgAdapter
        // Hot images arrive 20 per page; the total from a direct call tells when every page has
        // loaded.
        waitUntil("the first page") { images.data.size == 20 }
        list.scrollToPosition(images.itemCount - 1)
        val total = SearchSearvice.getHotImgList(1, 20).blockingFirst().data.totalRecords
        waitUntil("the last page") { images.data.size == total }
        list.scrollToPosition(images.itemCount - 1)
        idle()
        // After the last page, the final adapter position is the footer row, and its text marks
        // the end of the list.
        assertEquals("没有更多了", (list.findViewHolderForAdapterPosition(images.itemCount - 1)!!.itemView as TextView).text)
    }
}

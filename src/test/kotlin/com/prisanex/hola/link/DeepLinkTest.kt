/*
 * Feeds VIEW intents carrying app links or a web url to CommRouterActivity and checks which
 * screens it starts. route calls started() and then builds the router with the link; startedOne
 * checks the next screen started. In the first test each opened screen's result is handed back to
 * the router, which must then start MainNewActivity and finish. Links without a usable target go
 * straight to the main screen. The message link also moves an already running main screen to its
 * message tab.
 */
package com.prisanex.hola.link

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.prisanex.hola.R
import com.prisanex.hola.TestServer
import com.prisanex.hola.comm.base.CommRouterActivity
import com.prisanex.hola.comm.base.CommWebActivity
import com.prisanex.hola.dync.view.activity.TopicActivity
import com.prisanex.hola.main.ui.activity.InviteShareActivity
import com.prisanex.hola.main.ui.activity.MainNewActivity
import com.prisanex.hola.main.ui.activity.SortDetailActivity
import com.prisanex.hola.main.ui.fragment.MessageFragment
import com.prisanex.hola.screen.mainScreen
import com.prisanex.hola.screen.started
import com.prisanex.hola.screen.startedOne
import com.prisanex.hola.search.ui.activity.SearchActivity
import com.prisanex.hola.search.ui.activity.SearchDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @Before
    fun setUp() = TestServer.use()

    private fun route(link: String): CommRouterActivity {
        started()
        return Robolectric.buildActivity(CommRouterActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun eachLinkOpensItsScreenThenTheMainScreen() {
        val web = TestServer.url + "page"
        val links = listOf(
            "hola://deeplink.example/search" to SearchActivity::class.java,
            "hola://deeplink.example/searchResult?searchContent=%E7%8C%AB" to SearchDetailActivity::class.java,
            "hola://deeplink.example/imgTag?tagId=3" to TopicActivity::class.java,
            "hola://deeplink.example/imagesCategory?title=%E6%98%9F%E7%A9%BA" to SortDetailActivity::class.java,
            "hola://deeplink.example/inviteShare" to InviteShareActivity::class.java,
            web to CommWebActivity::class.java)
        // For each link the router starts its screen, and answering that screen with RESULT_OK
        // makes the router start the main screen and finish.
        val opened = links.map { (link, screen) ->
            val router = route(link)
            val open = startedOne(screen)
            shadowOf(router).receiveResult(open, Activity.RESULT_OK, null)
            startedOne(MainNewActivity::class.java)
            assertTrue(router.isFinishing)
            open
        }
        // The query value reaches the search screen decoded, together with an is_router flag and
        // an empty logo list.
        assertEquals("猫", opened[1].getStringExtra("search_word"))
        assertEquals(true, opened[1].getBooleanExtra("is_router", false))
        assertEquals(emptyList<String>(), opened[1].getSerializableExtra("logo_list") as List<String>)
        assertEquals(3, opened[2].getIntExtra("tagId", 0))
        assertEquals("星空", opened[3].getStringExtra("category"))
        // A plain web url opens the web screen with that url as its web_url extra.
        assertEquals(web, opened[5].getStringExtra("web_url"))
    }

    @Test
    fun aLinkWithoutItsNumberOpensTheMainScreen() {
        // A path with no screen of its own, a missing tagId or a non-numeric one all lead straight
        // to the main screen.
        for (link in listOf("hola://deeplink.example/home", "hola://deeplink.example/imgTag", "hola://deeplink.example/imgTag?tagId=x")) {
            val router = route(link)
            startedOne(MainNewActivity::class.java)
            assertTrue(router.isFinishing)
        }
    }

    @Test
    fun theMessageLinkOpensTheMessageTab() {
        // The main screen is already running before the link arrives.
        val main = mainScreen(R.id.home_iv)
        val router = route("hola://deeplink.example/message?tabIndex=1")
        startedOne(MainNewActivity::class.java)
        assertTrue(router.isFinishing)
        // The link moves that screen's pager to index 2, and the message tab's own pager to the
        // tabIndex of 1.
        assertEquals(2, main.findViewById<ViewPager>(R.id.view_pager).currentItem)
        val message = main.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
        assertEquals(1, message.requireView().findViewById<ViewPager>(R.id.view_pager).currentItem)
    }

    @Test
    fun theWebScreenShowsItsPageAndTitle() {
        val url = TestServer.url + "agreement"
        val open = Intent(RuntimeEnvironment.getApplication(), CommWebActivity::class.java).putExtra("web_url", url).putExtra("web_title", "用户协议")
        val screen = Robolectric.buildActivity(CommWebActivity::class.java, open).setup().get()
        // Walks the view tree level by level from the decor view, each step taking the children of
        // the previous level and stopping at an empty level; flatten yields every view.
        val views = generateSequence(listOf<View>(screen.window.decorView)) { level ->
            level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null }
        }.flatten().toList()
        // The single WebView loaded the given url, and some TextView shows the title passed in.
        assertEquals(url, shadowOf(views.filterIsInstance<WebView>().single()).lastLoadedUrl)
        assertTrue(views.filterIsInstance<TextView>().any { it.text.toString() == "用户协议" })
    }
}

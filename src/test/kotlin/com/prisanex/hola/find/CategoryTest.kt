/*
 * Robolectric tests for the category list and a single category's screen, with service calls
 * routed to TestServer before each test. On the list screen, the test checks the banner header and
 * the first category row, switches preview on and back off, and opens that category. On the detail
 * screen, it checks the grid and its end-of-list footer, switches to the row view, turns preview
 * on, and opens the viewer. previewShown reads preview_iv on a bound item.
 */
package com.prisanex.hola.find

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.convenientbanner.ConvenientBanner
import com.prisanex.hola.R
import com.prisanex.hola.TestServer
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.main.ui.activity.SortActivity
import com.prisanex.hola.main.ui.activity.SortDetailActivity
import com.prisanex.hola.main.ui.adapter.CategoryWallpaperAdapter
import com.prisanex.hola.main.ui.adapter.SortAdapter
import com.prisanex.hola.screen.idle
import com.prisanex.hola.screen.started
import com.prisanex.hola.screen.startedOne
import com.prisanex.hola.waitUntil
import com.prisanex.hola.wallpaper.view.WallpaperNewActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CategoryTest {

    @Before
    fun setUp() = TestServer.use()

    /**
     * The !! throws unless the item at that position is currently bound, which is why the tests
     * scroll and call idle before they check.
     */
    private fun previewShown(list: RecyclerView, position: Int) =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.preview_iv).visibility == View.VISIBLE

    @Test
    fun allCategories() {
        val screen = Robolectric.buildActivity(SortActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_list)
        val rows = list.adapter as SortAdapter
        // The wait needs both the six categories and the banner header, because the two arrive
        // separately; exactly one header is expected.
        waitUntil("the categories and the banner") { rows.data.size == 6 && rows.headerLayoutCount > 0 }
        assertEquals(1, rows.headerLayoutCount)
        // A banner that answers after the categories is inserted above the rows shown: scroll up to it.
        list.scrollToPosition(0)
        idle()
        // The banner's first child is its page list, which holds three pages.
        val banner = screen.findViewById<ConvenientBanner<*>>(R.id.list_main_banner).getChildAt(0) as RecyclerView
        assertEquals(3, banner.adapter!!.itemCount)
        // Position 0 is the banner header, so position 1 is the first category row.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("风景", row.findViewById<TextView>(R.id.tv_title).text)
        val images = row.findViewById<RecyclerView>(R.id.rv_wallpaper)
        assertEquals(6, images.adapter!!.itemCount)
        assertEquals(false, previewShown(images, 0))

        // img_preview toggles preview: the first click shows it and the second hides it again.
        // After each click, the row's image list is looked up again instead of reusing images.
        screen.findViewById<View>(R.id.img_preview).performClick()
        idle()
        val shown = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.rv_wallpaper)
        assertEquals(true, previewShown(shown, 0))
        screen.findViewById<View>(R.id.img_preview).performClick()
        idle()
        assertEquals(false, previewShown(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.rv_wallpaper), 0))

        started()
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_title).performClick()
        // Tapping a row's title opens the detail screen with that category's name.
        assertEquals("风景", startedOne(SortDetailActivity::class.java).getStringExtra("category"))
    }

    @Test
    fun oneCategory() {
        val open = Intent(RuntimeEnvironment.getApplication(), SortDetailActivity::class.java).putExtra("category", "星空")
        val screen = Robolectric.buildActivity(SortDetailActivity::class.java, open).setup().get()
        assertEquals("星空", screen.findViewById<TextView>(R.id.tv_title).text)
        val grid = screen.findViewById<RecyclerView>(R.id.rv_list)
        val images = grid.adapter as CategoryWallpaperAdapter
        waitUntil("the category's images") { images.data.size == 6 }
        // Every image returned belongs to the requested category.
        assertEquals(listOf("星空"), images.data.map { it.category }.distinct())
        // six images are the only page: the list ends there
        grid.scrollToPosition(images.itemCount - 1)
        idle()
        // The final adapter item is the footer, a TextView showing the "no more" text.
        assertEquals("没有更多了", (grid.findViewHolderForAdapterPosition(images.itemCount - 1)!!.itemView as TextView).text)

        // img_change hides the grid and shows the same six images in the banner_layout list.
        screen.findViewById<View>(R.id.img_change).performClick()
        idle()
        val row = screen.findViewById<RecyclerView>(R.id.banner_layout)
        assertEquals(View.GONE, grid.visibility)
        assertEquals(View.VISIBLE, row.visibility)
        assertEquals(6, row.adapter!!.itemCount)
        screen.findViewById<View>(R.id.img_preview).performClick()
        idle()
        assertEquals(true, previewShown(row, 0))

        started()
        // Tapping the item at position 1 opens the viewer with position 1 and type "1". The shared
        // wallpaperBeanList is then the category's images in their original order.
        row.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val viewer = startedOne(WallpaperNewActivity::class.java)
        assertEquals(1, viewer.getIntExtra("position", -1))
        assertEquals("1", viewer.getStringExtra("type"))
        assertEquals(images.data.map { it.id }, TigerApplication.wallpaperBeanList.map { it.id })
    }
}

/*
 * Shows a ViewPager's page titles as a horizontally scrolling row of TextViews and draws an
 * underline that slides with the pager. setViewPager registers this view as the pager's page
 * listener and builds the tabs. onPageScrolled feeds scrollPosition and scrollOffset to onDraw,
 * while page selection and tab clicks both go through the currentTab setter, which moves the pager
 * and restyles the tabs.
 */
package com.zallevik.meldanex.tigerobobaselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zallevik.meldanex.tigerobobaselib.R

/**
 * A scrolling row of tab titles for a ViewPager, with a line under the current tab that follows
 * the swipe. Titles come from the pager adapter's getPageTitle; tapping a tab turns to its page.
 * Colours and text size may be set with the mstl_ attributes (res/values/attrs_sliding_tab.xml).
 */
class MySlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs), ViewPager.OnPageChangeListener {

    /**
     * Child i is the tab for page i; updateTabSelection casts every child to TextView, so only
     * tabs may be added.
     */
    private val tabsContainer = LinearLayout(context)
    private var viewPager: ViewPager? = null
    private val density = resources.displayMetrics.density
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val indicatorHeight = 2 * density
    private val tabPadding = (12 * density).toInt()
    private val textSelectColor: Int
    private val textUnselectColor: Int
    private val textSize: Float
    /**
     * The page at the left of the current swipe and how far, from 0 to 1, the swipe has gone
     * toward the next page; onDraw reads both.
     */
    private var scrollPosition = 0
    private var scrollOffset = 0f

    /** The selected tab; setting it turns the pager to that page. */
    var currentTab = 0
        set(value) {
            // The field is set before the pager moves, so the onPageSelected this triggers sees
            // currentTab already equal and does not set it again.
            field = value
            viewPager?.currentItem = value
            updateTabSelection(value)
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MySlidingTabLayout)
        textSelectColor = a.getColor(R.styleable.MySlidingTabLayout_mstl_textSelectColor, Color.parseColor("#00D1AC"))
        textUnselectColor = a.getColor(R.styleable.MySlidingTabLayout_mstl_textUnselectColor, Color.parseColor("#A8A8A8"))
        indicatorPaint.color = a.getColor(R.styleable.MySlidingTabLayout_mstl_indicatorColor, Color.parseColor("#00D1AC"))
        textSize = a.getDimension(R.styleable.MySlidingTabLayout_mstl_textSize, 15 * resources.displayMetrics.scaledDensity)
        a.recycle()
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
        // Without this the view skips onDraw and the underline never appears.
        setWillNotDraw(false)
        addView(tabsContainer, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setViewPager(vp: ViewPager) {
        // Detaches from any previous pager so its swipes no longer move this row.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = vp
        vp.addOnPageChangeListener(this)
        notifyDataSetChanged()
    }

    /** Rebuilds the tabs from the pager adapter's current titles. */
    fun notifyDataSetChanged() {
        // Without a pager or adapter the existing tabs are left as they are.
        val vp = viewPager ?: return
        val adapter = vp.adapter ?: return
        tabsContainer.removeAllViews()
        for (i in 0 until adapter.count) {
            val tab = TextView(context)
            tab.text = adapter.getPageTitle(i)
            tab.gravity = Gravity.CENTER
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            tab.setPadding(tabPadding, 0, tabPadding, 0)
            tab.setOnClickListener { currentTab = i }
            tabsContainer.addView(tab, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // Styles the new tabs and syncs them with the pager's page, setting currentItem to the
        // page the pager already shows.
        currentTab = vp.currentItem
    }

    /** Marks the tab at position as selected, draws the line under it and scrolls it into view. */
    fun updateTabSelection(position: Int) {
        for (i in 0 until tabsContainer.childCount) {
            val tab = tabsContainer.getChildAt(i) as TextView
            val selected = i == position
            tab.setTextColor(if (selected) textSelectColor else textUnselectColor)
            tab.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        scrollPosition = position
        scrollOffset = 0f
        // Posted so the tab's left and width are read after layout; the scroll centres the tab, so
        // left 300 and width 100 in a 500-wide view scroll to 100. A position with no tab skips
        // this.
        tabsContainer.getChildAt(position)?.let { tab ->
            post { smoothScrollTo(tab.left - (width - tab.width) / 2, 0) }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tab = tabsContainer.getChildAt(scrollPosition) ?: return
        var left = (tab.left + tabPadding).toFloat()
        var right = (tab.right - tabPadding).toFloat()
        val next = tabsContainer.getChildAt(scrollPosition + 1)
        if (next != null && scrollOffset > 0f) {
            // Moves both ends toward the next tab's padded ends by the swipe fraction: with tabs
            // 0–100 and 100–260, padding 12 and offset 0.5, left goes from 12 to 62 and right from
            // 88 to 168.
            left += (next.left + tabPadding - left) * scrollOffset
            right += (next.right - tabPadding - right) * scrollOffset
        }
        canvas.drawRect(left, height - indicatorHeight, right, height.toFloat(), indicatorPaint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        scrollPosition = position
        scrollOffset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        if (currentTab != position) currentTab = position
    }

    override fun onPageScrollStateChanged(state: Int) {}
}

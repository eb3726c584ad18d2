/*
 * Builds a discovery screen with an auto-scrolling banner that has hand-made dot indicators, plus
 * a tab strip kept in step with a ViewPager of per-tag child fragments. getData asks SortViewModel
 * for banners and tags, and the observers set up in initObserve turn each result into views:
 * getHeaderView builds the banner and dots, and the tag observer fills categories and then calls
 * initTab. The header button goes, for a logged-in user with check-in status 2, through a
 * permission request, then the image picker, then onActivityResult, which starts PublishActivity
 * with the chosen path. An RxBus subscription made in init moves the pager on request and is
 * removed in onDestroy.
 */
package com.prisanex.hola.main.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.listener.OnPageChangeListener
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.bus.RxSubscriptions
import com.zallevik.meldanex.tigerobobaselib.common.SubCategory
import com.zallevik.meldanex.tigerobobaselib.component.adapter.ViewPagerAdapter
import com.zallevik.meldanex.tigerobobaselib.component.fragment.LazyFragment
import com.zallevik.meldanex.tigerobobaselib.extension.setTab
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.prisanex.hola.R
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.comm.utils.ViewUtil
import com.prisanex.hola.databinding.FragmentFindBinding
import com.prisanex.hola.dync.view.activity.ApplyEnterActivity
import com.prisanex.hola.dync.view.activity.PublishActivity
import com.prisanex.hola.main.bean.BannerBean
import com.prisanex.hola.main.viewmodel.SortViewModel
import com.prisanex.hola.main.widget.BannerLoopHolder
import com.prisanex.hola.utils.AppUtils
import com.prisanex.hola.utils.GlideEngine
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Rationale

import io.reactivex.disposables.Disposable

import java.util.ArrayList

class FindFragment : LazyFragment<FragmentFindBinding, SortViewModel>() {

    /**
     * Holds one tab title and page fragment per tag, in the order the tags arrived; initTab hands
     * this same list to both the TabLayout and the pager adapter, so tab i always matches page i.
     */
    private val categories: MutableList<SubCategory> = ArrayList()

    /**
     * Kept so onDestroy can take out of RxSubscriptions the exact subscription that
     * rxBusSubscriptions added.
     */
    private var disposable: Disposable? = null

    override fun getViewModel(): SortViewModel {
        return SortViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_find
    }

    /**
     * Only starts both requests; the results come back through the LiveData observed in
     * initObserve.
     */
    override fun getData() {
        mViewModel.getCommunityBanner();
        mViewModel.getCommunityTags()
    }

    override fun init() {
        rxBusSubscriptions();
        // Adds the status bar height as a margin on the top layout, so its content does not sit
        // under the status bar.
        ViewUtil.setViewMargin(requireView().findViewById<ConstraintLayout>(R.id.top_layout),false, 0, 0, ScreenUtils.getStatusHeight(), 0)
    }

    override fun initObserve() {
        super.initObserve()
        // Status 2 shows the publish label; null or any other value falls back to the apply label,
        // and the click handler checks the same value.
        TigerApplication.checkInStatus.observe(
            this,
            Observer { status: Int? ->
                if (status != null && status == 2) {
                    requireView().findViewById<TextView>(R.id.apply_tv).text = getString(R.string.publish_pic)
                } else {
                    requireView().findViewById<TextView>(R.id.apply_tv).text = getString(R.string.apply)
                }
            })


        mViewModel.mBannerList.observe(this, Observer { bannerList ->
            if (!bannerList.isNullOrEmpty()){
                getHeaderView(bannerList)
            }
        })

        mViewModel.findTagsListBean.observe(this, Observer { findTagsListBean ->
            KLog.e("mViewModel.findTagsListBean " + findTagsListBean.dataList.size)
            // Each tag becomes one FindSubFragment built from its tagId and tagName, with tagName
            // also used as the tab title.
            for (bean in findTagsListBean.dataList){
                categories.add( SubCategory(FindSubFragment.newInstance(bean.tagId,bean.tagName), bean.tagName))
            }
            initTab()
        })
    }

    private fun initTab(){
        requireView().findViewById<TabLayout>(R.id.sliding_tabLayout).setTab(categories)
        val pagerAdapter = ViewPagerAdapter(this.childFragmentManager, categories)
        requireView().findViewById<ViewPager>(R.id.view_pager).adapter  = pagerAdapter
        // Keeps every page alive, e.g. 5 tags give a limit of 4; with 0 or 1 tags the value falls
        // below 1, and ViewPager then uses its default of 1.
        requireView().findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = (categories.size - 1)

    }



    override fun initListener() {
        requireView(). findViewById<TextView>(R.id.apply_tv).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // Users who are not logged in get no response to the tap.
                if (AppUtils.isLogin(context)) {
                    if (TigerApplication.checkInStatus.value == 2) { //通过了审核
                        requstPermission()
                    } else {
                        // If the fragment has no context, nothing is started.
                        context?.apply {
                            Intent().also {
                                it.setClass(this, ApplyEnterActivity::class.java)
                            }.run {
                                startActivity(this)
                            }
                        }
                    }
                }
            }
        })

        // Syncs the two widgets in both directions: this listener moves the tab strip when the
        // pager is swiped, and the tab listener below moves the pager when a tab is tapped.
        requireView().findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                requireView().findViewById<TabLayout>(R.id.sliding_tabLayout)))
        requireView().findViewById<TabLayout>(R.id.sliding_tabLayout).addOnTabSelectedListener(object: TabLayout.ViewPagerOnTabSelectedListener(requireView().findViewById<ViewPager>(R.id.view_pager)){
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                KLog.e("onTabUnselected")
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                KLog.e("onTabSelected")
                // onTabSelected is overridden without calling super, so this assignment is what
                // actually switches the page.
                requireView().findViewById<ViewPager>(R.id.view_pager).currentItem = tab!!.position
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        }

        )
    }


    override fun onPause() {
        super.onPause()
        // Stops the 4000 ms auto-advance that getHeaderView starts; nothing in this class calls
        // startTurning again on resume.
        requireView().findViewById<ConvenientBanner<Any>>(R.id.cb_banner)?.stopTurning()
    }


    /**
     *
     * 获取轮播图
     */
    private fun getHeaderView(bannerList: List<BannerBean>) {

        // Clears the old dots first, so a new banner list does not add more dots after the
        // previous ones.
        requireView().findViewById<LinearLayout>(R.id.ll_indicator_container).removeAllViews()

        // isAdded guards the view and context use below against a fragment that is no longer
        // attached.
        if (bannerList.isNotEmpty() && isAdded) {
            //添加指示器
            for (i in bannerList.indices) {
                val image = ImageView(context)
                // The "image_i" tag lets setPageIndicator find dot i again by index without
                // keeping references to the dots.
                image.tag = "image_$i"
                // Dots start as 6dp squares; setPageIndicator resizes them straight away.
                val pxWH = ScreenUtils.dip2px(6f).toInt()
                val params = LinearLayout.LayoutParams(pxWH, pxWH)
                // Every dot except the first gets a 6dp left gap.
                if (i != 0) {
                    params.leftMargin = ScreenUtils.dip2px(6f).toInt()
                }
                requireView().findViewById<LinearLayout>(R.id.ll_indicator_container).addView(image, params)
            }

            //设置指示器
            val setPageIndicator: (Int) -> Unit = { position ->
                if (bannerList.isNotEmpty() && position <= bannerList.size - 1) {
                    // The selected dot becomes 8dp by 4dp with the focused drawable and the rest
                    // become 4dp squares. With 3 banners and position 1, dot 1 is wide and dots 0
                    // and 2 are small; positions past the last index are ignored.
                    for (i in bannerList.indices) {

                        val image = requireView().findViewById<LinearLayout>(R.id.ll_indicator_container).findViewWithTag<ImageView>("image_$i")
                        val lp = image.layoutParams
                        lp.height = ScreenUtils.dip2px(4f).toInt()
                        if (i == position) {
                            lp.width = ScreenUtils.dip2px(8f).toInt()
                            image.setImageDrawable(ContextCompat.getDrawable(image.context, R.drawable.ic_page_indicator_focused))
                        } else {
                            lp.width = ScreenUtils.dip2px(4f).toInt()
                            image.setImageDrawable(ContextCompat.getDrawable(image.context, R.drawable.ic_page_indicator))
                        }
                        // Assigning the params back makes the view apply the new size.
                        image.layoutParams = lp
                    }
                }
            }
            // Each page is inflated from layout_image_view and bound by BannerLoopHolder, and
            // startTurning(4000) advances the pages every 4000 ms.
            requireView().findViewById<ConvenientBanner<Any>>(R.id.cb_banner)?.setPages(object : CBViewHolderCreator {
                override fun getLayoutId(): Int {
                    return R.layout.layout_image_view
                }

                override fun createHolder(itemView: View?): BannerLoopHolder {
                    return BannerLoopHolder(itemView!!)
                }
            }, bannerList)?.startTurning(4000)?.setOnPageChangeListener(object : OnPageChangeListener {
                override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                }

                override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                }

                override fun onPageSelected(position: Int) {
                    setPageIndicator(position)
                }
            })
            // Highlights the first dot before any page-change callback arrives.
            setPageIndicator(0)
        }
    }

    /**
     * Emptied before the picker opens and passed to it as the preselection, then replaced by the
     * picker's result.
     */
    private var mMediaList = mutableListOf<LocalMedia>()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // -1 is Activity.RESULT_OK, so a cancelled picker or another request code is ignored.
        if (resultCode == -1 && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            val selectList = PictureSelector.obtainMultipleResult(data)
            mMediaList = selectList;
            // Starts one PublishActivity per selected image, each with its path and an empty
            // tagId; since the picker allows exactly one image, this normally starts one.
            mMediaList.forEach {
                var path = it.path
                Intent().also {
                    it.putExtra("path",path)
                    it.putExtra("tagId","")
                }.run {
                    context?.let { ctx ->
                        this.setClass(ctx, PublishActivity::class.java)
                        ctx.startActivity(this)
                    }
                }
            }
        }
    }


    @SuppressLint("WrongConstant")
    private fun requstPermission() {
        // The rationale runs its executor at once, so the request goes on without showing an
        // explanation. A grant opens the picker, while a denial shows a toast and only logs
        // whether the denial is permanent.
        AndPermission.with(this)
            .runtime()
            .permission(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .rationale(Rationale<MutableList<String>> { context, data, executor ->
                executor.execute()
            })
            .onGranted(Action<MutableList<String>> {
                KLog.e("onGranted")
                selectPic()
            })
            .onDenied(Action<MutableList<String>> {
                ToastUtils.showLong("拒绝权限将不能正常使用")
                if (AndPermission.hasAlwaysDeniedPermission(this, it)) {
                    KLog.e("hasAlwaysDeniedPermission")
                } else {
                    KLog.e("onDenied")
                }

            })
            .start()
    }


    private fun selectPic() {
        mMediaList.clear()
        // Opens the gallery for images only, with a camera button and compression; the result
        // comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.getInstance())
            .theme(R.style.picture_select_style)
            .maxSelectNum(1)                //最大图片选择数量
            .minSelectNum(1)                // 最小选择数量
            .imageSpanCount(4)              // 每行显示个数
            .selectionMode(PictureConfig.MULTIPLE)              // 多选 or 单选  PictureConfig.MULTIPLE or PictureConfig.SINGLE
            .previewImage(true)             // 是否可预览图片  true or false
            .isCamera(true)                 // 是否显示拍照按钮  true or false
            .imageFormat(".png")            // 拍照保存图片格式后缀
            .enableCrop(false)              //是否裁剪 true or false
            .compress(true)                 // 是否压缩 true or false
            .freeStyleCropEnabled(true)     // 裁剪窗体是否可拖动
            .circleDimmedLayer(true)
            .showCropFrame(false)
            .showCropGrid(false)
            .selectionMedia(mMediaList)     // 是否传入已选图片   List<LocalMedia> list
            .previewEggs(false)             //预览图片时 是否增强左右滑动图片体验
            .minimumCompressSize(1024)      // 小于1024kb的图片不压缩
            .forResult(PictureConfig.CHOOSE_REQUEST)  //结果回调onActivityResult code
    }

    private fun rxBusSubscriptions() {
        // Any CommRxBusBean event with code 16 moves the pager to bean.index; events with other
        // codes are ignored.
        disposable = RxBus.getDefault().toObservable(CommRxBusBean::class.java)
            .subscribe { bean ->
                if(bean!=null && bean.code == 16){
                    requireView().findViewById<ViewPager>(R.id.view_pager).currentItem = bean.index
                }
            }
        RxSubscriptions.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the RxSubscriptions.add made in rxBusSubscriptions.
        RxSubscriptions.remove(disposable)
    }

}

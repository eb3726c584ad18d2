/*
 * Lets the user publish one picture, whose file path arrives in the intent, with a description, a
 * shooting place, a shooting time and optional category tags. Tapping the confirm view validates
 * the form and asks the user view model for an upload token. The token observer then shows the
 * loading dialog and uploads the file; on completion it joins host and returned key into the image
 * URL that submit sends with the form fields. The apply view model reports the result through its
 * success live data, which dismisses the dialog and either posts a bus event and finishes or shows
 * a retry toast. Selected category ids and the chosen time live in fields shared by the listeners
 * and submit.
 */
package com.prisanex.hola.dync.view.activity

import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.prisanex.hola.R
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.databinding.ActivityPublishBinding
import com.prisanex.hola.dync.view.adapter.ApplyCategoryAdapter
import com.prisanex.hola.user.view.fragment.LoadingDialogFragment
import com.prisanex.hola.user.viewmodel.ApplyEnterViewModel
import com.prisanex.hola.user.viewmodel.UserViewModel
import com.prisanex.hola.utils.ImageLoaderUtils
import com.prisanex.hola.utils.KeyBoardUtils
import com.prisanex.hola.utils.QiNiu.QiNiuListener
import com.prisanex.hola.utils.QiNiu.QiNiuUtil

import kotlinx.android.synthetic.main.activity_publish.*

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class PublishActivity : BaseActivity<ActivityPublishBinding, ApplyEnterViewModel>() {
    /**
     * The same file path feeds both preview images and the upload.
     */
    private val path by lazy {
        intent.getStringExtra("path")
    }

    private val tagId by lazy {
        intent.getStringExtra("tagId")
    }

    private val tagName by lazy {
        intent.getStringExtra("name")
    }

    private val mLoadingDialogFragment: LoadingDialogFragment by lazy {
        LoadingDialogFragment.newInstance("\u6b63\u5728\u4e0a\u4f20...")
    }

    private val applyCategoryAdapter:ApplyCategoryAdapter by lazy {
        ApplyCategoryAdapter()
    }

    private val userViewModel by lazy {
        UserViewModel()
    }

    /**
     * Set from each token before the upload starts, so the completion callback can prefix the
     * returned key with it.
     */
    private var host = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_publish
    }

    override fun getViewModel(): ApplyEnterViewModel {
        return ApplyEnterViewModel()
    }

    override fun init() {
        category_rv.adapter = applyCategoryAdapter
        // Categories are laid out in three vertical staggered columns.
        category_rv.layoutManager = StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL)
        ImageLoaderUtils.displayImage(Uri.fromFile(File(path)),pic_iv,4)
        ImageLoaderUtils.displayImage(Uri.fromFile(File(path)),big_pic_iv,4)
        // A non-empty tagId means the screen was opened for one topic. The category picker is
        // hidden and the topic name is shown with a leading "#", and submit later sends that tagId
        // with the form.
        if (tagId.isNotEmpty()) {
            publish_category_tv.visibility = View.GONE
            category_rv.visibility = View.GONE
            topic_name_tv.visibility = View.VISIBLE
            topic_tips_tv.visibility = View.VISIBLE
            topic_name_tv.text = "#$tagName"
            category_layout.visibility = View.GONE
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Labels are requested as soon as observers are attached; the list observer below fills
        // the category grid.
        mViewModel.requestLables(1)
        mViewModel.run {
            success.observe(this@PublishActivity) {
                if (it) {
                    // On success an event with code 19 goes out on RxBus before the activity
                    // finishes. On failure the screen stays open so confirm can be tapped again.
                    // Both paths dismiss the dialog shown by the token observer.
                    RxBus.getDefault().post(CommRxBusBean(19))
                    ToastUtils.showLong("\u53d1\u5e03\u6210\u529f")
                    finish()
                } else {
                    ToastUtils.showLong("\u53d1\u5e03\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u53d1\u5e03")
                }
                mLoadingDialogFragment.dismiss()
            }
            lablesBeanList.observe(this@PublishActivity) {
                applyCategoryAdapter.setNewData(it)
            }
        }

        userViewModel.run {
            qiniuTokeBean.observe(this@PublishActivity) {
                // A second token (a double tap) arrives while the dialog is up: one publish only.
                if (mLoadingDialogFragment.isAdded) return@observe
                host = it.host
                mLoadingDialogFragment.showNow(supportFragmentManager, "publish")
                // The object key joins the stored user_id and the current millis, e.g. user 42 at
                // millis 1700000000000 gives "android_publish42_1700000000000".
                QiNiuUtil.upload(it.token, "android_publish${SPUtils.getInstance().getLong("user_id")}_${System.currentTimeMillis()}", File(path), object : QiNiuListener {
                    override fun onComplete(key: String?) {
                        // With host h and key k the picture URL becomes "h/k". Only onComplete is
                        // overridden, so submit runs solely from this callback.
                        submit("$host/$key")
                    }
                })
            }
        }
    }

    override fun initListener() {
        super.initListener()
        pic_iv.setOnClickListener {
            big_pic_iv.visibility = View.VISIBLE
        }

        big_pic_iv.setOnClickListener {
            big_pic_iv.visibility = View.GONE
        }
        back_iv.setOnClickListener {
            finish()
        }
        sure_tv.setOnClickListener {
            // Checks run in order: description of at least 5 characters, then a non-empty place,
            // then a picked time. The first failure shows a toast and returns before any token is
            // requested.
            if (TextUtils.isEmpty(desc_et.text.toString()) || desc_et.text.toString().length < 5) {
                ToastUtils.showLong("\u8bf7\u6dfb\u52a0\u8be5\u4f5c\u54c1\u7684\u63cf\u8ff0\uff085-70\u5b57\uff09")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(publish_location_et.text.toString())) {
                ToastUtils.showLong("\u8bf7\u586b\u5199\u62cd\u6444\u5730\u70b9")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(timeString)) {
                ToastUtils.showLong("\u8bf7\u586b\u5199\u62cd\u6444\u65f6\u95f4")
                return@setOnClickListener
            }

            // Publishing goes through the token observer, which uploads first and then calls
            // submit.
            userViewModel.requestQiniuToken()
        }
        publish_time_tv.setOnClickListener {
            // The keyboard is closed so it does not cover the picker.
            KeyBoardUtils.closeInputMethod(publish_time_tv)
            timePicker()
        }

        applyCategoryAdapter.setOnItemClickListener { adapter, view, position ->
            (applyCategoryAdapter.data[position]).select = !(applyCategoryAdapter.data[position]).select
            if ((applyCategoryAdapter.data[position]).select) {
                selectCategoryList.add((applyCategoryAdapter.data[position]).tagId)
            } else {
                selectCategoryList.remove((applyCategoryAdapter.data[position]).tagId)
            }
            applyCategoryAdapter.notifyItemChanged(position)
        }

        desc_et.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length against the 70-character limit after every edit.
                desc_count_tv.text = "${(s?.length)}/70"
            }

        })
    }



    /**
     * Selected tagIds, kept in tap order.
     */
    private val selectCategoryList = ArrayList<String>()
    /**
     * Stays empty until a date is confirmed in the picker, which blocks the confirm check.
     */
    private var timeString = ""
    private fun submit(picUrl: String) {
        var tags = ""
        // Joins ids with commas and no trailing comma, e.g. ["3", "7"] becomes "3,7".
        selectCategoryList.forEachIndexed { index, s ->
            if (index == selectCategoryList.size - 1) {
                tags += s
            } else {
                tags += "$s,"
            }

        }
        val option = HashMap<String, String>().apply {
            put("imgDescription", desc_et.text.toString())
            put("imgUrl", picUrl)
            put("shootPosition", publish_location_et.text.toString())
            put("shootTime",timeString)
            // The tags key is left out entirely when nothing is selected.
            if (tags.isNotEmpty())
                put("tags",tags)
            if (tagId.isNotEmpty()) {
                put("tagId", tagId)
            }
        }
        mViewModel.requestUserPublish(option)
    }
    private fun timePicker(){
        val calendar = Calendar.getInstance()
        val startCalendar = Calendar.getInstance()
        // Calendar months count from 0. The range runs from the date set here up to now, and now
        // is also the initial selection.
        startCalendar.set(1990,0,1)
        val timePickerBuilder = TimePickerBuilder(this) { date: Date?, v: View? ->
            val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd")
            // The picked date is stored as year.month.day with zero-padded month and day, and
            // mirrored in the time view.
            timeString = simpleDateFormat.format(date)
            publish_time_tv.text = timeString
        }.setDate(calendar).setRangDate(startCalendar,calendar).build()
        timePickerBuilder.show()
    }
}

/*
 * Runs the main screen: a four-page ViewPager that only the bottom icons can switch, with
 * updateBottomUI keeping the page, the selected icons and the status bar colour in step. getData
 * builds the tabs and starts the view model requests. init subscribes to the event bus, asks for
 * storage permission, and either fetches the daily image or first shows the user protocol dialog.
 * The daily image arrives through the dailyBean LiveData watched in initObserve. Bus events can
 * switch tabs or show badges, and a second back press within two seconds exits the app.
 */
package com.prisanex.hola.main.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.zallevik.meldanex.tigerobobaselib.base.AppManager
import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.bus.RxSubscriptions
import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.component.adapter.MainViewPagerAdapter
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import com.zallevik.meldanex.tigerobobaselib.utils.statusbar.StatusBarUtil
import com.prisanex.hola.R
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.comm.base.CommWebActivity
import com.prisanex.hola.databinding.ActivityMainNewBinding
import com.prisanex.hola.main.ui.dialogfragment.DailyDialogFragment
import com.prisanex.hola.main.ui.fragment.FindFragment
import com.prisanex.hola.main.ui.fragment.HomeFragment
import com.prisanex.hola.main.ui.fragment.MessageFragment
import com.prisanex.hola.main.ui.fragment.MyFragment
import com.prisanex.hola.main.viewmodel.SplashViewModel
import com.prisanex.hola.utils.FileUtil
import com.prisanex.hola.utils.FontUtils
import com.prisanex.hola.view.dialog.BaseDialog
import com.prisanex.hola.view.dialog.CommonDialog
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_main_new.*

class MainNewActivity : BaseActivity<ActivityMainNewBinding, SplashViewModel>() {

    // Holds the event bus subscription made in rxBusSubscriptions; it is registered with
    // RxSubscriptions and removed from it in onDestroy.
    private var disposable: Disposable? = null

    // Time in milliseconds of the last back press that showed the quit toast; starting at 0 makes
    // the first press always show the toast.
    private var exitTime: Long = 0

    // All three permissions are requested together, although requestPermission checks only write
    // storage before asking.
    private val PERMISSIONS_STORAGE: Array<String> =
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        )
    private val REQUEST_PERMISSION_CODE = 101


    // The order of this list defines the tab positions 0 to 3 that updateBottomUI and the bus
    // codes refer to.
    private var fragmentList: MutableList<Fragment> = mutableListOf()

    override fun getViewModel(): SplashViewModel = SplashViewModel()

    override fun getLayoutId(): Int = R.layout.activity_main_new

    override fun onCreate(savedInstanceState: Bundle?) {
        setBlackStatusBarTextColor(false)
        KLog.e("getData")
        super.onCreate(savedInstanceState)
    }

    // initTab runs first so view_pager has its adapter before any tab switch can reach
    // updateBottomUI.
    override fun getData() {
        initTab()
        mViewModel.getLogTime()
        mViewModel.getConfigDomain()
    }



    override fun init() {
        //加载绑定事件
        rxBusSubscriptions()
        //申请权限
        requestPermission()
        // The daily image waits until the user protocol is agreed to
        if (SPUtils.getInstance().getBoolean("user_protocol")) mViewModel.getDailyImg() else showUserProtocolDialog()

        // Posting defers the black status bar colour until the bottom bar has been laid out, so it
        // is applied after the rest of the startup work here.
        bottom_control_layout.post { StatusBarUtil.setStatusBarColor(this, resources.getColor(R.color.black)) }

    }

    @SuppressLint("WrongConstant", "SimpleDateFormat")
    override fun initListener() {

        home_iv.setOnClickListener { updateBottomUI(0) }
        find_iv.setOnClickListener { updateBottomUI(1) }
        message_iv.setOnClickListener { updateBottomUI(2) }
        my_iv.setOnClickListener { updateBottomUI(3) }

    }

    override fun initObserve() {
        super.initObserve()

        // The dialog is shown only when the bean is non-null and its image URL is non-empty;
        // otherwise the update is ignored.
        mViewModel.dailyBean.observe(this, androidx.lifecycle.Observer {
            if (it != null && !TextUtils.isEmpty(it.imgUrl)) {
                DailyDialogFragment.newInstance(it).show(supportFragmentManager,"daily")
            }
        })
    }


    // Agreeing stores the user_protocol flag, so on later launches init fetches the daily image
    // directly and this dialog is skipped.
    private fun showUserProtocolDialog() {

        CommonDialog.newInstance()
            .setLayoutId(R.layout.dialog_user_protocol)
            .setConvertListener(object : BaseDialog.ViewConvertListener {
                override fun convertView(holder: BaseDialog.ViewHolder, dialog: BaseDialog) {
                    val tvContent = holder.getView(R.id.tv_content) as TextView
                    // Tapping the protocol text opens it in CommWebActivity, passing the address
                    // and title as the web_url and web_title extras.
                    holder.setOnClickListener(R.id.tv_content, View.OnClickListener {
                        var intent: Intent = Intent()
                        intent.putExtra("web_url", "http://download.example")
                        intent.putExtra("web_title", getString(R.string.user_protocol))
                        intent.setClass(this@MainNewActivity, CommWebActivity::class.java)
                        startActivity(intent)
                    })
                    tvContent.text = FontUtils.setStringColor(
                            66, 75, getString(R.string.user_protocol_content)
                                , resources.getColor(R.color.color_00D1AC)
                    )
                    // Agree follows the same path as init does when the flag is already set, so
                    // the daily image dialog only ever follows consent.
                    holder.setOnClickListener(R.id.agree_tv, View.OnClickListener {
                        SPUtils.getInstance()?.put("user_protocol", true)
                        mViewModel.getDailyImg()
                        dialog.dismiss()


                    })
                    // Refusing exits the whole app, so it cannot be used until the protocol is
                    // accepted.
                    holder.setOnClickListener(R.id.refuse_tv, View.OnClickListener {
                        dialog.dismiss()
                        AppManager.getAppManager().AppExit()

                    })
                }
            })
            .setOutCancel(false)
            .show(this.supportFragmentManager)
    }

    // Moves the pager and then restyles the icons; a position outside 0 to 3 changes only the
    // page, leaving the icons and status bar as they were.
    private fun updateBottomUI(position: Int) {
        view_pager.currentItem = position

        when (position) {
            0 -> {
                StatusBarUtil.setStatusBarColor(this, resources.getColor(R.color.black))
                home_iv.setImageResource(R.drawable.home_sel_icon)
                find_iv.setImageResource(R.drawable.find_def_icon)
                message_iv.setImageResource(R.drawable.message_def_icon)
                my_iv.setImageResource(R.drawable.my_def_icon)


            }

            1 -> {

                StatusBarUtil.setStatusBarColor(this, resources.getColor(R.color.black))

                home_iv.setImageResource(R.drawable.home_def_icon)
                find_iv.setImageResource(R.drawable.find_sel_icon)
                message_iv.setImageResource(R.drawable.message_def_icon)
                my_iv.setImageResource(R.drawable.my_def_icon)


            }

            // Opening the message tab hides the unread count badge that bus code 33 shows.
            2 -> {
                StatusBarUtil.setStatusBarColor(this, resources.getColor(R.color.black))
                sv_msg_count.visibility = View.GONE
                home_iv.setImageResource(R.drawable.home_def_icon)
                find_iv.setImageResource(R.drawable.find_def_icon)
                message_iv.setImageResource(R.drawable.message_sel_icon)
                my_iv.setImageResource(R.drawable.my_def_icon)

            }

            3 -> {

                // Only the "my" tab uses a translucent status bar; every other tab sets it to
                // black.
                StatusBarUtil.setStatusBarColor(this, resources.getColor(R.color.translucent))

                home_iv.setImageResource(R.drawable.home_def_icon)
                find_iv.setImageResource(R.drawable.find_def_icon)
                message_iv.setImageResource(R.drawable.message_def_icon)
                my_iv.setImageResource(R.drawable.my_sel_icon)
                // Opening this tab clears the red dot that bus code 46 shows.
                my_red_point.visibility = View.GONE
            }
        }

    }

    /**
     * 监听返回--是否退出程序
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 点击返回键的时候我们需要退出程序
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500 ms
            // is 1500 ms later, not over 2000, so the app exits, while one at 12500 ms would show
            // the toast again and reset the timer.
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.showShort(getString(R.string.quit_confirm))
                exitTime = System.currentTimeMillis()
            } else {
                AppManager.getAppManager().AppExit()
            }
            // Returning true consumes the back key, so the activity is never finished by the
            // default back handling.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    private fun initTab() {
        fragmentList.add(HomeFragment())
        fragmentList.add(FindFragment())
        fragmentList.add(MessageFragment())
        fragmentList.add(MyFragment())

        var adapter = MainViewPagerAdapter(supportFragmentManager, fragmentList)
        view_pager.adapter = adapter
        //预加载
        view_pager.offscreenPageLimit = 4
        //底部tab切换，viewpager设为不可左右切换滚动
        view_pager.setScrollable(false)

    }


    // Returns false only when a request was started. On API 21 and below it returns true without
    // asking, because those permissions are granted at install.
    private fun requestPermission(): Boolean {
        var permissionGrant = true
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Only write storage is checked; if it is already granted, the phone state permission
            // is not requested here even if it is missing.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS_STORAGE,
                    REQUEST_PERMISSION_CODE
                )
                permissionGrant = false

            }
        } else {
            permissionGrant = true
        }
        return permissionGrant
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // The file root is initialised whatever the user chose, once the permission dialog
            // returns.
            FileUtil.initRoot()
            // The toast appears only when every result is denied; a partial grant shows nothing.
            if (grantResults.all { it == PackageManager.PERMISSION_DENIED }) {
                ToastUtils.showShort("请在“设置/应用管理/Hola壁纸/权限管理”中打开“读写手机存储权限”")
            }
        }
    }

    //交予RXBUS管理
    private fun rxBusSubscriptions() {
        // The subscription is made without a scheduler, so the view changes below run on whichever
        // thread posts the event.
        disposable = RxBus.getDefault().toObservable(CommRxBusBean::class.java)
                .subscribe {
                    it?.also { commData ->
                        when (commData.code) {
                            // Code 16 switches to tab 1 and code 17 to tab 2, through the same
                            // updateBottomUI path as the icon taps.
                            16 -> {
                                updateBottomUI(1)
                            }
                            17 -> {
                                updateBottomUI(2)

                            }
                            // A count of 0 or less leaves the badge as it is, so only opening the
                            // message tab hides it.
                            33 -> {
                                //消息未读数
                                if (commData.messageCount > 0) {
                                    sv_msg_count.apply {
                                        text = commData.messageCount.toString()
                                        visibility = View.VISIBLE
                                    }
                                }


                            }
                            37 -> {
                                // The event supplies the tab index directly, for example index 3
                                // selects the "my" tab and hides its red dot.
                                updateBottomUI(commData.index)
                            }
                            46 -> {
                                my_red_point.visibility = View.VISIBLE
                            }
                        }

                    }
                }


        // Registering with RxSubscriptions is what lets onDestroy remove this subscription.
        RxSubscriptions.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxSubscriptions.remove(disposable)
    }
}

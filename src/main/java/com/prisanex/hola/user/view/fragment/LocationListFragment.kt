/*
 * Shows a letter-indexed list of locations plus the user's current located place, and hands the
 * chosen place back to LocationActivity. init sets up the RecyclerView and letter index, observes
 * the view model's two LiveData (located place parts and list rows), asks for location permission
 * before locating, then requests the list data. Tapping a row with no children returns its label,
 * a row with children asks the activity for a sub-list, and tapping the located text returns all
 * its parts. Scrolling highlights the top row's letter in the index, and touching a letter scrolls
 * to the first row with that letter; both paths share linearLayoutManager, so initRecyclerView
 * must run before either.
 */
package com.prisanex.hola.user.view.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallevik.meldanex.tigerobobaselib.component.fragment.BaseFragment
import com.prisanex.hola.R
import com.prisanex.hola.databinding.FragmentListLocationBinding
import com.prisanex.hola.user.model.LocationBean
import com.prisanex.hola.user.view.activity.LocationActivity
import com.prisanex.hola.user.view.adapter.LocationAdapter
import com.prisanex.hola.user.viewmodel.LocationViewModel
import com.prisanex.hola.view.letterindex.LetterIndexView
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RequestExecutor
import kotlinx.android.synthetic.main.fragment_list_location.*

class LocationListFragment : BaseFragment<FragmentListLocationBinding,LocationViewModel>(),
LetterIndexView.onWordsChangeListener{
    // Created on first use and kept for the fragment's lifetime; each locationDataLiveData
    // emission replaces its rows through setNewData.
    private val locationAdapter:LocationAdapter by lazy {
        LocationAdapter()
    }

    // One per list view: Back from a sub-list makes this fragment's view anew.
    private lateinit var linearLayoutManager: LinearLayoutManager

    // The view model is built directly with its constructor, not through a ViewModelProvider.
    override fun getViewModel(): LocationViewModel {
        return LocationViewModel()
    }

    // The RecyclerView and layout manager come first because the observers and scroll listener
    // registered here read locationAdapter and linearLayoutManager.
    override fun init() {
        initRecyclerView()

        bindViewModel()

        getUserLocation()

        getLocationData()
    }

    private fun initRecyclerView(){
        linearLayoutManager = LinearLayoutManager(context)
        location_recycler_view.layoutManager = linearLayoutManager
        location_recycler_view.adapter = locationAdapter

        var wordOnScrollListener = WordOnScrollListener()
        location_recycler_view.addOnScrollListener(wordOnScrollListener)

        words.setOnWordsChangeListener(this)

        locationAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder>, view: View, position: Int) {
                when(view.id){
                    R.id.content_ll -> {
                        var locationBean = locationAdapter.data[position]
                        if(activity != null){
                            var locationActivity = activity as LocationActivity
                            // A null or empty children list marks a leaf, and its label ends the
                            // picker at once; otherwise the activity shows this row's children.
                            if(locationBean.children == null || locationBean.children.isEmpty()){
                               var list = ArrayList<String>()
                                list.add(locationBean.label)
                                // The label goes in a one-element list so a picked row and the
                                // located place reach finishActivity in the same shape.
                                locationActivity.finishActivity(list)
                            }else {
                                locationActivity.notifyChangeFragment(locationBean)
                            }

                        }
                    }
                }
            }
        })
    }

  private fun bindViewModel(){
      // Joins the located parts with "-", for example ["A","B","C"] gives "A-B-C"; a null value
      // leaves the text as it was, and an empty list sets it to an empty string.
      mViewModel.locationMutableLiveData.observe(this,object :Observer<List<String>>{
          override fun onChanged(list: List<String>?) {
              if(list == null){
                  return
              }
              var stringBuilder = StringBuilder()
              list.forEachIndexed { index, s ->
                  if(index == 0){
                      stringBuilder.append(s)
                  }else{
                      stringBuilder.append("-")
                      stringBuilder.append(s)
                  }
              }
              location_txt.setText(stringBuilder.toString())
          }

      })

      mViewModel.locationDataLiveData.observe(this,object :Observer<List<LocationBean>>{
          override fun onChanged(list: List<LocationBean>?) {
                locationAdapter.setNewData(list)
            }
      })
  }

   private fun getLocationData(){
       context?.let {
           mViewModel.requestLocationData(it)
       }
   }

    private fun getUserLocation(){
        // Locating is set up and started only while a context exists.
        context?.let {
            mViewModel.initLocation(it)
            startLocation()
        }
    }

    @SuppressLint("WrongConstant")
    private fun startLocation(){
        //如果Android是6.0以上，需要动态权限适配
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
           (context ?: throw RuntimeException("getContext is null")).let {
               AndPermission.with(it)
                    .runtime()
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)
                    .rationale(object : Rationale<List<String>> {
                        // No rationale is shown to the user; the request simply goes on.
                        override fun showRationale(context: Context?, data: List<String>?, executor: RequestExecutor?) {
                            executor?.execute()
                        }
                    })
                    .onGranted(object : Action<List<String>> {
                        override fun onAction(permissions: List<String>?) {
                            // Location permissions are granted.
                            mViewModel.startLocation()
                        }
                    })
                    .onDenied(object : Action<List<String>> {
                        // A plain denial does nothing, so the user can retry with again_txt; only
                        // permissions denied for good, which the system will not ask for again,
                        // bring up the settings dialog.
                        override fun onAction(permissions: List<String>?) {
                            (context ?: throw RuntimeException("getContext is null")).let {
                                if (AndPermission.hasAlwaysDeniedPermission(it,permissions)) {
                                    // 这些权限被用户总是拒绝。
                                   showSettingDialog()
                                }
                            }
                        }
                    })
                    .start()
            }
        } else {  //如果是6.0以下
            // Below Android 6.0, location permissions are granted at install, so locating starts
            // directly.
            mViewModel.startLocation()
        }
    }

    //提示对话框
    private fun showSettingDialog(){
       // Both buttons only close the dialog: the positive handler is empty, and AlertDialog
       // buttons dismiss it by default.
       AlertDialog.Builder(activity)
            .setTitle("权限定位获取失败")
            .setMessage("没有权限该功能不能使用，是否进入应用设置中进行权限中设置!")

            .setPositiveButton("好的",object:DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface?, which: Int) {
                }
            })

            .setNeutralButton("取消", object: DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    dialog?.dismiss()
                }
            }).show()
    }


    override fun getLayoutId(): Int {
       return R.layout.fragment_list_location
    }

    override fun initListener() {
        // Retry shows a placeholder text and runs the permission flow again; the text is replaced
        // once locationMutableLiveData emits new parts.
        again_txt.setOnClickListener{
            location_txt.setText("正在定位中...")
            startLocation()
        }

        location_txt.setOnClickListener {
            // Nothing happens until locating has produced at least one part.
            var locationList = mViewModel.locationMutableLiveData.value
            if(locationList == null || locationList.isEmpty())return@setOnClickListener

            if(activity !=null){
                var locationActivity = activity as LocationActivity
                locationActivity.finishActivity(locationList)
            }
        }
    }

    // Called by the letter index when the touched letter changes: the letter is shown in a bubble,
    // then the list jumps to it.
    override fun wordsChange(words: String) {
        updateWord(words)
        updateListView(words)
    }


    private fun updateListView(words:String){
        // Linear search for the first row whose firstLetter equals the letter. For example, with
        // rows A, A, B, C the letter "C" scrolls to index 3; a letter with no rows leaves the list
        // where it is.
        var size = locationAdapter.data.size
        var locationBean:LocationBean
        for(index in 0 until size){
            locationBean = locationAdapter.data[index]
            if(words == (locationBean.firstLetter)){
                // An offset of 0 puts the matching row flush at the top of the list.
                linearLayoutManager.scrollToPositionWithOffset(index,0)
                linearLayoutManager.setStackFromEnd(false)
                break
            }
        }
    }


    private fun updateWord(words:String){
        // The picked letter shows in select_txt as a large hint over the list.
        select_txt.setText(words)
        select_txt.visibility = View.VISIBLE
        // Each letter change shows the letter and posts its own hide after 500 ms. Earlier hides
        // still run, on this view even when the list has been left by then.
        val selectTxt = select_txt
        selectTxt.postDelayed(object :Runnable{
            override fun run() {
                selectTxt.visibility = View.GONE
            }
        },500)
    }


    /**
     * 滚动监听
     */
    internal inner class WordOnScrollListener:RecyclerView.OnScrollListener(){

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Keeps the letter index in step with scrolling by highlighting the first letter of
            // the topmost visible row. An empty list has no visible row (position -1).
            val position = linearLayoutManager.findFirstVisibleItemPosition()
            if (position < 0) return
            // The data index is safe here because findFirstVisibleItemPosition reports a position
            // that the adapter currently shows.
            words.setTouchIndex(locationAdapter.data[position].firstLetter);
        }
    }


    companion object {
        /**
         * Returns a new fragment with no arguments; nothing is cached or shared between calls.
         */
        fun getInstance():LocationListFragment{
            return LocationListFragment()
        }
    }

}

/*
 * Backs location screens in three ways: an AMap client posts the current country, city and
 * district; a region list is read from the bundled asset loclist.json; and the children of a
 * region passed in a Bundle are shown. Parsing runs on a single background thread, and its results
 * are posted to LiveData. locationList is a stack of labels, one per opened level:
 * addDetailLocation pushes a label and keepDetailLocations trims the stack back. initLocation must
 * run before startLocation or stopLocation, because both dereference the client with !!.
 */
package com.prisanex.hola.user.viewmodel

import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.zallevik.meldanex.tigerobobaselib.component.viewmodel.BaseViewModel
import com.prisanex.hola.user.model.LocationBean
import com.prisanex.hola.utils.ChineseSortUtil
import com.prisanex.hola.utils.JsonUtil

import java.io.IOException
import java.io.InputStream
import java.util.Scanner
import java.util.concurrent.Executors

class LocationViewModel : BaseViewModel() {

    private var mLocationClient: AMapLocationClient? = null
    private val executorService = Executors.newSingleThreadExecutor()
    val locationMutableLiveData = MutableLiveData<List<String>>()
    val locationDataLiveData = MutableLiveData<List<LocationBean>>()
    val locationSubDataLiveData = MutableLiveData<List<LocationBean>>()

    /**
     * The labels of the levels opened, one per level.
     */
    private val locationList = ArrayList<String>()

    /**
     * Returns the backing list itself, so later add or trim calls change what the caller holds.
     */
    fun getLocationList():List<String>{
        return locationList
    }

    fun addDetailLocation(location : String) {
        locationList.add(location)
    }

    /**
     * Removes entries from the end until at most count remain. For example, with 4 entries and
     * count 2, it removes index 3 and then index 2, keeping the first two levels. A count of 0
     * clears the list.
     */
    fun keepDetailLocations(count: Int) {
        while (locationList.size > count) locationList.removeAt(locationList.size - 1)
    }

    fun initLocation(context: Context) {
        mLocationClient = AMapLocationClient(context)
        mLocationClient!!.setLocationListener(object : AMapLocationListener {
            // Uses postValue, so it may run off the main thread. A null location is ignored and
            // nothing is posted.
            override fun onLocationChanged(amapLocation: AMapLocation?) {
                if (amapLocation != null) {
                    // An error code of 0 means the fix succeeded. Any other code posts null so
                    // observers see the failure.
                    if (amapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        val list  = ArrayList<String>()
                        list.add(amapLocation.country)
                        list.add(amapLocation.city)
                        list.add(amapLocation.district)
                        locationMutableLiveData.postValue(list)
                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.errorCode + ", errInfo:"
                                + amapLocation.errorInfo)
                        locationMutableLiveData.postValue(null)
                    }
                }
            }
        })
        // The client is set for high accuracy and repeated fixes, with address data needed for the
        // country, city and district fields. Mock locations are allowed, and HTTP requests time
        // out after 20000 ms.
        val mLocationOption = AMapLocationClientOption()
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        mLocationOption.setOnceLocation(false)
        mLocationOption.setOnceLocationLatest(true)
        mLocationOption.isNeedAddress = true
        mLocationOption.setMockEnable(true)
        mLocationOption.setHttpTimeOut(20000)

        mLocationClient!!.setLocationOption(mLocationOption)

        // The option is applied a second time after the purpose is set, so the client ends up with
        // the final settings.
        mLocationOption.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
        mLocationClient!!.setLocationOption(mLocationOption)

    }

    fun startLocation() {
        //启动定位
        mLocationClient!!.stopLocation()
        mLocationClient!!.startLocation()
    }

    fun stopLocation() {
        mLocationClient!!.stopLocation()
    }

    fun requestLocationData(context: Context) {
        // On any exception the error is only logged and nothing is posted, so locationDataLiveData
        // keeps its previous value.
        executorService.submit(Runnable {
            try {
                val jsonData = getLocalJsonData(context)
                val locationlist = JsonUtil.getObjectList(jsonData, LocationBean::class.java)
                ChineseSortUtil.sortList(locationlist)
                locationDataLiveData.postValue(locationlist)
                Log.i("dm", "json:" + locationlist.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("dm", "获取本地json数据失败")
            }
        })
    }

    fun requestLocationSubData(bundle: Bundle){
        // The cast throws if the key is absent or holds another type. The result is set with
        // setValue, so this must be called on the main thread.
        val locationBean = bundle.get("key_list_location") as LocationBean
        val locationSubList = locationBean.children
        if (locationSubList != null) {
            // Sorts the children in place, so the bundled bean's own list is reordered.
            ChineseSortUtil.sortList(locationSubList)
            locationSubDataLiveData.value = locationSubList
        } else {
            throw NullPointerException("没有数据!!!")
        }

    }


    /**
     * Returns null if the asset cannot be opened or read.
     */
    private fun getLocalJsonData(context: Context): String? {
        //将json数据变成字符串
        try {
            //获取assets资源管理器
            val assetManager = context.assets
            //通过管理器打开文件并读取
            val input = assetManager.open("loclist.json")
            return convertStreamToString(input)

        } catch (e: Exception) {
            e.printStackTrace()

        }
        return null
    }

    private fun convertStreamToString(input: InputStream): String? {
        // "\\A" matches only the start of input, so one token holds the whole stream
        var content: String? = null
        try {
            val scanner = Scanner(input, "UTF-8").useDelimiter("\\A")
            // An empty stream yields no token, so the result is null rather than an empty string.
            if (scanner.hasNext()) {
                content = scanner.next()
            }
            input.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return content
    }

}

/*
 * Fetches calendar data for a day and remembers the neighbouring days named in each response, so
 * the previous or next day can be requested without the caller knowing its date.
 */
package com.prisanex.hola.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zallevik.meldanex.tigerobobaselib.component.viewmodel.BaseViewModel
import com.zallevik.meldanex.tigerobobaselib.extension.handleResult
import com.zallevik.meldanex.tigerobobaselib.extension.schedulerHelper
import com.prisanex.hola.main.bean.CalendarBean
import com.prisanex.hola.service.WallpaperService
import io.reactivex.rxkotlin.subscribeBy
import java.io.Serializable

class DailyViewModel : BaseViewModel(), Serializable {
    var mCalendarBean = MutableLiveData<CalendarBean>()
    /**
     * Both stay empty until the first successful response, so calling getPreDay or getNextDay
     * before then sends no date at all.
     */
    private var mPreDay: String = ""
    private var mNextDay = ""

    fun getCalendar(date: String = "") {
        val map = HashMap<String, Any>()
        // An empty date leaves the map empty, so the request carries no date key.
        if (date.isNotEmpty()) {
            map["date"] = date
        }
        addDisposable(
            WallpaperService.getCalendar(map)
                .schedulerHelper()
                .compose(handleResult())
                .subscribeBy(onError = {
                    it.printStackTrace()
                }, onNext = {
                    mPreDay = it.beforeDay
                    mNextDay = it.nextDay
                    mCalendarBean.value = it

                })
        )
    }

    fun getPreDay() {
        getCalendar(mPreDay)
    }

    fun getNextDay() {
        getCalendar(mNextDay)
    }
}

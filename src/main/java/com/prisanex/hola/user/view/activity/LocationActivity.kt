/*
 * Runs a drill-down location picker that opens with a top-level list fragment. Each
 * notifyChangeFragment call swaps in a sub-list for the chosen entry while the view model records
 * that entry's label. The fragment back stack and the label list move together, since the
 * back-stack listener passes the entry count to the view model after every change. finishActivity
 * returns the gathered labels plus the final picks as a string list under key_list_location and
 * closes.
 */
package com.prisanex.hola.user.view.activity

import android.content.Context
import android.content.Intent
import android.view.View

import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.view.CommTitleBarView
import com.prisanex.hola.R
import com.prisanex.hola.databinding.ActivityLocationBinding
import com.prisanex.hola.user.model.LocationBean
import com.prisanex.hola.user.view.fragment.LocationListFragment
import com.prisanex.hola.user.view.fragment.LocationSubListFragment
import com.prisanex.hola.user.viewmodel.LocationViewModel

class LocationActivity : BaseActivity<ActivityLocationBinding, LocationViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_location
    }

    override fun getViewModel(): LocationViewModel {
        return LocationViewModel()
    }

    override fun init() {
        val locationListFragment: LocationListFragment = LocationListFragment.getInstance()
        supportFragmentManager.beginTransaction().apply {
            add(R.id.content_rl, locationListFragment)
            // commitAllowingStateLoss does not throw if the state was already saved, but a change
            // committed then can be lost on restore.
            commitAllowingStateLoss()
        }
        // Each level opened adds one label and one back-stack entry; Back drops the labels of the
        // levels left.
        supportFragmentManager.addOnBackStackChangedListener {
            // E.g. after two drill-downs the count is 2, and one Back calls this with 1.
            mViewModel.keepDetailLocations(supportFragmentManager.backStackEntryCount)
        }
    }

    override fun initListener() {
        findViewById<CommTitleBarView>(R.id.location_title_bar).setCommTitleBarBackListener(object : CommTitleBarView.CommTitleBarBackListener{
            override fun backListener(view: View) {
                finish()
            }

        })
    }

    fun notifyChangeFragment(locationBean: LocationBean) {
        mViewModel.addDetailLocation(locationBean.label)
        val locationSubListFragment: LocationSubListFragment =  LocationSubListFragment.getInstance("key_list_location",locationBean)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.content_rl, locationSubListFragment)
            // Added to the back stack so Back restores the previous list instead of leaving the
            // activity.
            addToBackStack(null)
            commitAllowingStateLoss();
        }
    }

    fun finishActivity(location: List<String>) {
        val intent = Intent()
        // the selected sub-locations are appended to the view model's own list
        val arrayList = mViewModel.getLocationList() as ArrayList<String>
        arrayList.addAll(location)
        intent.putStringArrayListExtra(
            "key_list_location",
            arrayList
        )
        // The starting activity receives this result only if it launched this one for a result.
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        fun goActivity(context: Context?, levelid: Int) {
            context?.startActivity(Intent(context, LocationActivity::class.java).apply {
                putExtra("levelId", levelid)
            })
        }
    }

}

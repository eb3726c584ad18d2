/*
 * Image view that applies zoom settings from AppConfig each time it is attached to a window.
 * ZoomHelper reads three settings: whether zoom is enabled, which scale set the zoomer uses, and
 * whether read mode is on. It applies them to the view and its zoomer. The overridden
 * AppConfigChangedEvent handler is empty, so a config change does not reapply these settings
 * through it.
 */
package com.prisanex.hola.sketch.widget

import android.content.Context
import android.util.AttributeSet
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.prisanex.hola.sketch.event.AppConfigChangedEvent
import com.prisanex.hola.sketch.utils.FixedThreeLevelScales
import me.panpf.sketch.sample.AppConfig
import me.panpf.sketch.sample.widget.SampleImageView
import me.panpf.sketch.zoom.AdaptiveTwoLevelScales
import org.greenrobot.eventbus.Subscribe

class DownSketchView(context: Context, attrs: AttributeSet?) : SampleImageView(context, attrs) {

    private val zoomHelper = ZoomHelper()

    override fun onAttachedToWindow() {
        KLog.e("onAttachedToWindow")
        super.onAttachedToWindow()
        // Settings are applied again on each attach, so a view that is reattached picks up the
        // current AppConfig values.
        zoomHelper.onViewCreated()
    }

    @Subscribe
    override fun onEvent(event: AppConfigChangedEvent) {
    }

    private inner class ZoomHelper {

        fun onViewCreated() {
            // zoomer is read as nullable below, so when it is null the scale and read-mode
            // settings are skipped without error.
            setZoomEnabled(AppConfig.getBoolean(context, AppConfig.Key.SUPPORT_ZOOM))

            // A true value selects FixedThreeLevelScales; false selects AdaptiveTwoLevelScales.
            if (AppConfig.getBoolean(context, AppConfig.Key.FIXED_THREE_LEVEL_ZOOM_MODE)) {
                zoomer?.zoomScales = FixedThreeLevelScales()
            } else {
                zoomer?.zoomScales = AdaptiveTwoLevelScales()
            }

            onReadModeConfigChanged()
        }

        /**
         * Reapplies every zoom setting, the same way as on attach.
         */
        fun onConfigChanged() {
            onViewCreated()
        }

        fun onReadModeConfigChanged() {
            zoomer?.setReadMode(AppConfig.getBoolean(context, AppConfig.Key.READ_MODE))
        }
    }
}

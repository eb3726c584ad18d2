package com.prisanex.hola.sketch.utils

import me.panpf.sketch.zoom.ZoomScales

/**
 * Three zoom steps: the whole image, then twice and three times that.
 */
class FixedThreeLevelScales : ZoomScales {
    override fun getZoomScales(fitScale: Float, fillScale: Float) = floatArrayOf(fitScale, fitScale * 2, fitScale * 3)
}

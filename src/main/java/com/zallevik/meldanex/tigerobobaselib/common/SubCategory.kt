package com.zallevik.meldanex.tigerobobaselib.common

import androidx.fragment.app.Fragment

/**
 * One page of a tabbed pager: the fragment and its tab title.
 */
class SubCategory(val fragment: Fragment, var title: String)

/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which is not served: only the
 * members this app calls, written for this project.
 */
package com.chad.library.adapter.base.entity

/** An item that tells a multi-type adapter which layout it takes. */
interface MultiItemEntity {
    val itemType: Int
}

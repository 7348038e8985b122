package app.adapters

import nz.co.evvano.kiosk.R

/**
 * The row kinds of an ItemListAdapter, each with its layout. The ordinal is the RecyclerView view
 * type.
 */
enum class ItemViewType(val layoutRes: Int) {
    LEAVE_TYPE(R.layout.item_leave_type)
}

/*
 * Rows live in a private list that replaceData swaps wholesale. A row's view type is the ordinal
 * of its ItemViewType, which onCreateViewHolder maps back to a layout to inflate. onBindViewHolder
 * then hands the item at that position to the holder.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.items.ListItem
import app.viewholders.ItemViewHolder

/**
 * A list of ListItems. Subclasses say which ItemViewType each item is; the row's view keeps its
 * adapter position in its tag.
 */
abstract class ItemListAdapter : RecyclerView.Adapter<ItemViewHolder>() {
    private val items = mutableListOf<ListItem>()

    fun replaceData(list: List<ListItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ListItem = items[position]

    abstract fun getItemViewEnum(item: ListItem): ItemViewType

    override fun getItemCount(): Int = items.size

    /**
     * onCreateViewHolder reads the ordinal back through ItemViewType.values()[viewType], so both
     * sides stay in step.
     */
    override fun getItemViewType(position: Int): Int = getItemViewEnum(items[position]).ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layout = ItemViewType.values()[viewType].layoutRes
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.itemView.tag = position
        holder.bind(items[position])
    }
}

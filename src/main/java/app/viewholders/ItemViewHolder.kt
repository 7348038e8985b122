package app.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.items.ListItem
import nz.co.evvano.kiosk.R

/**
 * A row with a title and a mark shown only on the chosen item.
 */
open class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
    private val selectedView: View = itemView.findViewById(R.id.selectedImageView)

    open fun bind(item: ListItem) {
        titleTextView.text = item.title
        selectedView.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
    }
}

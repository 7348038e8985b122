package app.items

/**
 * A row of an ItemListAdapter: its text, and whether it is the one currently chosen.
 */
interface ListItem {
    val title: String
    val selected: Boolean
}

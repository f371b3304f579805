package app.home.ui

import com.gardarel.js.R

/** The kinds of space the search home offers to search for, in the order it lists them. */
object SearchSuggestions {
    /** canStoreItems: null searches everything, true vehicles (outdoor spaces), false items. */
    class StorageType(val label: Int, val canStoreItems: Boolean?)

    val storageTypes = listOf(
        StorageType(R.string.search_anything, null),
        StorageType(R.string.search_vehicles, true),
        StorageType(R.string.search_items, false),
    )
}

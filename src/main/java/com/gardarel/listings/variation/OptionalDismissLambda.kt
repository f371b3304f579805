package com.gardarel.listings.variation

/**
 * Transient no-arg lambda that runs the [ListItem.PhotosListItem.editAction]
 * of the row, if there is one.
 */
class OptionalDismissLambda(private val state: ListItem.PhotosListItem) : () -> Unit {
    /** Invokes the edit action if non-null. */
    override fun invoke() {
        // Reads editAction at click time; when it is null the click does nothing.
        state.editAction?.invoke()
    }
}

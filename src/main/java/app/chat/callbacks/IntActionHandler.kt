/*
 * Opens sorted listings for a numeric listing id, with every other argument null.
 */
package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogFragment

class IntActionHandler(
    private val fragment: ChatDialogFragment
) : (Number) -> Unit {
    override fun invoke(number: Number) {
        // toInt truncates fractions, so 12.9 becomes listing id 12.
        val listingId = number.toInt()
        fragment.appCoordinator.openSortedListings(fragment.requireActivity(), listingId, null, null, null, null)
    }
}

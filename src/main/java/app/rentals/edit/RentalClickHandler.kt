/*
 * A click listener that dispatches on the stored id. For id 0 it casts item to
 * RentalOptionsEpoxyModel and calls refresh on its click delegate; any other id does nothing.
 */
package app.rentals.edit

import android.view.View
import com.gardarel.rentals.rentalDetails.RentalOptionsEpoxyModel

internal class RentalClickHandler(
    private val item: Any,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only id 0 (a RentalOptionsEpoxyModel's message button) is used.
        when (id) {
            0 -> (item as RentalOptionsEpoxyModel).clickDelegate.refresh()
        }
    }
}

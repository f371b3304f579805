package app.rentals.edit

import android.view.View
import com.gardarel.rentals.rentalDetails.RentalOptionsEpoxyModel
import t10.b_2

internal class RentalClickHandler(
    private val item: Any,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // id decides the cast. A 0 expects a RentalOptionsEpoxyModel and any other id a b_2. A
        // null e does nothing.
        when (id) {
            0 -> (item as RentalOptionsEpoxyModel).clickDelegate.refresh()
            else -> (item as b_2).e?.invoke()
        }
    }
}

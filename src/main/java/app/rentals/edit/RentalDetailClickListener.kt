/*
 * A click listener that runs the wrapped model's nextStepClickAction on every click; the clicked
 * view itself is ignored.
 */
package app.rentals.edit

import android.view.View
import com.gardarel.rentals.rentalDetails.RentalOptionsEpoxyModel

internal class RentalDetailClickListener(private val item: RentalOptionsEpoxyModel) : View.OnClickListener {
    override fun onClick(view: View?) = item.item.nextStepClickAction.invoke()
}

/*
 * Row click handler that opens the details of the row's reservation through the model's navigator,
 * using the context captured at bind.
 */
package app.reservations

import android.content.Context
import android.view.View

internal class ReservationItemClickListener(
    private val model: ReservationItemModel,
    private val context: Context
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(model) { appCoordinator.openReservationDetails(context, item.reservation) }
    }
}

/*
 * Epoxy row model for one reservation, inflated from reservation_list_item. Epoxy builds an
 * ItemHolder, whose properties look up the row's views by id, and then calls bind, which fills
 * them from the ReservationsListItem. Image and status-icon loads are queued on Coil's shared
 * loader, so they complete after bind returns.
 */
package app.reservations

import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import app.chat.callbacks.ReservationsListItem
import environment.AppEnvironment
import app.navigation4.Navigator
import app.review.UserPreferences
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.models.BookingStatus
import ui.epoxy.BaseEpoxyHolder

class ReservationItemModel(
    val item: ReservationsListItem,
    val appCoordinator: Navigator,
    store: UserPreferences,
    environment: AppEnvironment
) : EpoxyModelWithHolder<ReservationItemModel.ItemHolder>() {
    override fun getDefaultLayout(): Int {
        return R.layout.reservation_list_item
    }

    override fun createNewHolder(parent: ViewParent): ItemHolder {
        return ItemHolder()
    }

    override fun bind(holder: ItemHolder) {
        val context = holder.context
        // The listener is set on every bind, so a recycled row always opens the reservation of the
        // model currently bound to it.
        holder.view.setOnClickListener(ReservationItemClickListener(this, context))
        val loader = Coil.imageLoader(context)
        // Coil shows ic_zerostatelisting while loading, when loading fails, and when the cover URL
        // is null.
        loader
            .enqueue(
                ImageRequest.Builder(context)
                    .data(item.coverImageUrl)
                    .target(holder.imageView)
                    .placeholder(R.drawable.ic_zerostatelisting)
                    .error(R.drawable.ic_zerostatelisting)
                    .fallback(R.drawable.ic_zerostatelisting)
                    .build()
            )
        holder.titleView.text = item.title
        holder.detailsView.text = item.priceText
        // Approved gets a checkmark and Denied or HostCanceled a cancel icon; any other state
        // clears the icon so a recycled row doesn't keep an earlier one.
        when (item.reservation.getState()) {
            BookingStatus.Approved -> loader
                .enqueue(
                    ImageRequest.Builder(context)
                        .data(R.drawable.ic_checkmark)
                        .target(holder.statusIcon)
                        .build()
                )
            BookingStatus.Denied, BookingStatus.HostCanceled -> loader
                .enqueue(
                    ImageRequest.Builder(context)
                        .data(R.drawable.ic_cancel)
                        .target(holder.statusIcon)
                        .build()
                )
            else -> holder.statusIcon.setImageDrawable(null)
        }
        // The state's label describes the icon for accessibility and is set even when no icon is
        // shown.
        holder.statusIcon.contentDescription = item.reservation.getState().label
    }

    class ItemHolder : BaseEpoxyHolder() {
        val titleView by bindView<TextView>(R.id.reservationName)
        val imageView by bindView<ImageView>(R.id.listingImageVew)
        val detailsView by bindView<TextView>(R.id.reservationDetails)
        val statusIcon by bindView<ImageView>(R.id.statusIcon)
    }
}

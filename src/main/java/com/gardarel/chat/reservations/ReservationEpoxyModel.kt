/*
 * Binds one reservation row in an Epoxy list. It fills the title, price text and cover image from
 * a ReservationsListItem, picks a status icon from the reservation status, and makes the whole row
 * open that reservation's detail screen through AppCoordination. ViewHolder looks up the four
 * views by id, and bind sets every field again each time a holder is bound.
 */
package com.gardarel.chat.reservations

import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.Environment
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.chat.R
import com.gardarel.chat.dialog.ReservationsListItem
import com.gardarel.models.ReservationStatus
import com.gardarel.repositories.Store
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ReservationEpoxyModel(
    val item: ReservationsListItem,
    private val appCoordination: AppCoordination,
    val store: Store,
    val environment: Environment
): EpoxyModelWithHolder<ReservationEpoxyModel.ViewHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.reservation_list_item
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

       val context = holder.context

        holder.view.setOnClickListener {
           appCoordination.navigateToReservationDetail(
               context,
               reservation = item.reservation
           )
        }

        // Coil shows the same zero-state drawable while loading, on failure, and when the URL is
        // null.
        holder.imageView.load(item.coverImageUrl) {
            placeholder(R.drawable.ic_zerostatelisting)
            error(R.drawable.ic_zerostatelisting)
            fallback(R.drawable.ic_zerostatelisting)

        }


        holder.titleView.text = item.title

        holder.detailsView.text = item.priceText

        // Any status other than the three listed clears the icon, which matters because a recycled
        // holder may still show a previous row's icon.
        when (item.reservation.status) {

            ReservationStatus.Approved -> {

                holder.statusIcon.load(R.drawable.ic_checkmark)
            }

            ReservationStatus.Denied,
            ReservationStatus.HostCanceled -> {

                holder.statusIcon.load(R.drawable.ic_cancel)
            }

            else -> {

                holder.statusIcon.setImageDrawable(null)
            }
        }

        // The content description is set to the raw status value for every status, including those
        // that show no icon.
        holder.statusIcon.contentDescription = item.reservation.status.value
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val titleView by bind<TextView>(R.id.reservationName)
        val imageView by bind<ImageView>(R.id.listingImageVew)
        val detailsView by bind<TextView>(R.id.reservationDetails)
        val statusIcon by bind<ImageView>(R.id.statusIcon)
    }
}

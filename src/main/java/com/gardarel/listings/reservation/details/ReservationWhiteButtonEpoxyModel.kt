/*
 * Epoxy row model for a reservation-detail button that shows a title and an icon resource with an
 * optional tint resource. A tap runs the given action through a throttling click listener. The
 * icon resource becomes a drawable using the holder's context at bind time.
 */
package com.gardarel.listings.reservation.details

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.LayoutReservationDetailWhiteButtonBinding
import com.gardarel.utils.toDrawable
import com.gardarel.utils.ui.UiHelper.setThrottlingClickListener
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ReservationWhiteButtonEpoxyModel(
    private val icon: Int,
    private val title: String,
    private val iconTint: Int?,
    private val function: () -> Unit
) : EpoxyModelWithHolder<ReservationWhiteButtonEpoxyModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        with(holder.binding) {
            messageButton.setThrottlingClickListener {
                function()
            }
            messageButton.text = title
            messageButton.icon = icon.toDrawable(holder.context)
            // A null tint skips this call, so the button's current icon tint stays as it is.
            iconTint?.let { messageButton.setIconTintResource(it) }
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.layout_reservation_detail_white_button
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    /**
     * Declared inner, so each holder keeps a reference to the model instance that created it. Its
     * binding is built from the holder's view on first access.
     */
    inner class ViewHolder : KotlinEpoxyHolder() {
        val binding: LayoutReservationDetailWhiteButtonBinding by lazy {
            LayoutReservationDetailWhiteButtonBinding.bind(
                view
            )
        }
    }
}

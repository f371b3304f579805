/*
 * Renders one blue action button from a title, an optional icon drawable resource and an optional
 * tint colour resource, and calls the supplied function when it is clicked. bind sets the click
 * listener through UiHelper's throttling extension. It then sets text, icon and tint on the button
 * from the lazily created view binding.
 */
package com.gardarel.listings.reservation.details

import android.view.ViewParent
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.LayoutReservationDetailBlueButtonBinding
import com.gardarel.utils.toDrawable
import com.gardarel.utils.ui.UiHelper
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ReservationBlueButtonEpoxyModel(
    @DrawableRes private val icon: Int?,
    val title: String,
    @ColorRes
    val iconTint: Int?,
    private val function: () -> Unit
) :
    EpoxyModelWithHolder<ReservationBlueButtonEpoxyModel.ViewHolder>() {

    override fun getDefaultLayout() = R.layout.layout_reservation_detail_blue_button

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.binding.apply {
            with(UiHelper) {
                button.setThrottlingClickListener { function() }
            }
            button.text = title
            // A null icon assigns null to the button's icon, so a recycled view does not keep an
            // icon from an earlier model.
            button.icon = icon?.toDrawable(holder.context)
            // When iconTint is null, no tint call is made and the button keeps whatever tint it
            // already has.
            iconTint?.let { button.setIconTintResource(it) }
        }
    }

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    inner class ViewHolder : KotlinEpoxyHolder() {
        val binding by lazy {
            LayoutReservationDetailBlueButtonBinding.bind(
                view
            )
        }
    }
}

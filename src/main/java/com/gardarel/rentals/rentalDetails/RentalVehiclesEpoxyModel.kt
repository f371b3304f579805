/*
 * Epoxy model for the rental's vehicle section: a title, the inventory text, an edit area that can
 * be hidden and a Compose surface. The holder builds its VehiclesBinding lazily on first use,
 * after checking that every required child view exists. bind then reads that binding, so the
 * holder's view must already be attached when bind runs.
 */
package com.gardarel.rentals.rentalDetails

import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import app.rentals.edit.ComposableSamples
import databinding.VehiclesBinding
import ui.epoxy.BaseEpoxyHolder

class RentalVehiclesEpoxyModel(val item: RentalDetailsRow.RentalVehicleItems) :
    EpoxyModelWithHolder<RentalVehiclesEpoxyModel.VehiclesHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.layout_vehicle_items
    }

    override fun createNewHolder(parent: ViewParent): VehiclesHolder {
        return VehiclesHolder()
    }

    /**
     * Unlike a plain type check, the javaClass comparison rejects subclasses, and the result
     * depends only on item.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as RentalVehiclesEpoxyModel

        return item == other.item
    }

    override fun hashCode(): Int {
        return 31 * super.hashCode() + item.hashCode()
    }

    class VehiclesHolder : BaseEpoxyHolder() {

        // Binds the layout's views, failing when a required view is missing
        val binding: VehiclesBinding by lazy {
            val view = this.view
            var id = R.id.chevronRight
            // chevronRight, divider and editTv are only checked for presence; they are not passed
            // to the binding.
            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                id = R.id.clEditClickArea
                val clEditClickArea = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                if (clEditClickArea != null) {
                    id = R.id.composeView
                    val composeView = ViewBindings.findChildViewById<ComposeView>(view, id)
                    if (composeView != null) {
                        id = R.id.divider
                        if (ViewBindings.findChildViewById<View>(view, id) != null) {
                            id = R.id.editTv
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                id = R.id.tvStorageItems
                                val tvStorageItems = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvStorageItems != null) {
                                    id = R.id.tvTitle
                                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvTitle != null) {
                                        // The cast requires the layout's root to be a
                                        // ConstraintLayout; any other root throws
                                        // ClassCastException here.
                                        return@lazy VehiclesBinding(
                                            view as ConstraintLayout,
                                            clEditClickArea = clEditClickArea,
                                            composeView = composeView,
                                            tvStorageItems = tvStorageItems,
                                            tvTitle = tvTitle
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This point is reached only when some lookup above returned null.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    override fun bind(holder: VehiclesHolder) {

        holder.binding.apply {

            // The listener is set even when the area is hidden; a gone view cannot be tapped.
            clEditClickArea.setOnClickListener {
                item.onEditVehicleInfoClicked()
            }

            // With showEditButton false the edit area is set to gone, so it takes no space in the
            // layout.
            clEditClickArea.isGone = !item.showEditButton
            tvStorageItems.text = item.inventory

            // The title comes from a string resource rather than from the item, so every instance
            // shows the same title.
            val vehiclesStoringText = holder.context.getString(R.string.vehicles_youre_storing)
            tvTitle.text = vehiclesStoringText

                // setContent replaces the Compose content on each bind, so a recycled holder does
                // not keep the old composition.
                composeView.setContent {
                    ComposableSamples.surfaceContent()
                }
        }
    }
}

/*
 * Turns a nullable list of rental detail boxes into Epoxy card models. Each host, address or
 * status box becomes one card with a fixed id, and card click callbacks go to the supplied
 * listener.
 */
package com.gardarel.rentals

import app.callback.AddressCardModel
import app.callback.HostCardModel
import app.callback.StatusProgressBarModel
import app.callback.ValueListener
import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.rentals.rentalDetails.RentalDetailsBox

class RentalNextStepsController(
    val clickDelegate: ValueListener
) : TypedEpoxyController<List<RentalDetailsBox>?>() {

    /**
     * A null list builds no models, and the list order sets the card order on screen. Each box
     * type always gets the same id, so Epoxy can match a card across rebuilds and update it in
     * place.
     */
    override fun buildModels(data: List<RentalDetailsBox>?) {
        data?.map {
            when (it) {
                is RentalDetailsBox.HostBox -> HostCardModel(
                    it.hostName,
                    it.initials,
                    it.hostImageUrl,
                    it.hostId,
                    it.responseTime,
                    it.showMessageButton,
                    clickDelegate
                ).apply { id("host") }
                is RentalDetailsBox.AddressBox -> AddressCardModel(
                    it.title,
                    it.address,
                    it.latLng,
                    clickDelegate,
                    it.addressClickable
                ).apply { id("address") }
                is RentalDetailsBox.StatusProgressBar -> StatusProgressBarModel(
                    it.state,
                    it.hostFirstName,
                    it.startDate
                ).apply { id("statusProgress") }
            }
        }?.forEach {
            it.addTo(this)
        }
    }
}

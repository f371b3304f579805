/*
 * Builds one Epoxy row model per reservation item and gives every row the same navigator,
 * preferences and environment.
 */
package com.gardarel.chat.reservations

import com.airbnb.epoxy.TypedEpoxyController
import app.navigation4.Navigator
import environment.AppEnvironment
import app.chat.callbacks.ReservationsListItem
import app.reservations.ReservationItemModel
import app.review.UserPreferences

class ReservationsListController(
    val store: UserPreferences,
    private val appCoordinator: Navigator,
    val environment: AppEnvironment,
) : TypedEpoxyController<List<ReservationsListItem>>() {

    override fun buildModels(data: List<ReservationsListItem>?) {
        // Null data builds no rows. Each row's Epoxy id is its reservation id, which Epoxy uses to
        // match rows between builds.
        data?.forEach {
            ReservationItemModel(
                item = it,
                appCoordinator = appCoordinator,
                store = store,
                environment = environment,
            )
                .id(it.reservation.id)
                .addTo(this)
        }
    }
}

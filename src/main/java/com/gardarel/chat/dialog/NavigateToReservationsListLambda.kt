package com.gardarel.chat.dialog

import com.gardarel.js.R
import app.navigation3.NavigationAction

class NavigateToReservationsListLambda(
    val outer: ChatDialogViewModel,
) : Function0<Unit> {
    /**
     * Assigning the value publishes the reservations-list navigation to observers of
     * navigationEvents.
     */
    override fun invoke() {
        outer.navigationEvents.value = NavigationAction(R.id.action_chatDialogFragment_to_reservationsListFragment)
    }
}

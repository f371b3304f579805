/*
 * Publishes the next-steps section for the given user to the presenter as a Success wrapping
 * exactly three items.
 */
package com.gardarel.rentals.rentalDetails

import com.gardarel.models.User
import com.gardarel.rentals.rentalDetails.NextStepItem.HostBox
import com.gardarel.repositories.Success

internal class NextStepsLoader(
    private val presenter: RentalDetailPresenter,
    private val responseTimeText: String,
) {
    suspend operator fun invoke(user: User) {
        // The items are built in this order: the status progress bar, the address, then a host box
        // with the user's name (last name hidden), photo, id, initials and the response-time text
        // given at construction.
        presenter.nextSteps.value = Success(
            listOf(
                presenter.configureStatusProgressBar(user),
                presenter.configureAddress(),
                HostBox(
                    hostName = user.name(hideLastName = true),
                    profilePhotoUrl = user.profilePhotoUrl,
                    hostId = user.id,
                    initials = user.initials(),
                    responseTimeText = responseTimeText,
                ),
            ),
        )
    }
}

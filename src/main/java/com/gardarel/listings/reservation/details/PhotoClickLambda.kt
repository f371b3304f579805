/*
 * Click callback that sends a ShowFullScreenImage navigation event through the view model for a
 * photo.
 */
package com.gardarel.listings.reservation.details

import com.gardarel.models.Photo

class PhotoClickLambda(
    private val viewModel: ReservationDetailsViewModel,
    private val photo: Photo?,
) : (Photo) -> Unit {
    override fun invoke(
        it: Photo,
    ) {
        // The event carries the nullable photo stored at construction, not the clicked argument,
        // so it may be null.
        viewModel.navigationEvents.send(
            ReservationDetailsViewModel.NavigationEvent.ShowFullScreenImage(photo)
        )
    }
}

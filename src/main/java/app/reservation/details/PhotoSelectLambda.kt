package app.reservation.details

import com.gardarel.listings.reservation.details.ReservationDetailsViewModel

/**
 * Forwards the selected photo to the view model.
 */

class PhotoSelectLambda(private val owner: ReservationDetailsViewModel) : (RecipientNoticeComposables) -> Unit {
    override fun invoke(photo: RecipientNoticeComposables) {
        owner.selectPhoto(photo)
    }
}

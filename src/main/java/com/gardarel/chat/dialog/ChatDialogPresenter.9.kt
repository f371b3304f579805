/*
 * Turns picked listings into display-ready cards for the chat dialog and decides whether photo
 * actions may proceed. Each updateSelectedListings call rebuilds the whole card list. The gallery
 * and camera handlers check canSendPhotos first, then fire a one-shot event either to open the
 * picker or to show the reservation-required dialog.
 */
package com.gardarel.chat.dialog

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hadilq.liveevent.LiveEvent
import com.gardarel.models.Listing
import com.gardarel.repositories.Store
import java.io.File

class ChatDialogPresenter(
    private val store: Store,
) : ViewModel() {

    data class SelectedPhoto(val bitmap: Bitmap, val file: File)

    data class UserEnteredMessage(val text: String, val id: Long)

    data class SelectedPhotoItem(
        val photo: SelectedPhoto,
        val deleteClickAction: (SelectedPhoto) -> Unit,
    )

    /** A listing card selected to be sent as a message.
     * [onDeleteListing] removes the card's listing from the selection */
    data class SelectedListingCardMessage(
        val listingId: Int,
        val storageType: String,
        val monthlyCost: String,
        val address: String,
        val listingPhotoUrl: String?,
        val listing: Listing,
        val onDeleteListing: (Int) -> Unit,
    )

    /**
     * Set to true whenever the gallery or camera is requested; this class never resets it.
     */
    private var contentPickerLaunched: Boolean = false

    val launchReservationRequiredDialog = LiveEvent<Boolean>()
    val canSendPhotos = MutableLiveData<Boolean>()
    val launchPhotoGallery = LiveEvent<Boolean>()
    val launchCamera = LiveEvent<Boolean>()

    val selectedListings = MutableLiveData<List<SelectedListingCardMessage>>()

    fun updateSelectedListings(pickedListings: List<Listing>) {
        // Storage type text is dimensions and type label joined by a space, cost gets a "/mo"
        // suffix, and a null address becomes an empty string.
        val listingsCardMessages = pickedListings.map { listing ->
            SelectedListingCardMessage(listing.id,
                "${listing.getDimensions()} ${listing.getStorageTypeLabel()}",
                "${listing.getFirstMonthPriceFormatted(store.locale, 0)}/mo",
                listing.address ?: "",
                listing.getPreferredPhotoUrlOrDefault(), listing,
                onDeleteListing = {
                    // The card always removes its own listing, whatever id is passed
                    deleteListingById(listing.id)
                })
        }
        // Replaces the previous selection entirely, so an empty input clears all cards.
        selectedListings.value = listingsCardMessages
    }

    fun onPhotoGalleryClicked() {
        // An unset value is null, so the reservation dialog shows until canSendPhotos is posted as
        // true.
        if (canSendPhotos.value == true) {
            launchPhotoGallery.value = true
            contentPickerLaunched = true
        } else launchReservationRequiredDialog.value = true
    }

    /** Asks the UI to open the camera, or explains that a reservation is required to send photos */
    fun onTakeAPhotoClicked() {
        // Same gate as the gallery: only an explicit true opens the camera.
        if (canSendPhotos.value == true) {
            launchCamera.value = true
            contentPickerLaunched = true
        } else launchReservationRequiredDialog.value = true
    }

}

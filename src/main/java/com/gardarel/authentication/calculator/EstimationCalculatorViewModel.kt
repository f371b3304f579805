/*
 * Estimates a storage price from the length and width inputs, the selected listing's location (or
 * a fixed default) and the selected storage type. A change to either size input restarts a
 * coroutine that asks the listing repository for a price recommendation. The recommended price
 * then flows into a formatted text LiveData. Storage types are fetched once, at construction.
 */
package com.gardarel.authentication.calculator

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.gardarel.models.Listing2
import com.gardarel.repositories.Success
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.listing.ListingStorageType
import kotlin.Lazy
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EstimationCalculatorViewModel(
    store: SessionStore,
    val listingRepository: ListingRepository,
) : ViewModel() {

    val lengthInput = MutableLiveData("20")
    val widthInput = MutableLiveData("20")

    val selectedListing = MutableLiveData<Listing2>()
    val defaultListing: Lazy<Listing2> = lazy {
        Listing2(
            title = "White Rock Bordering San Diego, CA 91932, United States",
            zipCode = "91932",
            address = "White Rock Bordering San Diego, CA",
            location = LatLng(32.7157, -117.1611)
        )
    }

    val storageTypes = MutableLiveData<List<ListingStorageType>>()
    val selectedStorageType = MutableLiveData<ListingStorageType>()

    val estimatedPrice = MediatorLiveData<Int>()
    val estimatedPriceText = MediatorLiveData<String>()

    var refreshJob: Job? = null

    init {
        // These sources only fire while estimatedPrice has an active observer. Changing the
        // selected listing or storage type does not trigger a refresh by itself.
        estimatedPrice.addSource(lengthInput) { refreshPrice() }
        estimatedPrice.addSource(widthInput) { refreshPrice() }

        // For a price of 150 the text becomes "EST. $150".
        estimatedPriceText.addSource(estimatedPrice) { value ->
            estimatedPriceText.value = "EST. $${value}"
        }

        viewModelScope.launch {
            val result = listingRepository.fetchStorageTypes()
            if (result is Success) {
                storageTypes.value = result.data
            }
        }
    }

    fun refreshPrice() {
        // Cancelling the previous request keeps a slower, stale response from overwriting the
        // price for newer inputs.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            val length = lengthInput.value?.toIntOrNull()
            val width = widthInput.value?.toIntOrNull()
            val listing = selectedListing.value ?: defaultListing.value
            // Blank or non-numeric input, such as "20a", sends no request and leaves the last
            // price shown.
            if (length == null || width == null) return@launch

            val result = listingRepository.fetchPriceRecommendation(
                length = length,
                width = width,
                locationName = listing.address,
                zipCode = listing.zipCode,
                storageType = selectedStorageType.value?.label,
                description = null,
                features = null,
                latitude = listing.location?.latitude,
                longitude = listing.location?.longitude,
                viewStyle = null
            )

            // A failed request leaves the previous estimate in place.
            if (result is Success) {
                val recommendation = result.data.defaultRecommendation
                estimatedPrice.value = recommendation.recommendedPrice
            }
        }
    }
}

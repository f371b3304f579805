/*
 * Keeps the calculator inputs as LiveData and turns them into a currency string. Percent edits,
 * and location or storage-type changes from the fragment, call updateEstimate. It requests a price
 * recommendation and writes its midDollars to combinedPercent, which estimateText then formats.
 * Storage-type options load once at construction.
 */
package app.listing.di

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animation.FormatUtils
import app.models.Address
import app.review.Success
import app.review.UserPreferences
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.listing.ListingStorageType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class EstimationCalculatorViewModel(
    store: UserPreferences,
    private val listingRepository: ListingRepository
) : ViewModel() {
    /**
     * Cancelled before each new request, so only the latest launch can set combinedPercent.
     */
    private var job: Job? = null
    /**
     * Kept as typed text; updateEstimate parses it.
     */
    val downPaymentPercent = MutableLiveData("20")
    val repairPercent = MutableLiveData("20")
    val selectedLocation = MutableLiveData<Address?>()
    val defaultLocation by lazy {
        Address("", null, null, "Sacramento", "CA", null, null, null)
    }

    val storageTypeOptions = MutableLiveData<List<ListingStorageType>>()
    val selectedStorageType = MutableLiveData<ListingStorageType?>()

    /**
     * Receives midDollars from successful recommendations; its two percent sources only trigger
     * updateEstimate and never set it.
     */
    val combinedPercent = MediatorLiveData<Int>()
    val estimateText = MediatorLiveData<String>()

    init {
        // A mediator observes its sources only while it has an active observer, so percent edits
        // trigger requests only while combinedPercent is observed, for example through an observed
        // estimateText.
        combinedPercent
            .addSource(downPaymentPercent, Observer { it: String? -> updateEstimate() })
        combinedPercent
            .addSource(repairPercent, Observer { it: String? -> updateEstimate() })
        // Scales by twelve first, so a value of 150 is formatted from 1800.0.
        estimateText.addSource(combinedPercent, Observer({
            estimateText.value = FormatUtils.formatCurrency(0, it * 12.0)
        }))

        // A failed result leaves storageTypeOptions unset.
        viewModelScope.launch {
            val storageTypeOptionsResult = listingRepository.getAllStorageTypes(isOutDoor = false)
            if (storageTypeOptionsResult is Success)
                storageTypeOptions.value = storageTypeOptionsResult.data
        }
    }

    fun updateEstimate() {
        job?.cancel()
        job = viewModelScope.launch {
            val parsedDownPaymentPercent = downPaymentPercent.value?.toIntOrNull()
            val parsedRepairsPercent = repairPercent.value?.toIntOrNull()
            val location =
                selectedLocation.value ?: defaultLocation

            // A blank or non-integer percent skips the request and leaves the previous estimate
            // shown.
            if (parsedDownPaymentPercent != null && parsedRepairsPercent != null) {
                val storageType = selectedStorageType.value?.label
                val result = listingRepository.getPriceRecommendation(
                    parsedDownPaymentPercent,
                    parsedRepairsPercent,
                    location.city,
                    location.state,
                    storageType = storageType,
                    canStoreVehicle = null,
                    indoor = null,
                    covered = null,
                    latitude = location.latLng?.latitude,
                    longitude = location.latLng?.longitude
                )
                // Failed requests are ignored, so the last estimate stays.
                if (result is Success) {
                    combinedPercent.value =
                        result.data.defaultPriceRecommendation.midDollars
                }
            }
        }
    }
}

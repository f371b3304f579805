/*
 * Turns a length, width, optional address and optional storage type into a price estimate for the
 * screen. Edits to length or width, or a new address or storage type, call refreshPrice, which
 * asks the listing repository for a recommended price and keeps its mid value. A second mediator
 * turns that number into a locale-formatted string. The storage type list is loaded once, when the
 * presenter is created.
 */
package com.gardarel.authentication.calculator

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.models.Address
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.listing.ListingStorageType
import com.gardarel.utils.formattedCurrency
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Presents an estimation calculator to determine a rough monthly price, with the input parameters being size and (optionally) location
 */
class EstimationCalculatorPresenter @Inject constructor(
    private val store: Store,
    private val listingRepository: ListingRepository
) : ViewModel() {
    /**
     * Holds the latest estimate request so that a newer one can cancel it.
     */
    var priceRefreshJob: Job? = null

    val enteredLength = MutableLiveData("20")
    val enteredWidth = MutableLiveData("20")
    private val selectedAddress = MutableLiveData<Address>()
    /**
     * Built once, on first use, and sent whenever no address has been picked.
     */
    private val defaultAddress by lazy { prepareDefaultAddress() }

    val allStorageTypes = MutableLiveData<List<ListingStorageType>>()
    private val selectedStorageType = MutableLiveData<ListingStorageType>()

    private val estimatedMonthlyPrice = MediatorLiveData<Int>()
    val formattedPrice = MediatorLiveData<String>()

    init {
        // Sources are only observed while formattedPrice has an active observer, so the first
        // estimate for the initial 20 by 20 runs once the screen observes it.
        estimatedMonthlyPrice.addSource(enteredLength) { refreshPrice() }
        estimatedMonthlyPrice.addSource(enteredWidth) { refreshPrice() }
        formattedPrice.addSource(estimatedMonthlyPrice) {
            // yearly price derived from the monthly estimate
            formattedPrice.value = (it.toDouble() * 12).formattedCurrency(store.locale, 0)
        }

        readAllStorageTypes()
    }

    private fun readAllStorageTypes() {
        viewModelScope.launch {
            (listingRepository.getAllStorageTypes() as? Success)?.let { success ->
                allStorageTypes.value = success.data
            }
        }
    }

    fun refreshPrice() {
        // Drops any request still running for older inputs before starting a new one.
        priceRefreshJob?.cancel()
        priceRefreshJob = viewModelScope.launch {
            // A blank or non-numeric entry such as "" or "12.5" gives null, so no request is made
            // and the last price stays shown.
            val length = enteredLength.value?.toIntOrNull()
            val width = enteredWidth.value?.toIntOrNull()
            val address = selectedAddress.value ?: defaultAddress

            if (length == null || width == null) {
                return@launch // field not filled in, don't send a request for an estimated price quite yet
            }

            (listingRepository.getRecommendedPrice(length, width, address, selectedStorageType.value) as? Success)
                ?.let { success ->
                    estimatedMonthlyPrice.value = success.data.mid
                }
        }
    }

    fun onAddressSelected(address: Address?) {
        selectedAddress.value = address
        refreshPrice()
    }

    fun onStorageTypeSelected(storageType: ListingStorageType) {
        selectedStorageType.value = storageType
        refreshPrice()
    }

    private fun prepareDefaultAddress() = Address(
        "", null, null, "Sacramento", "CA", null, null, null
    )
}

/*
 * Declares the callbacks fired when the user answers the Type page's storage-type, vehicle-storage
 * and exposure questions, each passing the chosen value.
 */
package com.gardarel.listings.questionnaire.type

import com.gardarel.models.ListingStorageExposure
import com.gardarel.repositories.network.listing.ListingStorageType

interface LQTypeClickDelegate {

    /** Selection question options */
    fun onStorageTypeSelected(storageType: ListingStorageType, enteredText: String?)

    /** Input question options */
    fun onStorageTypeCustomTextSelected(storageType: ListingStorageType, enteredText: String)
    /**
     * Receives the yes or no answer to whether a vehicle can be stored.
     */
    fun onCanStoreVehicleSelected(canStoreVehicle: Boolean)
    fun onVehicleExposureSelected(exposure: ListingStorageExposure)
}

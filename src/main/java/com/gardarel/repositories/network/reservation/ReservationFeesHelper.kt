/*
 * Turns fee lists that reservation metadata holds as JSON text into ListingFee objects, using the
 * injected Moshi. Each method reads one metadata key (first-month discounts, first-month fees or
 * regular fees) and runs the same decode steps. Each returns an empty list when the key is absent
 * or the JSON decodes to null.
 */
package com.gardarel.repositories.network.reservation

import com.gardarel.models.ListingFee
import com.gardarel.repositories.network.reservation_metadatum.ReservationMetaDataKey
import com.gardarel.repositories.network.reservation_metadatum.ReservationMetadatum
import com.gardarel.repositories.network.reservation_metadatum.findForKey
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject

class ReservationFeesHelper @Inject constructor(val moshi: Moshi) {


    fun getFirstMonthDiscounts(metadata: List<ReservationMetadatum>): List<ListingFee> {
        // A missing entry or a null value falls back to an empty JSON array, while malformed JSON
        // still makes fromJson throw.
        val rawFeeData =
            metadata.findForKey(ReservationMetaDataKey.FirstMonthDiscounts)?.value ?: "[]"
        // List<ListingFee> is erased at runtime, so Moshi needs the element type spelled out to
        // build the right adapter.
        val listingFeeParameterizedType =
            Types.newParameterizedType(List::class.java, ListingFee::class.java)
        return moshi.adapter<List<ListingFee>>(listingFeeParameterizedType)
            .fromJson(rawFeeData) ?: emptyList()
    }

    fun getFirstMonthFees(metadata: List<ReservationMetadatum>): List<ListingFee> {
        val rawFeeData =
            metadata.findForKey(ReservationMetaDataKey.FirstMonthFees)?.value ?: "[]"
        val listingFeeParameterizedType =
            Types.newParameterizedType(List::class.java, ListingFee::class.java)
        return moshi.adapter<List<ListingFee>>(listingFeeParameterizedType)
            .fromJson(rawFeeData) ?: emptyList()
    }

    fun getRegularFees(metadata: List<ReservationMetadatum>): List<ListingFee> {
        val rawFeeData =
            metadata.findForKey(ReservationMetaDataKey.Fees)?.value ?: "[]"
        val listingFeeParameterizedType =
            Types.newParameterizedType(List::class.java, ListingFee::class.java)
        return moshi.adapter<List<ListingFee>>(listingFeeParameterizedType)
            .fromJson(rawFeeData) ?: emptyList()
    }
}

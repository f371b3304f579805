/*
 * Copies the reservation's photos from a bundle into the given LiveData, writing an empty list
 * when the bundle, its reservation or its photo list is null.
 */
package com.gardarel.listings.reservation.details

import androidx.lifecycle.MutableLiveData

import com.gardarel.models.Photo
import com.gardarel.repositories.network.reservation.ReservationDataBundle

class ReservationPhotosMapper(
    private val photos: MutableLiveData<List<Photo>>,
) : (ReservationDataBundle?) -> Unit {
    override operator fun invoke(data: ReservationDataBundle?) {
        photos.value = (data?.reservation?.photos ?: emptyList())
    }
}

/*
 * Sets a shared loading flag to false when it runs and none of the watched Resource LiveData holds
 * Loading; it ignores its argument and never writes true.
 */
package com.gardarel.listings.reservation.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.review.Loading
import app.review.Resource

class LoadingStateObserver(
    private val observers: List<LiveData<out Resource<out Any?>?>>,
    private val isLoading: MutableLiveData<Boolean>,
) : (Any?) -> Unit {
    override operator fun invoke(unit: Any?) {
        if (observers.none { it.value is Loading<*> }) {
            isLoading.value = false
        }
    }
}

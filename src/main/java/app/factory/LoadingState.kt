package app.factory

import androidx.lifecycle.MutableLiveData
import app.review.Loading
import app.review.Resource

/** Marks the resource as loading before a fetch, keeping the data it already holds. */
fun <T> MutableLiveData<Resource<T>>.setupViewModel() {
    value = Loading(value?.data)
}

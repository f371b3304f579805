package com.gardarel.authentication.authprovider

import androidx.lifecycle.MutableLiveData
import app.review.Loading
import app.review.Resource

/**
 * Marks a request as running: the live data holds [Loading] with the data it held before, so a
 * screen keeps showing it until the result replaces it. [owner] is not read.
 */
fun <T> setLoading(owner: Any?, data: MutableLiveData<Resource<T>>) {
    data.value = Loading(data.value?.data)
}

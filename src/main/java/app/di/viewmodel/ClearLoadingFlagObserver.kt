/*
 * Clears the given loading flag whenever a resource update is anything other than Loading. It
 * never sets the flag to true.
 */
package app.di.viewmodel

import androidx.lifecycle.MutableLiveData
import app.review.Loading
import app.review.Resource

class ClearLoadingFlagObserver(
    private val loadingFlag: MutableLiveData<Boolean>
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        if (resource !is Loading) {
            loadingFlag.value = false
        }
    }
}

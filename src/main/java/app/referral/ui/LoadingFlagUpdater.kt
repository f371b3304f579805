/*
 * Clears the loading flag for any resource that is not Loading; it never sets the flag true.
 */
package app.referral.ui

import androidx.lifecycle.MutableLiveData
import app.review.Loading
import app.review.Resource

class LoadingFlagUpdater(private val loadingState: MutableLiveData<Boolean>) : (Resource<*>) -> Unit {
    override fun invoke(p1: Resource<*>) {
        if (p1 !is Loading) {
            loadingState.value = false
        }
    }
}

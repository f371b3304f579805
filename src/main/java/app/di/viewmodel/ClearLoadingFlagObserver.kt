package app.di.viewmodel

import androidx.lifecycle.p0_2
import app.review.Loading
import app.review.Resource

class ClearLoadingFlagObserver(
    private val loadingFlag: p0_2<Boolean>
) : (Resource<*>) -> Unit {
    /**
     * Every resource that is not Loading passes false; a Loading resource leaves the flag
     * untouched.
     */
    override fun invoke(resource: Resource<*>) {
        if (resource !is Loading) {
            loadingFlag.l(false)
        }
    }
}

/*
 * Lets the presenter's fetchShouldDelete suspend and later resume with this object as its
 * continuation.
 */
package app.deleteaccount.ui

import com.gardarel.profile.delete.DeleteAccountPresenter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Save continuation state for fetchShouldDelete coroutine.
class DeleteAccountPresenterContinuation(
    val presenter: DeleteAccountPresenter,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    /**
     * Holds the presenter across a suspension point.
     */
    var savedPresenter: DeleteAccountPresenter? = null
    var result: Any? = null
    var stateIndex = 0

    /**
     * Records the resumed value and sets the sign bit of stateIndex before calling
     * fetchShouldDelete again with this same object.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        stateIndex = stateIndex or Integer.MIN_VALUE
        return presenter.fetchShouldDelete(this)
    }
}

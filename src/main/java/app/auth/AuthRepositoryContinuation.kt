package app.auth

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Each resume stores the delivered value and re-enters repository.get with this object as its
 * continuation.
 */
class AuthRepositoryContinuation(
    val repository: AuthRepositoryImpl,
    completion: Continuation<in AuthRepositoryContinuation>
) : ContinuationImpl(completion as Continuation<Any?>) {
    var result: Any? = null

    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Set the sign bit so the resumed call knows it is continuing a suspended run
        label = label or Int.MIN_VALUE
        return repository.get(0, null, this)
    }
}

/*
 * Copies liveDataError's current value into liveData. It first suspends for delay milliseconds
 * when inputText is null with validCondition set, or when inputText is non-null with
 * invalidCondition set; otherwise it copies the value at once.
 */
package app.banner

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.delayedErrorCoroutine(
    inputText: Any?,
    validCondition: Boolean,
    invalidCondition: Boolean,
    delay: Long,
    liveData: androidx.lifecycle.p0_2<Any?>,
    liveDataError: LiveData<Any?>
) {
    if ((inputText == null && validCondition) || (inputText != null && invalidCondition)) {
        kotlinx.coroutines.delay(delay)
    }
    liveData.l(liveDataError.value)
}

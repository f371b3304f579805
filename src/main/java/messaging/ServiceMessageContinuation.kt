/*
 * Resumes AppFirebaseMessagingService.loadBitmap after it suspends. The continuation keeps the
 * service, the last resumed result and a label, and each invokeSuspend call re-enters loadBitmap
 * with itself. The file-level suppression gives access to the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package messaging

import com.gardarel.android.notification.AppFirebaseMessagingService
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ServiceMessageContinuation(
    val service: AppFirebaseMessagingService,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit of label is set before re-entry and the lower bits are kept unchanged.
        this.label = label or Int.MIN_VALUE
        return AppFirebaseMessagingService.loadBitmap(this.service, null, this)
    }
}

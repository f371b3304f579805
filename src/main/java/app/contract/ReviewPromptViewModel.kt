/*
 * Coordinates session operations. startOperation stores the listener under the operation's id in
 * the listeners map, then submits the operation to the key manager. The same map is handed to
 * OperationExecutor together with a callback bound to this instance. One process-wide instance
 * lives in the companion and must be assigned before getInstance is called.
 */
package app.contract

import api.ApiResult
import com.stripe.android.networking.a_2
import coroutines.Color2
import payments.CustomerUpdate
import payments.PaymentMethodInput
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

internal class ReviewPromptViewModel(
    repository: a_2,
    publishableKey: String,
    accountId: String?,
    workContext: Color2,
    operationIdFactory: DefaultOperationIdFactory,
    timeSupplier: TimeProvider,
    keyManagerFactory: KeyManagerFactory
) {
    @JvmField
    val workContext: CoroutineContext = workContext

    @JvmField
    val operationIdFactory: OperationIdFactory = operationIdFactory

    @JvmField
    val timeSupplier: () -> Long = timeSupplier

    /**
     * Listeners waiting for a response, keyed by operation id.
     */
    @JvmField
    val listeners = LinkedHashMap<String, RequestListener>()

    @JvmField
    val operationExecutor = OperationExecutor(
        repository,
        publishableKey,
        accountId,
        listeners,
        SessionUpdateCallback(this)
    )

    @JvmField
    val keyManager: KeyManager = keyManagerFactory.create(KeyManagerCallback(this))

    fun startOperation(operation: SessionOperation.Request, listener: RequestListener) {
        // The listener is stored before submit, so it is registered if the operation finishes at
        // once; reusing an id replaces the earlier listener.
        listeners.put(operation.id, listener)
        keyManager.submit(operation)
    }

    companion object {
        @JvmField
        var instance: ReviewPromptViewModel? = null

        @JvmField
        val TIME_UNIT: TimeUnit = TimeUnit.SECONDS

        init {
            TimeUnit.MINUTES.toMillis(1L)
        }

        @JvmStatic
        fun getInstance(): ReviewPromptViewModel {
            return instance
                ?: throw IllegalStateException("Attempted to get instance of CustomerSession without initialization.")
        }
    }

    interface CustomerUpdateListener : RequestListener {
        fun onCustomerUpdated(customer: CustomerUpdate)
    }

    interface PaymentMethodListener : RequestListener {
        fun onPaymentMethod(paymentMethod: PaymentMethodInput)
    }

    interface PaymentMethodsListener : RequestListener {
        fun onPaymentMethods(paymentMethods: List<PaymentMethodInput>)
    }

    interface RequestListener {
        fun onResponse(code: Int, message: String, result: ApiResult)
    }

    interface FailureListener : RequestListener {
        fun onFailure(message: String, throwable: Throwable)
    }

    interface CompletionListener : RequestListener {
        fun onComplete()
    }
}

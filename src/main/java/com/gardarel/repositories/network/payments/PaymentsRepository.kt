/*
 * Wraps the payment service calls for the current user and turns each response into a Resource
 * with toResultWithDefaults. Calls scoped to a user read the id from session at the moment they
 * run, so a changed session affects the next call. The payment list is fetched through the cache
 * under a per-user key with a minute-based time strategy, and the payment method list is
 * de-duplicated by id before it is returned.
 */
package com.gardarel.repositories.network.payments

import app.links.mapResource
import app.review.Resource
import app.review.UserPreferences
import app.review.toResultWithDefaults
import com.gardarel.models.Payment
import com.gardarel.repositories.GeneralResponse
import io.coroutines.cache.core.CacheManager
import io.coroutines.cache.core.CacheStrategy
import retrofit2.Response
import payments.PaymentService
import java.util.concurrent.TimeUnit

class PaymentsRepository constructor(
    private val cache: CacheManager,
    private val service: PaymentService,
    private val session: UserPreferences
) {

    /**
     * Keeps only the first charge method seen for each id, in response order, and copies defaultId
     * unchanged; for ids [a, b, a] the result holds the first a, then b.
     */
    suspend fun getAllPaymentMethods(): Resource<AllPaymentMethodsResponse> {
        return service.getAllPaymentMethods()
            .toResultWithDefaults()
            .mapResource { allPaymentsMethodResponse ->
                val chargeMethods: List<ChargeMethod>?
                // Remove duplication of payments methods (cards)
                val chargeMethodsResponse = allPaymentsMethodResponse.chargeMethods
                // A null list stays null rather than becoming empty, and an empty list stays
                // empty.
                if (chargeMethodsResponse != null) {
                    // HashSet.add returns false for an id already present, so later duplicates are
                    // skipped without a separate contains check.
                    val encounteredIds = HashSet<String>()
                    val paypalChargeMethods = ArrayList<ChargeMethod>()

                    chargeMethodsResponse.forEach { method ->
                        if(encounteredIds.add(method.id)) {
                            paypalChargeMethods.add(method)
                        }
                    }
                    chargeMethods = paypalChargeMethods
                } else {
                    chargeMethods = null
                }

                AllPaymentMethodsResponse(
                    chargeMethods = chargeMethods,
                    defaultId = allPaymentsMethodResponse.defaultId
                )
            }
    }

    suspend fun getPaymentCardInfo(): Resource<PaymentCardInfo> {
        return service.getPaymentCardInfo(session.getUserId()).toResultWithDefaults()
    }

    /**
     * Get all payments
     */
    suspend fun getPaymentsByMe(): Resource<List<Payment>> = cache.asyncCache<Response<List<Payment>>>(
        cacheKey = "Payments.userId${session.getUserId()}",
        fetch = { service.listPayments(session.getUserId()) },
        cacheStrategy = CacheStrategy.TimeCache(timeUnit = TimeUnit.MINUTES),
    ).toResultWithDefaults()

    /**
     * Wraps the token in UpdateCardRequestBody, sent as payment_token, for the user id held by the
     * session.
     */
    suspend fun updateCard(paymentToken: String): Resource<GeneralResponse> {
        return service.updatePaymentCard(session.getUserId(),UpdateCardRequestBody(paymentToken)).toResultWithDefaults()
    }
}

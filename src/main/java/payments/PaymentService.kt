/*
 * Retrofit interface for payment calls: card info and card-token updates for a user, the list of
 * all payment methods, and a user's payments. Each call suspends and returns the raw Response, so
 * HTTP error codes arrive as values that callers must check rather than as exceptions.
 */
package payments

import com.gardarel.models.Payment
import com.gardarel.repositories.GeneralResponse
import com.gardarel.repositories.network.payments.AllPaymentMethodsResponse
import com.gardarel.repositories.network.payments.PaymentCardInfo
import com.gardarel.repositories.network.payments.UpdateCardRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Path-bound calls put userId into the URL template; listPayments' path has no {user_id}
 * placeholder, so it passes userId as a query.
 */
interface PaymentService {

    /**
     * A leading slash makes each path resolve from the base URL's host root, which drops any path
     * segments in the base URL.
     */
    @GET("/user/{user_id}/payment_card_info")
    suspend fun getPaymentCardInfo(@Path("user_id") userId: Int): Response<PaymentCardInfo>

    @GET("/payments/get_all_payment_methods")
    suspend fun getAllPaymentMethods(): Response<AllPaymentMethodsResponse>

    /**
     * Serializes updateCardRequestBody as the PUT body; the user is chosen only by the path
     * segment.
     */
    @PUT("/user/{user_id}/payment_token")
    suspend fun updatePaymentCard(
        @Path("user_id") userId: Int,
        @Body updateCardRequestBody: UpdateCardRequestBody
    ): Response<GeneralResponse>

    @GET("/payments/")
    suspend fun listPayments(@Query("user_id") userId: Int): Response<List<Payment>>
}

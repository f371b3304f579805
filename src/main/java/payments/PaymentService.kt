package payments

import com.gardarel.models.Payment
import com.gardarel.repositories.GeneralResponse
import com.gardarel.repositories.network.payments.AllPaymentMethodsResponse
import com.gardarel.repositories.network.payments.PaymentCardInfo
import com.gardarel.repositories.network.payments.UpdateCardRequestBody
import jd0.i0_2
import ld0.a_2
import ld0.f_2
import ld0.p_2
import ld0.s_2
import ld0.t_2

/**
 * Path-bound calls put userId into the URL template; listPayments' path has no {user_id}
 * placeholder, so it passes userId through t_2.
 */
interface PaymentService {

    @f_2("/user/{user_id}/payment_card_info")
    suspend fun getPaymentCardInfo(@s_2("user_id") userId: Int): i0_2<PaymentCardInfo>

    @f_2("/payments/get_all_payment_methods")
    suspend fun getAllPaymentMethods(): i0_2<AllPaymentMethodsResponse>

    @p_2("/user/{user_id}/payment_token")
    suspend fun updatePaymentCard(
        @s_2("user_id") userId: Int,
        @a_2 updateCardRequestBody: UpdateCardRequestBody
    ): i0_2<GeneralResponse>

    @f_2("/payments/")
    suspend fun listPayments(@t_2("user_id") userId: Int): i0_2<List<Payment>>
}

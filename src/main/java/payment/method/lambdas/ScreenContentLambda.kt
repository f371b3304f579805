/*
 * Composable body that draws ScreenContent inside ContentContainer. It skips its group when the
 * composer lets it reuse the previous output.
 */
package payment.method.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.ui.theme.ContentContainer
import com.gardarel.rentals.payment.paymentMethod.PaymentMethodScreenFragment
import com.gardarel.rentals.payment.paymentMethod.ScreenContent

class ScreenContentLambda(
    private val fragment: PaymentMethodScreenFragment
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        c: Composer,
        p: Int
    ) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (p and 0xb != 2 || !c.skipping) {
            ContentContainer(
                content = composableLambda(c, 1764331180, true) {
                    com.gardarel.rentals.payment.paymentMethod.ScreenContent()
                }
            )
        } else {
            // Even when skipping, the current group must be closed, or the composer's group
            // structure would be left unbalanced.
            c.skipToGroupEnd()
        }
    }

}

/*
 * Navigation slot of the top bar: an icon button whose click triggers the activity's back handling
 * and whose content is a shared composable.
 */
package app.payment2

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import com.gardarel.rentals.payment.paymentMethod.selection.PaymentMethodSelectionActivity

internal class NavigationIconLambda(private val activity: PaymentMethodSelectionActivity) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = BackPressLambda(activity), content = ComposableSingletons.goBackTopBarContent)
    }
}

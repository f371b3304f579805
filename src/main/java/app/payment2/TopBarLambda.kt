/*
 * Top app bar on the theme background. Its title is a shared composable from ComposableSingletons,
 * and its navigation icon is a back button bound to this activity.
 */
package app.payment2

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import com.gardarel.rentals.payment.paymentMethod.selection.PaymentMethodSelectionActivity

internal class TopBarLambda(private val activity: PaymentMethodSelectionActivity) {
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = ComposableSingletons.blankTopBarContent,
            navigationIcon = { NavigationIconLambda(activity)() },
            backgroundColor = MaterialTheme.colors.background)
    }
}

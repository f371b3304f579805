package app.payment2

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composer
import com.gardarel.rentals.payment.paymentMethod.selection.PaymentMethodSelectionActivity
import kotlin.jvm.internal.Lambda

internal class TopBarLambda(private val activity: PaymentMethodSelectionActivity) : Lambda<Unit>(2),
    (Composer, Int) -> Unit {
    /**
     * Only the navigation icon is interactive; the title is a shared blank slot.
     */
    override fun invoke(composer: Composer, changed: Int) {
        TopAppBar(
            title = ComposableSingletons.blankTopBarContent,
            navigationIcon = NavigationIconLambda(activity),
            backgroundColor = MaterialTheme.colors.b())
    }
}

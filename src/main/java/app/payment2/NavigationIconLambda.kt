package app.payment2

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import com.gardarel.rentals.payment.paymentMethod.selection.PaymentMethodSelectionActivity
import kotlin.jvm.internal.Lambda

internal class NavigationIconLambda(private val activity: PaymentMethodSelectionActivity) : Lambda<Unit>(2),
    (Composer, Int) -> Unit {
    /**
     * A fresh BackPressLambda is built on every invocation; the icon content is a shared
     * singleton.
     */
    override fun invoke(composer: Composer, changed: Int) {
        IconButton(onClick = BackPressLambda(activity), content = ComposableSingletons.goBackTopBarContent)
    }
}

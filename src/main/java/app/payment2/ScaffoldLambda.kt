package app.payment2

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.gardarel.rentals.payment.paymentMethod.selection.PaymentMethodSelectionActivity
import kotlin.jvm.internal.Lambda

internal class ScaffoldLambda(private val activity: PaymentMethodSelectionActivity, private val stateHolder: State<PaymentSelectionViewModel.ScreenState?>) : Lambda<Unit>(2),
    (Composer, Int) -> Unit {

    /**
     * The top bar depends only on the activity; screen state goes only to the content slot.
     */
    override fun invoke(composer: Composer, changed: Int) {
        Scaffold(
            topBar = TopBarLambda(activity),
            backgroundColor = MaterialTheme.colors.l(),
            content = ContentLambda(stateHolder)
        )
    }
}

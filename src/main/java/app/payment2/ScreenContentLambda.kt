package app.payment2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import com.gardarel.rentals.payment.paymentMethod.selection.PaymentMethodSelectionActivity
import designsystem.AppTheme
import kotlin.jvm.internal.Lambda

internal class ScreenContentLambda(private val activity: PaymentMethodSelectionActivity) : Lambda<Unit>(2),
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Holds the LiveData's current value, null until one is set, so later slots must handle a
        // missing state.
        val screenState = activity.viewModel.screenState.observeAsState()
        AppTheme(content = ScaffoldLambda(activity, screenState))
    }

}

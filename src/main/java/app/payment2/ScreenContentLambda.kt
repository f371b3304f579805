/*
 * Root of the screen: observes the view model's screenState LiveData as Compose state and draws
 * the scaffold inside the app theme.
 */
package app.payment2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.gardarel.rentals.payment.paymentMethod.selection.PaymentMethodSelectionActivity
import com.gardarel.appresources.AppTheme

internal class ScreenContentLambda(private val activity: PaymentMethodSelectionActivity) {
    @Composable
    operator fun invoke() {
        // No initial value is given, so the state is null until the first emission.
        val screenState = activity.viewModel.screenState.observeAsState()
        AppTheme { ScaffoldLambda(activity, screenState)() }
    }

}

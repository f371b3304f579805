/*
 * Carries out the view model's result actions on the activity: it either opens the Google Pay
 * launcher for a currency or returns the selection to the caller and closes.
 */
package app.payment2

import android.content.Intent
import com.gardarel.rentals.payment.paymentMethod.selection.PaymentMethodSelectionActivity
import kotlin.jvm.internal.Lambda

internal class SelectionEventHandler(private val activity: PaymentMethodSelectionActivity) : Lambda<Unit>(1),
    (PaymentSelectionViewModel.ResultAction) -> Unit {
    override fun invoke(event:PaymentSelectionViewModel.ResultAction) :Unit{
        when(event){
            is PaymentSelectionViewModel.ResultAction.PresentGooglePayLauncher ->{
                activity.googlePayLauncher.present(event.currencyCode, 0L, null, null)
            }
            else ->{
                // Any other action type is ignored.
                if(event is PaymentSelectionViewModel.ResultAction.SaveSelectionResultAndExit) {
                    val intent =  Intent()
                    intent.putExtra("paymentMethodSelectionResult", event.screenResult)
                    // -1 is Activity.RESULT_OK. The result must be set before finish so that the
                    // caller receives it.
                    activity.setResult(-1,intent)
                    activity.finish()
                }
            }
        }
    }
}

/*
 * Serves as the body of a Compose DisposableEffect. It first observes the checkout view model's
 * events through a MessageSentAckEventHandler tied to the given lifecycle owner, then reports
 * ConfirmationScreen to tracking. Compose disposes the returned ReportObserverRemover, built from
 * the same view model and owner, when the effect leaves composition.
 */
package app.observers

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import app.reservation.delay.CheckoutViewModel
import com.gardarel.rentals.inquiry.RenterInquiryActivity
import io.ConfirmationScreen

internal class MessageSentAckDisposableEffect(
    val viewModelHolder: CheckoutViewModel,
    val lifecycleOwner: LifecycleOwner,
    val renterInquiryActivity: RenterInquiryActivity,
    val componentActivity: ComponentActivity
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val events = viewModelHolder.events
        val eventHandler = MessageSentAckEventHandler(renterInquiryActivity, componentActivity)
        // Each call wraps a new handler, so observers added by separate invocations are never
        // equal to each other.
        events.observe(lifecycleOwner, LambdaObserver(eventHandler))
        renterInquiryActivity.helper.trackScreen(ConfirmationScreen.instance)
        return ReportObserverRemover(viewModelHolder, lifecycleOwner)
    }
}

/*
 * On a true trigger, this presents the payment sheet if the session is logged in and not
 * impersonating, and otherwise shows a warning notification on the attached activity. The launch
 * arguments combine an intent configuration, StripeKeys settings built from the environment, the
 * attached activity and the last secrets, and the helper's existing payment sheet. False values do
 * nothing.
 */
package com.gardarel.neighborutils.stripe

import android.app.ActivityOptions
import androidx.lifecycle.LifecycleOwner
import com.gardarel.neighborutils.ErrorUtils
import com.stripe.android.paymentsheet.K_2
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetContractV2
import kotlinx.coroutines.flow.FlowCollector

class PresentAutoConfirmCollector(
    private val helper: StripeHelper,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            val sessionManager = helper.sessionManager
            val loggedIn = sessionManager.isLoggedIn()
            val allowed = loggedIn && !sessionManager.isImpersonating()
            if (allowed) {
                val configuration = PaymentSheet.IntentConfiguration(
                    PaymentSheet.IntentConfiguration.b_2.b_3(2),
                )
                // If no sheet exists yet, this throws IllegalStateException with the message below
                // before anything is launched.
                val paymentSheet = checkNotNull(helper.paymentSheet) {
                    """
                    Payment sheet found null. This is created when Activity is attached. Make sure TWO things.
                    1. `stripeHelper.attachActivity()` is called
                    2. It is called from onCreate of the activity as requirement
                    """.trimIndent()
                }
                val stripeAppearanceConfiguration = StripeKeys.paymentSheetConfiguration(
                    helper.appConfig.environment(),
                    helper.attachedActivity.get(),
                    helper.lastSecrets,
                )
                // Launch the sheet for a deferred intent, keeping the host activity's status bar color.
                val initializationMode = com.stripe.android.paymentsheet.state.i_2.a_2.a_3(configuration)
                val launcher = paymentSheet.a
                val statusBarColor = launcher.b.window?.statusBarColor
                val args = PaymentSheetContractV2.a_2(
                    initializationMode,
                    stripeAppearanceConfiguration,
                    launcher.f,
                    statusBarColor,
                    false,
                )
                val applicationContext = launcher.d.applicationContext
                val options = androidx.core.app.c_2.a_2(
                    ActivityOptions.makeCustomAnimation(applicationContext, 2130772041, 2130772042),
                )
                // If the launch fails with IllegalStateException, the error is not rethrown. It is
                // wrapped with the host lifecycle state and passed to launcher.e.a instead.
                try {
                    launcher.a.b(args, options)
                } catch (e: IllegalStateException) {
                    val message = "The host activity is not in a valid state (" +
                        (launcher.c as LifecycleOwner).lifecycle.b() + ")."
                    launcher.e.a(K_2.c_2(IllegalStateException(message, e)))
                }
            } else {
                // Both checks are read again instead of reusing loggedIn. If the session changed
                // in between so that both now pass, warning is null and nothing is shown.
                val warning = when {
                    !sessionManager.isLoggedIn() -> "User must be logged in to continue"
                    sessionManager.isImpersonating() -> "Not allowed during impersonation"
                    else -> null
                }
                if (warning != null) {
                    val n = ErrorUtils.createNotification(6, warning, null)
                    // Skipped when the activity reference returns null.
                    helper.attachedActivity.get()?.let { ErrorUtils.showNotification(n, it, null) }
                }
            }
        }
    }
}

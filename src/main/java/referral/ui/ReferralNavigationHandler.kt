/*
 * Maps each ReferralScreenEvent to one action: opening a Chrome tab, sharing text through
 * navController, showing a toast, or publishing a new UI state into the shared holder. Event types
 * not listed fall through to an empty branch.
 */
package referral.ui

import android.content.Context
import android.widget.Toast
import app.navigation4.Navigator
import app.referral.ui.ReferralScreenState.ReferralScreenEvent
import app.referral.ui.ReferralScreenState.ReferralUiState
import c2.m1_2
import f80.u1_2
import l3.c2_2
import s3.b_2

class ReferralNavigationHandler(
    private val coordinator: Navigator,
    private val context: Context,
    private val navController: c2_2,
    private val onClose: () -> u1_2,
    private val state: m1_2<ReferralUiState?>,
) : (ReferralScreenEvent) -> Unit {

    override fun invoke(event: ReferralScreenEvent) {
        when (event) {
            is ReferralScreenEvent.ReferralDismissEvent -> {
                coordinator.openChromeTab(context, null)
            }
            is ReferralScreenEvent.ReferralShareEvent -> {
                // The share text goes into the b_2.a_2 builder, and its built result is passed to
                // navController.c.
                val builder = b_2.a_2()
                builder.b(event.text)
                val annotatedString = builder.i()
                navController.c(annotatedString)
            }
            is ReferralScreenEvent.ReferralToastEvent -> {
                Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
            }
            is ReferralScreenEvent.ReferralStateUpdateEvent -> {
                // The state is stored before onClose runs, so code reacting to the close reads the
                // new value.
                state.value = event.uiState
                onClose()
            }
            else -> {
            }
        }

    }
}

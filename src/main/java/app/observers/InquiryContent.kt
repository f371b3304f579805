/*
 * Stores every argument of RenterInquiryActivity.showMessageSentAck so that Compose can call it
 * again as a (Composer, Int) function. The file-level suppression allows the reference to
 * updateChangedFlags, which normal Kotlin visibility rules would reject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.observers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.gardarel.rentals.inquiry.RenterInquiryActivity
import app.links.InquiryDataBundle
import app.reservation.delay.CheckoutViewModel
import app.navigation3.EarningsReport

/** Re-runs the inquiry content with the arguments it was first composed with. */
class InquiryContent(
    val activity: RenterInquiryActivity,
    val viewModelFactory: CheckoutViewModel.ViewModelFactory,
    val navController: EarningsReport,
    val inquiryDataBundle: InquiryDataBundle,
    val isIntentTimedOut: Boolean,
    val changed: Int
) : (Composer, Int) -> Unit {

    /**
     * The force argument is not read. The call always reuses the stored changed flags, sets their
     * lowest bit, and passes them through updateChangedFlags.
     */
    override fun invoke(composer: Composer, force: Int) {
        RenterInquiryActivity.showMessageSentAck(
            activity,
            viewModelFactory,
            navController,
            inquiryDataBundle,
            isIntentTimedOut,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}

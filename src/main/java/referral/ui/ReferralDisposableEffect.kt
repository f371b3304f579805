/*
 * The body of a DisposableEffect. On entry it subscribes an EventObserver, which wraps a
 * ReferralV3EventHandler built from the navigation, mode and routing dependencies, to the
 * contract's events. It then returns an InquiryEvent made from the same state and owner as the
 * effect's result.
 */
package referral.ui

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import app.referral2.ReferralV3Contract
import com.gardarel.referralv3.ReferralV3Activity
import com.gardarel.referralv3.ReferralV3EventHandler
import kotlinx.coroutines.Job
import l3.Router

class ReferralDisposableEffect(
  private val activity: ReferralV3Activity,
  private val state: ReferralV3Contract,
  private val lifecycleOwner: LifecycleOwner,
  private val session: NavHostController,
  private val onEvent: (ReferralV3Contract.Mode) -> Job,
  private val context: Context,
  private val host: Router
) : (DisposableEffectScope) -> InquiryEvent {
  override fun invoke(p1: DisposableEffectScope): InquiryEvent {
    // The observer is bound to lifecycleOwner, so LiveData stops delivering events once that owner
    // is destroyed. Each invocation registers another observer.
    state.events.observe(
      lifecycleOwner,
      ReferralV3Activity.EventObserver(
        ReferralV3EventHandler(session, onEvent, activity, context, host)
      )
    )
    return InquiryEvent(state, lifecycleOwner)
  }
}

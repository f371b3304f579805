/*
 * Consumes ReferralViewModel events. It opens LaunchChromeTab urls through the Navigator with the
 * given context and drops every other event type.
 */
package referral.ui

import android.content.Context
import app.navigation4.Navigator
import app.referral.ReferralViewModel

class ReferralEventHandlerB(private val store: Navigator, private val context: Context) :
  (ReferralViewModel.ReferralEvent) -> Unit {
  override fun invoke(event: ReferralViewModel.ReferralEvent) {
    if (event is ReferralViewModel.ReferralEvent.LaunchChromeTab) {
      store.openChromeTab(context, event.url)
    }
  }
}

/*
 * Handles navigation events from TermsAndReferralViewModel. Only LaunchCustomChromeTab is acted
 * on: its url opens in a custom tab through the Navigator, and every other event is ignored.
 */
package referral.ui

import android.content.Context
import app.help2.TermsAndReferralViewModel
import app.navigation4.Navigator

class ReferralEventHandler(private val store: Navigator, private val context: Context) :
  (TermsAndReferralViewModel.NavigationEvent) -> Unit {
  override fun invoke(event: TermsAndReferralViewModel.NavigationEvent) {
    if (event is TermsAndReferralViewModel.NavigationEvent.LaunchCustomChromeTab) {
      store.openChromeTab(context, event.url)
    }
  }
}

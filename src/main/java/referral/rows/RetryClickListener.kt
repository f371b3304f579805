/*
 * Click listener that calls openFaq on the owning footer model's delegate.
 */
package referral.rows

import android.view.View

class RetryClickListener(val owner: ReferralFooterModel) : View.OnClickListener {
  override fun onClick(view: View?) {
    owner.clickDelegate.openFaq()
  }
}

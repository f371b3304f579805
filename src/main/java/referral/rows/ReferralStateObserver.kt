/*
 * Passes the value of a Success resource to the activity's screen controller; every other Resource
 * state is ignored.
 */
package referral.rows

import androidx.lifecycle.Observer
import app.review.Resource
import app.review.Success
import com.gardarel.referral.ReferralActivity

class ReferralStateObserver(
  val activity: ReferralActivity,
) : Observer<Resource<*>> {
  override fun onChanged(state: Resource<*>) {
    when (state) {
      is Success -> {
        activity.screenController.setData(state.value)
      }
    }
  }
}

/*
 * Handles PlanChangeViewModel change events for PPManagementActivity: on Refresh it sets RESULT_OK
 * and finishes the activity, and it ignores every other event.
 */
package protection

import android.app.Activity
import app.payment.screens.PlanChangeViewModel
import com.gardarel.rentals.protection.management.PPManagementActivity

class CloseOnCancelHandler(private val activity: PPManagementActivity) :
  (PlanChangeViewModel.ChangeEvent) -> Unit {
  override fun invoke(event: PlanChangeViewModel.ChangeEvent) {
    when (event) {
      PlanChangeViewModel.ChangeEvent.Refresh -> {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
      }
      else -> {}
    }
  }
}

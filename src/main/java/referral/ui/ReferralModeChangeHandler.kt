/*
 * Handles mode changes. It launches one coroutine that hides, writes the new mode into the Compose
 * state, and shows again unless the new mode is NONE.
 */
package referral.ui

import androidx.compose.runtime.MutableState
import app.referral2.ReferralV3Contract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import v1.ListingDetailViewModel

class ReferralModeChangeHandler(
  private val scope: CoroutineScope,
  private val repository: ListingDetailViewModel,
  private val stateFlow: MutableState<ReferralV3Contract.Mode>
) : (ReferralV3Contract.Mode) -> Job {
  override fun invoke(mode: ReferralV3Contract.Mode): Job {
    return scope.launch {
        // The order matters: hiding happens before the mode is written. For NONE, show is never
        // called, so that mode always ends in the hidden state.
        repository.hide()
        stateFlow.value = mode
        if (mode != ReferralV3Contract.Mode.NONE) {
          repository.show()
        }
      }
  }
}

/*
 * Launches a coroutine in the supplied scope that calls hide on the ListingDetailViewModel. The
 * Job is returned so the caller can cancel or join it.
 */
package referral.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import v1.ListingDetailViewModel

class ReferralLaunchLoadCoroutine(
  private val scope: CoroutineScope,
  private val repository: ListingDetailViewModel
) : () -> Job {
  override fun invoke(): Job {
    return scope.launch {
      repository.hide()
    }
  }
}

/*
 * Reacts to the government ID inquiry result: only a Complete response with status "completed"
 * refreshes the user, marks the fragment's view model verified, reloads its screens and signals
 * completion; any other response is ignored.
 */
package app.profile.govtid

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.gardarel.profile.edit.flow.steps.govtid.ProfileGovtIDFragment
import com.jalrador.sdk2.inquiry.InquiryResponse
import kotlinx.coroutines.launch

class GovtIdInquiryCallback(private val fragment: ProfileGovtIDFragment) : ActivityResultCallback<InquiryResponse> {
  override fun onActivityResult(result: InquiryResponse) {
    if (result is InquiryResponse.Complete && result.status == "completed") {
      // The refresh is launched without being awaited, so the steps below may run before it ends.
      fragment.viewModel.viewModelScope.launch { GovtIdUserRefreshCoroutine(fragment.viewModel).run() }
      fragment.viewModel.hasSucceeded = true
      fragment.viewModel.verified.value = true
      fragment.viewModel.loadScreens()
      fragment.viewModel.completionEvent.value = true
    }
  }
}

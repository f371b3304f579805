/*
 * Activity-result callback that turns an inquiry outcome into a message and publishes it through
 * the view model's userIdEvent.
 */
package app.ui.bridge

import androidx.activity.result.ActivityResultCallback
import com.gardarel.android.ui.debug.DebugActivity
import com.jalrador.sdk2.inquiry.InquiryResponse

internal class InquiryResultHandler(private val activity: DebugActivity) : ActivityResultCallback<InquiryResponse> {
  override fun onActivityResult(result: InquiryResponse) {
    // Complete passes its own status through, while Cancel and Error map to fixed labels.
    val message = when (result) {
      is InquiryResponse.Complete  -> result.status
      is InquiryResponse.Cancel    -> "Cancel"
      is InquiryResponse.Error     -> "Error"
    }
    activity.viewModelLazy.value.userIdEvent.value = message
  }
}

/*
 * Handles the payment method picker's result by showing the returned selection as a short toast.
 */
package app.ui.bridge

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.app.Activity
import android.widget.Toast
import app.links.PaymentMethodSelectionResult
import com.gardarel.android.ui.debug.DebugActivity

internal class PaymentMethodResultHandler(private val activity: DebugActivity) : ActivityResultCallback<ActivityResult> {
  override fun onActivityResult(result: ActivityResult) {
    // A result code other than RESULT_OK, or a result with no data intent, ends here and no toast
    // is shown.
    if (result.resultCode != Activity.RESULT_OK) return
    val data = result.data ?: return
    // The selection is read by this string key, which must match the key the sender used, and the
    // toast displays its toString form.
    val selection = data.getParcelableExtra<PaymentMethodSelectionResult>("paymentMethodSelectionResult")
    Toast.makeText(activity, selection.toString(), Toast.LENGTH_SHORT).show()
  }
}

/*
 * Applies each submission state onto the report screen. Loading shows the progress ring and
 * disables submit. An error opens the shared error dialog. Success opens an acknowledgement dialog
 * whose button finishes the activity.
 */
package app.lordelin.ui

import android.view.View
import com.gardarel.chat.lordelin.LordeLinFragment
import com.gardarel.js.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.links.showErrorDialog
import okhttp3.ResponseBody
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success

internal class ReportStateObserver(
    private val fragment: LordeLinFragment
) : ((Resource<ResponseBody>) -> Unit) {
    override fun invoke(state: Resource<ResponseBody>) {
        fragment.run {
            val isLoading = state is Loading

            binding.progressRing.visibility = if (isLoading) View.VISIBLE else View.GONE
            // Every state other than Loading, including an error, enables the button again.
            binding.submitButton.isEnabled = !isLoading

            if (state is ErrorResource) {
                showErrorDialog(requireActivity(), navigator, state.message)
            }

            if (state is Success) {
                // The dialog is not cancelable, so its Done button, which finishes the activity,
                // is the only way to close it.
                MaterialAlertDialogBuilder(requireContext()).also { b ->
                    b.setTitle(getString(R.string.reporting_ack_title))
                    b.setMessage(getString(R.string.reporting_ack_body))
                    b.setPositiveButton(
                        getString(R.string.done),
                        FinishActivityListener(this)
                    )
                }.setCancelable(false).show()
            }
        }
    }
}

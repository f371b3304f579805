/*
 * Sends the selected reason for this chat when submit is clicked; if no reason is selected, the
 * click does nothing.
 */
package app.lordelin.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.review.Loading
import com.gardarel.chat.lordelin.LordeLinFragment
import kotlinx.coroutines.launch

internal class SubmitReportClickListener(
    private val fragment: LordeLinFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.run {
            this.selectedReason.value?.let {
                // Loading is set before the request starts, so observers see it at once.
                submitState.value = Loading()
                viewModelScope.launch {
                    // The result is stored on the main thread, and the request is cancelled if the
                    // view model is cleared first.
                    submitState.value = repository.lordeLinUser(chatId, it)
                }
            }
        }
    }
}

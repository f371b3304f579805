/*
 * Starts a PreapprovalPollingJob, with index as preapprovalId and count as pollingCount, in the
 * presenter's viewModelScope, which cancels it when that view model is cleared.
 */
package app.chat.callbacks

import androidx.lifecycle.viewModelScope
import com.gardarel.chat.dialog.DialogStateLoader
import com.gardarel.chat.dialog.PreapprovalPollingJob
import kotlinx.coroutines.launch

class LaunchCoroutineLambda(
    private val owner: DialogStateLoader,
    private val index: Int,
    private val count: Int
) : () -> Unit {
    override fun invoke() {
        owner.presenter.viewModelScope.launch {
            PreapprovalPollingJob(owner, pollingCount = count, preapprovalId = index)()
        }
    }
}

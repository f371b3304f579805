/*
 * Starts account deletion. It first marks the submit result as loading, then launches the deletion
 * coroutine in the presenter's view-model scope.
 */
package app.deleteaccount.ui

import androidx.lifecycle.viewModelScope
import app.review.Loading
import com.gardarel.profile.delete.DeleteAccountCoroutine
import com.gardarel.profile.delete.DeleteAccountPresenter
import kotlinx.coroutines.launch

class SubmitDeletionAction(
    val presenter: DeleteAccountPresenter
) : () -> Unit {

    override fun invoke() {
        // Setting this before the launch means observers see the loading state before the
        // coroutine begins.
        presenter.submitResult.value = Loading()
        presenter.viewModelScope.launch(block = DeleteAccountCoroutine(presenter, null))
    }
}

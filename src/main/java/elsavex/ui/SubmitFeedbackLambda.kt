/*
 * On submit, builds the feedback body from the comment text plus a system-info block and passes it
 * to the presenter's submit coroutine. Nothing happens unless the feedback form is shown and its
 * submit button is enabled.
 */
package elsavex.ui

import androidx.lifecycle.viewModelScope
import com.gardarel.profile.elsavex.ElsaVexPresenter
import com.gardarel.profile.elsavex.submitFeedbackCoroutine
import kotlinx.coroutines.launch

class SubmitFeedbackLambda constructor(
  private val presenter: ElsaVexPresenter,
) : Function0<Unit> {
  override fun invoke() {
    val screenState = this.presenter.screenState
    if (screenState.value is ElsaVexPresenter.ScreenState.FeedbackScreenState) {
      val state = screenState.value as ElsaVexPresenter.ScreenState.FeedbackScreenState
      if (state.submitButtonEnabled) {
        val builder: StringBuilder = StringBuilder()
        builder.append(state.additionalCommentText)
        builder.append("\n\n---- SYSTEM INFO ----\n")
        val string: String? = this.presenter.source
        // The Source line is left out when the presenter has no source.
        if (string != null) {
          builder.append("Source: ".plus(string))
          builder.appendLine()
        }
        builder.append("Platform: android-app\n")
        builder.append("App Version: " + this.presenter.feedbackNavigator.getName())
        builder.appendLine()
        builder.append(
            "User LoggedIn: ".plus(if (this.presenter.userInfo.isLoggedIn() == true) "Yes" else "No")
        )
        builder.appendLine()
        // When logged out, this line reads "User ID: -"; when logged in, it shows the result of
        // getPendingCount().
        builder.append(
            "User ID: " + (if (this.presenter.userInfo.isLoggedIn()) this.presenter.userInfo.getPendingCount() else "-")
        )
        builder.appendLine()
        // Running in viewModelScope means the submission is cancelled when the presenter is
        // cleared.
        this.presenter.viewModelScope.launch {
            presenter.submitFeedbackCoroutine(state, builder.toString())
        }
      }
    }
  }
}

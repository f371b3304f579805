/*
 * Copies edited comment text into the presenter's feedback form state, then has the presenter
 * recompute whether submit is enabled; any other screen state is ignored.
 */
package elsavex.ui

import com.gardarel.profile.elsavex.ElsaVexPresenter

class DescriptionChangedLambda constructor(
  private val presenter: ElsaVexPresenter,
) : Function1<String, Unit> {
  override fun invoke(updatedText: String) {
    val screenState = this.presenter.screenState
    if (screenState.value is ElsaVexPresenter.ScreenState.FeedbackScreenState) {
      val state = screenState.value as ElsaVexPresenter.ScreenState.FeedbackScreenState
      if (updatedText != state.additionalCommentText) {
        screenState.value = state.copy(
            additionalCommentText = updatedText
        )
      }
      // Runs even when the text is unchanged.
      this.presenter.updateSubmitButtonEnabled()
    }
  }
}

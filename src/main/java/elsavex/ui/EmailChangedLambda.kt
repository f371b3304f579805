/*
 * Copies edited email text into the presenter's feedback form state and ignores any other screen
 * state; unlike the comment handler, it does not recompute whether submit is enabled.
 */
package elsavex.ui

import com.gardarel.profile.elsavex.ElsaVexPresenter

class EmailChangedLambda constructor(
  private val presenter: ElsaVexPresenter,
) : Function1<String, Unit> {
  override fun invoke(updatedText: String) {
    val screenState = this.presenter.screenState
    if (screenState.value is ElsaVexPresenter.ScreenState.FeedbackScreenState) {
      val state = screenState.value as ElsaVexPresenter.ScreenState.FeedbackScreenState
      // Unchanged text writes no new state.
      if (updatedText != state.emailAddressText) {
        screenState.value = state.copy(
            emailAddressText = updatedText
        )
      }
    }
  }
}

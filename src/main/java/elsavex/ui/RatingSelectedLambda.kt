/*
 * Stores the chosen rating in the rating input of the presenter's feedback form state, then has
 * the presenter recompute whether submit is enabled; any other screen state is ignored.
 */
package elsavex.ui

import com.gardarel.profile.elsavex.ElsaVexPresenter

class RatingSelectedLambda constructor(
  private val presenter: ElsaVexPresenter,
) : Function1<Int, Unit> {
  override fun invoke(rating: Int) {
    val screenState = this.presenter.screenState
    if (screenState.value is ElsaVexPresenter.ScreenState.FeedbackScreenState) {
      val state = screenState.value as ElsaVexPresenter.ScreenState.FeedbackScreenState
      // Writes a new state even when the rating is unchanged.
      screenState.value = state.copy(
          ratingInputState = state.ratingInputState.copy(selectedRating = rating)
      )
      this.presenter.updateSubmitButtonEnabled()
    }
  }
}

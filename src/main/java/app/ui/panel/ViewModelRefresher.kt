package app.ui.panel

import app.listing.repository.LQState

/**
 * Rebuilds the next button whenever the questionnaire state changes.
 */
class ViewModelRefresher(private val viewModel: PhotoHighlightEducationViewModel) : (LQState?) -> Unit {
    /**
     * The incoming state, including null, is ignored; every change rebuilds the button.
     */
    override fun invoke(state : LQState?) {
        viewModel.setNextButton();
    }
}

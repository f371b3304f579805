/*
 * Logs a "next" click with the tracker before handing the view model to questionnaire navigation.
 */
package app.webmap

import com.gardarel.listings.questionnaire.QuestionnaireViewModel

class OnNextClickAction(private val viewModel: VehicleMapViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.tracker.trackClick("next")
        QuestionnaireViewModel.navigate(viewModel)
    }
}

package on

import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.listings.questionnaire.welcome.LQWelcomeViewModel

class SkipHandler(private val viewModel: LQWelcomeViewModel) : () -> Unit {
    override fun invoke() {
        this.viewModel.logger.logClick("skip")
        // Logs its own click, then advances the same way as Next does off the final screen.
        QuestionnaireViewModel.navigateNext(this.viewModel, null, 3)
    }
}

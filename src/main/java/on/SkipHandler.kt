/*
 * Sets the logger's source component to skip, then navigates the welcome view model.
 */
package on

import com.gardarel.listings.questionnaire.welcome.LQWelcomeViewModel

class SkipHandler(private val viewModel: LQWelcomeViewModel) : () -> Unit {
    override fun invoke() {
        this.viewModel.logger.setSourceComponent("skip")
        this.viewModel.navigate()
    }
}

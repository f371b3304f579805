/*
 * Sets the navigation event to LaunchAuthScreen, replacing any event held before.
 */
package app.di.chat

class ShowIdleStateAction(
    private val viewModel: StorageQuestionnaireViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.navigationEvents.value = StorageQuestionnaireViewModel.ScreenNavigation.LaunchAuthScreen
    }
}

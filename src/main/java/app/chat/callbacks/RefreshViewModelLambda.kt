package app.chat.callbacks

import app.analytics.events.AnalyticsEvent2
import com.gardarel.chat.dialog.ChatDialogViewModel

class RefreshViewModelLambda(private val viewModel: ChatDialogViewModel) : () -> Unit {
    /**
     * Emits the analytics event first, then reloads the view model.
     */
    override fun invoke() {
        viewModel.events.emit(AnalyticsEvent2.SendDisintermediationMessage, false)
        viewModel.refresh()
    }

}

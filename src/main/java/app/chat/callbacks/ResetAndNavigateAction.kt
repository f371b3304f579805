/*
 * Logs a report press event, then publishes a ReportRequest built from reportTarget through
 * reportRequest, so the event is always tracked before the request is set.
 */
package app.chat.callbacks

import app.analytics.events.PressEvent
import com.gardarel.chat.dialog.ChatDialogViewModel

class ResetAndNavigateAction(val viewModel: ChatDialogViewModel) : () -> Unit {
    override fun invoke() {
        val event = PressEvent.ReportUserFromDisintermediationWarning
        viewModel.analyticsTracker.trackEvent(event, false)
        val request = ReportRequest(viewModel.reportTarget)
        viewModel.reportRequest.setValue(request)
    }
}

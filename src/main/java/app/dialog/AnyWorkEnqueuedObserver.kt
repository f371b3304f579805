/*
 * Sets the view model's isAnyWorkEnqueued flag to true when any given WorkInfo is ENQUEUED; an
 * empty list gives false.
 */
package app.dialog

import androidx.work.WorkInfo
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity

class AnyWorkEnqueuedObserver(
    private val activity: ListingQuestionnaireActivity,
) : (List<WorkInfo>) -> Unit {
    override fun invoke(workInfos: List<WorkInfo>) {
        activity.viewModel.isAnyWorkEnqueued.value =
            workInfos.any { it.state == WorkInfo.State.ENQUEUED }
    }
}

/*
 * Each call starts observing WorkManager work with the given tag, bound to the activity's
 * lifecycle, and feeds every update to AnyWorkEnqueuedObserver. Repeated calls add further
 * observers.
 */
package app.dialog

import androidx.lifecycle.Observer
import androidx.work.WorkManager
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity

class ReminderTagObserver(
    private val activity: ListingQuestionnaireActivity,
) : (String) -> Unit {
    override fun invoke(reminderTag: String) {
        val onWorkEnqueued = AnyWorkEnqueuedObserver(activity)
        WorkManager.getInstance(activity)
            .getWorkInfosByTagLiveData(reminderTag)
            .observe(activity, Observer(onWorkEnqueued))
    }
}

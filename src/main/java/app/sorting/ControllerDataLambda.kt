/*
 * Passes each emitted list of access items straight to the fragment's controller as its new data.
 */
package app.sorting

import com.gardarel.listings.questionnaire.access.LQAccessFragment
import com.gardarel.listings.questionnaire.access.LQAccessItem

class ControllerDataLambda(
    private val fragment: LQAccessFragment,
) : (List<LQAccessItem>) -> Unit {
    override fun invoke(it: List<LQAccessItem>) {
        fragment.controller.setData(it)
    }
}

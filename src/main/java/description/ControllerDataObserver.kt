/*
 * Forwards every emitted list of description items, null included, unchanged to the fragment's
 * controller through setData.
 */
package description

import com.gardarel.listings.questionnaire.description.LQDescriptionFragment
import com.gardarel.listings.questionnaire.description.LQDescriptionItem

class ControllerDataObserver(
    private val fragment: LQDescriptionFragment
) : (List<LQDescriptionItem>?) -> Unit {
    public override fun invoke(items: List<LQDescriptionItem>?) {
        fragment.controller.setData(items)
    }
}

/*
 * Callback that hands each new list of type models to the fragment's controller as its data.
 */
package app.listing3

import com.gardarel.listings.questionnaire.type.LQTypeModel
import com.gardarel.listings.questionnaire.type.LQTypeFragment

class ControllerDataLambda(
    private val fragment: LQTypeFragment
) : (List<LQTypeModel>) -> Unit {
    override fun invoke(items: List<LQTypeModel>) {
        fragment.controller.setData(items)
    }
}

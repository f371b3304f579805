package app.listing3

import com.airbnb.epoxy.EpoxyModel
import com.gardarel.listings.questionnaire.type.LQTypeFragment

class ControllerDataLambda(
    private val fragment: LQTypeFragment
) : (List<EpoxyModel<*>>) -> Unit {
    /**
     * Replaces the Epoxy controller's data with the whole list each time.
     */
    override fun invoke(items: List<EpoxyModel<*>>) {
        fragment.controller.setData(items)
    }
}

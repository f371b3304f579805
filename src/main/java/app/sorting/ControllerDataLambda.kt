package app.sorting

import com.gardarel.listings.questionnaire.access.LQAccessFragment

class ControllerDataLambda(
    private val fragment: LQAccessFragment,
) : (List<Any?>) -> Unit {
    /**
     * Passes each emitted list to the fragment's controller unchanged, with any null items still
     * in it.
     */
    override fun invoke(it: List<Any?>) {
        fragment.controller.setData(it)
    }
}

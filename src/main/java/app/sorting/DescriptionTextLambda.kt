/*
 * Shows each emitted string, null included, as the fragment's button text.
 */
package app.sorting

import com.gardarel.listings.questionnaire.access.LQAccessFragment

class DescriptionTextLambda(
    private val fragment: LQAccessFragment,
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        fragment.binding.button.text = it
    }
}

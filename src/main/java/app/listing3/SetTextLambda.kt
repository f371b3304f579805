/*
 * Callback that sets the fragment's next button label to each text it receives.
 */
package app.listing3

import com.gardarel.listings.questionnaire.type.LQTypeFragment

class SetTextLambda(
    private val fragment: LQTypeFragment
) : ((String) -> Unit) {
    override fun invoke(text: String) {
        fragment.binding.nextButton.text = text
    }
}

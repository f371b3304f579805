/*
 * Sets the next button's label to each emitted string, null included.
 */
package cynomex

import com.gardarel.listings.questionnaire.features.CynoMexFragment

class TextObserver(private val fragment: CynoMexFragment) : (String?) -> Unit {
    override fun invoke(text: String?) {
        with(fragment.binding.nextButton) {
            setText(text)
        }
    }
}

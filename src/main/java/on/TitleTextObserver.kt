/*
 * Sets the next button's text to each emitted title, null included.
 */
package on

import com.gardarel.listings.questionnaire.welcome.LQWelcomeFragment

class TitleTextObserver(private val fragment: LQWelcomeFragment) : (String?) -> Unit {
    override fun invoke(title: String?) {
        this.fragment.binding.btnNext.setText(title)
    }
}

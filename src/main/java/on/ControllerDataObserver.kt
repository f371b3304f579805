/*
 * Passes each emitted list of welcome items straight to the fragment's controller through setData,
 * with no filtering of its own.
 */
package on

import com.gardarel.listings.questionnaire.welcome.LQWelcomeFragment
import com.gardarel.listings.questionnaire.welcome.WelcomeItem

class ControllerDataObserver(private val fragment: LQWelcomeFragment) : (List<WelcomeItem>) -> Unit {
    override fun invoke(models: List<WelcomeItem>) {
        this.fragment.controller.setData(models)
    }
}

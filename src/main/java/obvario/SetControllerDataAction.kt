/*
 * Function object that passes each item list it receives, unchanged, to setData on the fragment's
 * controller.
 */
package obvario

import com.gardarel.listings.questionnaire.obvaRio.ObvaRioItem
import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioFragment

class SetControllerDataAction(val fragment: LQObvaRioFragment) : (List<ObvaRioItem>) -> Unit {
    override fun invoke(data: List<ObvaRioItem>) {
        fragment.controller.setData(data)
    }

}

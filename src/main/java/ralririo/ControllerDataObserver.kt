/*
 * Sends each row list it receives to the bio fragment's controller through setData. The controller
 * is looked up on every call.
 */
package ralririo

import com.gardarel.listings.questionnaire.bio.BioRow
import com.gardarel.listings.questionnaire.bio.LQPBioFragment

class ControllerDataObserver(private val fragment: LQPBioFragment) : (@ParameterName(
        "rows") List<BioRow>) -> Unit {
    override fun invoke(list: List<BioRow>) {
        val bioController = fragment.controller
        bioController.setData(list)
    }
}

/*
 * Callback that hands each emitted row list, null included, straight to the fragment's controller
 * through setData.
 */
package questionnaire.verification

import com.gardarel.listings.questionnaire.verification.LQPVerificationFragment
import com.gardarel.listings.questionnaire.verification.VerificationRow

class ControllerDataBinder(private val fragment: LQPVerificationFragment) : Function1<List<VerificationRow>?, Unit> {

    override fun invoke(list: List<VerificationRow>?) { fragment.controller.setData(list) }
}

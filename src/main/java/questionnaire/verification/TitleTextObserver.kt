/*
 * Sets the continue button text from an observed Int value; a null value is ignored and leaves the
 * current text in place.
 */
package questionnaire.verification

import com.gardarel.listings.questionnaire.verification.LQPVerificationFragment

class TitleTextObserver(private val fragment: LQPVerificationFragment) : Function1<Int?, Unit> {

    override fun invoke(integer: Int?) {
        integer ?: return
        fragment.binding.btnContinue.setText(integer)
    }
}

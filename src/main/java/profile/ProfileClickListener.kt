/*
 * Click listener that dispatches on kind: 0 calls the footer model's privacy-choices callback, and
 * any other value invokes an InquiryStepListener's action. The target is cast when the click
 * happens, so it must be the type that kind selects.
 */
package profile

import android.view.View
import app.inquiry.steps.InquiryStepListener

class ProfileClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = when (kind) {
        0 -> (target as FooterModel).onYourPrivacyChoicesClicked()
        else -> (target as InquiryStepListener).action.invoke()
    }
}

/*
 * A click listener that ignores the view and calls onNext on the wrapped confirm-details screen.
 */
package app.inquiry.generic

import android.view.View

class OnNextClickListener(val onNext: PassportNfcConfirmDetailsScreen) : View.OnClickListener {
    override fun onClick(view: View?) {
        onNext.onNext()
    }
}

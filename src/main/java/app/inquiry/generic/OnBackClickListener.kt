/*
 * A click listener that ignores the view and calls onConfirm on the wrapped confirm-details
 * screen.
 */
package app.inquiry.generic

import android.view.View

class OnBackClickListener(val onBack: PassportNfcConfirmDetailsScreen) : View.OnClickListener {
    override fun onClick(view: View?) {
        onBack.onConfirm()
    }
}

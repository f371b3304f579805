/*
 * Shows a secondary contact info form inside a Compose bottom sheet; the lambda given to the form
 * dismisses the sheet, and without data the sheet dismisses itself.
 */
package com.gardarel.checkout.secondarycontactinfo

import P8.BottomSheetScaffold
import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.gardarel.utils.compose.ComposeBottomSheet
import f9.SecondaryContactInfo
import f9.SecondaryContactInfoForm

class SecondaryContactInfoBottomSheet(
    val data: SecondaryContactInfo? = null,
) : ComposeBottomSheet(true) {

    @Composable
    override fun Content() {
        BottomSheetScaffold(false) {
            // With null data the scaffold stays empty, matching the dismissal in onCreateDialog.
            if (data != null) {
                SecondaryContactInfoForm(
                    data,
                    { dismiss() },
                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Nothing to show without data, so close the sheet right away.
        if (data == null) {
            dismiss()
        }
        // The dialog is still built and returned after dismiss(), because this method must return
        // a non-null Dialog.
        return super.onCreateDialog(savedInstanceState)
    }
}

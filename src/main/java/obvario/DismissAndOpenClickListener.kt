/*
 * Click handler that ShowBottomSheetAction sets on the sheet's gallery button: it dismisses the
 * sheet, then starts the picker built by createGalleryPicker.
 */
package obvario

import android.view.View
import animation.PickerHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioFragment

class DismissAndOpenClickListener(val dialog: BottomSheetDialog, val fragment: LQObvaRioFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        PickerHelper.createGalleryPicker(fragment).start()
    }

}

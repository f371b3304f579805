/*
 * Click handler that ShowBottomSheetAction sets on the sheet's camera button: it dismisses the
 * sheet, then starts the picker built by createCameraPicker.
 */
package obvario

import android.view.View
import animation.PickerHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioFragment

class DismissAndOpenAltClickListener(val dialog: BottomSheetDialog, val fragment: LQObvaRioFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        PickerHelper.createCameraPicker(fragment).start()
    }

}

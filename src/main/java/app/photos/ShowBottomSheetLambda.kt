/*
 * When called with true, shows a bottom sheet with dismiss, camera and gallery buttons; a false
 * argument does nothing. Each button gets a listener that holds the dialog, and the camera and
 * gallery listeners also hold the fragment.
 */
package app.photos

import com.gardarel.js.databinding.ObvaRioSheetBinding
import obvario.DismissSheetClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadFragment

class ShowBottomSheetLambda (
    private val fragment: LQPhotoUploadFragment
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show) {
            fragment.run {
                // Each call creates a new dialog and binding from the fragment's activity;
                // requireActivity throws if the fragment is not attached.
                val sheetDialog = BottomSheetDialog(requireActivity())
                val sheetBinding = ObvaRioSheetBinding.inflate(requireActivity().layoutInflater)
                sheetDialog.setContentView(sheetBinding.root)
                val cancelListener = DismissSheetClickListener(sheetDialog)
                sheetBinding.dismissButton.setOnClickListener(cancelListener)
                val takePhotoListener = TakePhotoSheetClickListener(sheetDialog, this)
                sheetBinding.cameraButton.setOnClickListener(takePhotoListener)
                val choosePhotoListener = ChoosePhotoSheetClickListener(sheetDialog, this)
                sheetBinding.galleryButton.setOnClickListener(choosePhotoListener)
                sheetDialog.show()
            }
        }
    }
}

/*
 * Builds and shows a bottom sheet when invoked with true; false does nothing. Each of its dismiss,
 * gallery and camera buttons gets a listener that holds this dialog, so that listener can close
 * the sheet.
 */
package obvario

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioFragment
import com.gardarel.js.databinding.ObvaRioSheetBinding

class ShowBottomSheetAction(val fragment: LQObvaRioFragment) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show) {
            // Each call with true makes a new dialog, so repeated calls show several sheets.
            val dialog = BottomSheetDialog(fragment.requireActivity())
            val binding = ObvaRioSheetBinding.inflate(fragment.requireActivity().layoutInflater)

            dialog.setContentView(binding.root)

            binding.dismissButton.setOnClickListener(DismissSheetClickListener(dialog))
            binding.galleryButton.setOnClickListener(DismissAndOpenClickListener(dialog, fragment))
            binding.cameraButton.setOnClickListener(DismissAndOpenAltClickListener(dialog, fragment))

            dialog.show()
        }
    }

}

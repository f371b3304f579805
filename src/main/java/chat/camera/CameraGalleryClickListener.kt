/*
 * Click handler that opens a bottom sheet of attachment choices for the chat dialog fragment
 * passed in as f: photo gallery, camera or available listings, each shown only when the fragment's
 * view model enables it. Cancel only dismisses the sheet.
 */
package chat.camera

import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gardarel.chat.dialog.ChatDialogFragment
import com.gardarel.js.databinding.CameraGalleryBottomSheetBinding

class CameraGalleryClickListener(private val f: Any) : View.OnClickListener {
    /**
     * Casting f means any other object fails with ClassCastException on click, and each click
     * builds a fresh sheet and binding.
     */
    override fun onClick(view: View?) {
        (f as ChatDialogFragment).apply {

            val dialog = BottomSheetDialog(requireActivity())
            val binding = CameraGalleryBottomSheetBinding.inflate(requireActivity().layoutInflater)


            dialog.setContentView(binding.root)
            binding.tvCancel.setOnClickListener {
                dialog.dismiss()
            }


            binding.tvPhotoGallery.isVisible = viewModel.isPictureEnable
            binding.tvTakeAPhoto.isVisible = viewModel.isPictureEnable
            binding.tvAvailableListings.isVisible = viewModel.isListingEnable

            binding.tvPhotoGallery.setOnClickListener {
                selectMultiPhotoLauncher.launch("image/*")
                dialog.dismiss()
            }
            binding.tvTakeAPhoto.setOnClickListener {
                setCameraDialog()
                dialog.dismiss()
            }
            binding.tvAvailableListings.setOnClickListener {

                // Selections held in the view model are cleared before the listings flow starts.
                if (viewModel.selectIds.isNotEmpty()) {
                    viewModel.selectIds.clear()
                }
                dialog.dismiss()
                dialog.dismissWithAnimation = true
                availableListings()
            }
            dialog.show()


        }
    }

}

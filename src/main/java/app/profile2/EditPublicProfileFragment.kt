/*
 * Shows the public-profile editor, binding its layout to a view model shared with the activity.
 * The observers for the loading flag, photo URL and location all lead into refreshAvatar, and the
 * submit observer shows a saved alert. A picked image is first kept on the view model as a bitmap,
 * then uploaded.
 */
package app.profile2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import animation.PickerHelper
import animation.setViewAlphaForChecked
import app.binding3.ProfileEditBinding
import dagger.android.support.AndroidSupportInjection
import com.gardarel.js.R
import kotlinx.coroutines.launch

class EditPublicProfileFragment : Fragment() {

    // Shared with the hosting activity.
    private val viewModel by activityViewModels<ProfileEditViewModel>()

    /**
     * Set in onCreateView; reading it before that throws.
     */
    lateinit var binding: ProfileEditBinding

    fun refreshAvatar() {
        binding.avatarContainer.setViewAlphaForChecked(viewModel.isLoading.value)

        // Only an explicit true counts as loading, so a null flag takes the updateContent branch,
        // which is also given the photo URL.
        if (viewModel.isLoading.value == true) {
            binding.avatarView.setBitmap(viewModel.location.value ?: "", viewModel.avatar)
        } else {
            binding.avatarView.updateContent(
                viewModel.location.value ?: "", viewModel.photoUrl.value, viewModel.avatar
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other result code leaves the avatar and the upload untouched.
        if (resultCode == Activity.RESULT_OK) {
            // Show the picked image right away, then upload the JPEG file.
            PickerHelper.handlePickedImage(requireContext(), data) { file, imageBitmap ->
                viewModel.avatar = imageBitmap
                // Runs in the view model's scope, which outlives this fragment's view.
                viewModel.viewModelScope.launch {
                    viewModel.uploadAvatar(file)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_public_profile, container, false)
        binding.viewModel = viewModel
        // Passes this fragment to the layout as its state model variable.
        binding.stateModel = this
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These are tied to the view lifecycle, so the observers stop when the view is destroyed
        // and do not reach the binding of a destroyed view.
        viewModel.isLoading.observe(viewLifecycleOwner, RefreshOnFlagObserver(this))
        viewModel.photoUrl.observe(viewLifecycleOwner, RefreshOnPhotoObserver(this))
        viewModel.location.observe(viewLifecycleOwner, RefreshOnUrlObserver(this))
        viewModel.submitSuccess.observe(viewLifecycleOwner, SavedMessageObserver(this))
    }

}

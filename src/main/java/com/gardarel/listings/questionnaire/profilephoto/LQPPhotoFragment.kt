package com.gardarel.listings.questionnaire.profilephoto

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import animation.PickerHelper
import com.gardarel.js.databinding.FragmentLqProfilePhotoBinding
import com.gardarel.js.databinding.ObvaRioSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import app.listings.factory.BottomSheetDismissListener
import app.listings.factory.CameraOptionClickListener
import app.listings.factory.ChoiceClickListener
import app.listings.factory.ControllerDataLambda
import app.listings.factory.FooterVisibilityLambda
import app.listings.factory.NavDataLambda
import app.listings.factory.PhotoFragmentClickListener
import app.listings.factory.Refreshable
import app.listings.factory.ResultLambda
import app.listings.factory.UserLambda
import app.listings.factory.UserPhotoLambda
import kotlinx.coroutines.launch
import app.navigation4.Navigator
import app.review.Loading
import dagger.android.support.AndroidSupportInjection

/**
 * Implements Refreshable so refresh() can be called to open the photo source picker sheet.
 */
class LQPPhotoFragment : Fragment(), Refreshable {

    internal val photoViewModel: LQPPhotoViewModel by viewModels{factory}
    internal val questionnaireViewModel: ListingQuestionnaireViewModel by activityViewModels {factory}
    /**
     * Injected in onCreate; the view model delegates read it lazily, so neither view model may be
     * touched before injection.
     */
    internal lateinit var factory: ViewModelProvider.Factory
    internal lateinit var photoPicker: Navigator
    internal lateinit var binding: FragmentLqProfilePhotoBinding
    internal lateinit var controller: LQPPhotoController

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Builds a new sheet on every call, so repeated calls stack separate dialogs.
     */
    override fun refresh() {
        val bsDialog = BottomSheetDialog(requireActivity())
        val bottomSheetBinding = ObvaRioSheetBinding.inflate(requireActivity().layoutInflater)
        bsDialog.setContentView(bottomSheetBinding.root)

        bottomSheetBinding.dismissButton.setOnClickListener(BottomSheetDismissListener(bsDialog))
        // Gallery choice always passes DEFAULT_POSITION (0).
        bottomSheetBinding.galleryButton.setOnClickListener(
            ChoiceClickListener(DEFAULT_POSITION, bsDialog, this)
        )
        bottomSheetBinding.cameraButton.setOnClickListener(
            CameraOptionClickListener(
                bsDialog,
                this
            )
        )
        bsDialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed pick leaves the upload state untouched. requestCode is not
        // checked, so any OK result is treated as a picked image.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        PickerHelper.handlePickedImage(
            context = requireContext(),
            data = data
        ) { jpegFile, bitmap ->
            val uploadInfo = LQPPhotoViewModel.UploadInfo(bitmap, jpegFile)
            // Loading is set before the upload starts so the photo rows, which observe
            // mutableUpload, show the pending image at once.
            photoViewModel.mutableUpload.value = Loading(uploadInfo)
            // Launched in the view model's scope, so the upload outlives the fragment view and
            // stops only when the view model is cleared.
            photoViewModel.viewModelScope.launch {
                UploadPhotoCoroutine(photoViewModel, uploadInfo).run()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads factory or photoPicker.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        val inflater = layoutInflater
        val resId = R.layout.fragment_lq_profile_photo
        // Inflated with no parent, so the root's layout params are not applied until the fragment
        // attaches the view.
        binding = FragmentLqProfilePhotoBinding.bind(inflater.inflate(resId, null, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new controller is made for each view, so it never holds a destroyed RecyclerView.
        controller = LQPPhotoController(this).apply {
            binding.recyclerView.setController(this)
        }

        // All observers use viewLifecycleOwner, so a re-created view does not add duplicate
        // observers.
        questionnaireViewModel.localDraft.observe(viewLifecycleOwner) { it?.let(ResultLambda(this)) }

        questionnaireViewModel.user.observe(viewLifecycleOwner) { it?.let(UserLambda(this)) }

        photoViewModel.user.observe(viewLifecycleOwner, UserPhotoLambda(this))

        photoViewModel.photos.observe(
            viewLifecycleOwner,
            ControllerDataLambda(this)
        )

        binding.run{
            btnNext.setOnClickListener(
                PhotoFragmentClickListener(this@LQPPhotoFragment)
            )
        }

        photoViewModel.events.observe(viewLifecycleOwner, NavDataLambda(this))

        // The footer follows canContinue, which stays unset until the first user emission.
        photoViewModel.canContinue.observe(
            viewLifecycleOwner,
            FooterVisibilityLambda(this)
        )
    }
}

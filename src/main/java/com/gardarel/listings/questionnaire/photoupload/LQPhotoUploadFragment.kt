/*
 * Runs the photo step on a two-column grid filled by LQPhotoUploadController. onCreate injects the
 * lateinit fields and onCreateView inflates the binding. onViewCreated attaches the grid and
 * subscribes observer objects to the shared questionnaire view model and to this fragment's
 * PhotoUploadViewModel. That view model is built on first use for either the highlight screen or
 * the review screen, chosen by the allowPhotoHighlight argument. Images picked in the gallery or
 * camera come back through onActivityResult and are added to it as a bitmap and a file.
 */
package com.gardarel.listings.questionnaire.photoupload

import app.photos.PhotoUpdateListener
import com.gardarel.listings.phototool.PhotoToolContract
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import animation.PickerHelper
import app.analytics.Logger
import app.navigation4.Navigator
import app.photocache.ImageCache
import app.photos.BundleUpdateLambda
import app.photos.EnableButtonLambda
import app.photos.LQStateLambda
import app.photos.NavDataLambda
import app.photos.PhotoUploadFragmentArgs
import app.photos.PhotoViewModelFactory
import app.photos.ResetStateLambda
import app.photos.RetryLambda
import app.photos.SetControllerDataLambda
import app.photos.SetTextLambda
import app.photos.ShowBottomSheetLambda
import app.photos.UserUpdateLambda
import com.gardarel.js.databinding.FragmentLqPhotoUploadBinding
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import com.gardarel.listings.questionnaire.isFinalScreen
import com.gardarel.repositories.network.listing.ListingRepository
import dagger.android.support.AndroidSupportInjection

/**
 * The photo review step (and, with allowPhotoHighlight, the photo highlight step): the picked photos upload as
 * they come, show in a grid with the (+) tile that adds more, and Next goes on once every photo is uploaded.
 */
class LQPhotoUploadFragment : Fragment() {

    lateinit var analytics: Navigator

    lateinit var listingRepository: ListingRepository

    lateinit var factory: ViewModelProvider.Factory

    lateinit var router: Logger

    lateinit var uploadHelper: ImageCache

    val viewModel: ListingQuestionnaireViewModel by activityViewModels { factory }

    /**
     * Lazy so the arguments are read on first access, after the fragment has them; with no
     * arguments an empty Bundle is parsed instead.
     */
    val hostViewModel: PhotoUploadViewModel by lazy {
        // A plain string comparison: only the exact text "true" selects the highlight screen, and
        // any other value, for example "True", gives the review screen.
        val highlight = PhotoUploadFragmentArgs.fromBundle(arguments ?: Bundle()).allowPhotoHighlight == "true"
        val screen = if (highlight) LQScreen.PhotoHighlightScreen else LQScreen.PhotoReviewScreen
        // The provider is keyed to this fragment, so later reads return the same instance and the
        // screen chosen on the first read stays for the fragment's life.
        ViewModelProvider(this, PhotoViewModelFactory(this, screen)).get(PhotoUploadViewModel::class.java)
    }

    lateinit var binding: FragmentLqPhotoUploadBinding

    lateinit var controller: LQPhotoUploadController

    // A tapped photo on the highlight step opens the photo tool; its outline comes back to the step.
    val activityLauncher = registerForActivityResult(PhotoToolContract(), PhotoUpdateListener(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view is built, since the observers and the shared view model's
        // factory read the injected fields.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLqPhotoUploadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller = LQPhotoUploadController()
        // Two spans on both the controller and the GridLayoutManager; the controller's lookup lets
        // each model choose one column or the full row.
        controller.spanCount = 2
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2).apply { spanSizeLookup = controller.spanSizeLookup }
        binding.recyclerView.setController(controller)
        // All observers follow the view's lifecycle, so a recreated view subscribes afresh without
        // doubling earlier ones.
        viewModel.dataBundle.observe(viewLifecycleOwner, BundleUpdateLambda(this))
        // A null user is skipped; only a present one reaches UserUpdateLambda.
        viewModel.user.observe(viewLifecycleOwner) { user -> user?.let(UserUpdateLambda(this)) }
        hostViewModel.bundleLiveData.observe(viewLifecycleOwner, LQStateLambda(this))
        hostViewModel.combinedPhotos.observe(viewLifecycleOwner, SetControllerDataLambda(this))
        hostViewModel.canContinueLiveData.observe(viewLifecycleOwner, EnableButtonLambda(this))
        hostViewModel.doneButtonText.observe(viewLifecycleOwner, SetTextLambda(this))
        hostViewModel.continueClickEvent.observe(viewLifecycleOwner, ShowBottomSheetLambda(this))
        hostViewModel.skipEvent.observe(viewLifecycleOwner, ResetStateLambda(this))
        hostViewModel.events.observe(viewLifecycleOwner, NavDataLambda(this))
        hostViewModel.busyEvent.observe(viewLifecycleOwner, RetryLambda(this))
        hostViewModel.errorEvent.observe(viewLifecycleOwner, PhotoEventLambda(this))
        // Done (a listing's edit) saves and exits; Next goes on to the flow's next step.
        binding.doneButton.setOnClickListener {
            // On the final screen the button does not navigate; it sets busyEvent to true, which
            // the observer registered on busyEvent above receives.
            if (hostViewModel.launchMode.isFinalScreen()) hostViewModel.busyEvent.value = true else hostViewModel.navigate()
        }
    }

    @Deprecated("The image picker hands its result back here")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result is handled, whatever its requestCode; a cancelled pick adds nothing.
        if (resultCode == Activity.RESULT_OK) {
            // The picker gives the file first, but addPhoto takes the bitmap first, so the order
            // is swapped here.
            PickerHelper.handlePickedImage(requireContext(), data) { file, bitmap -> hostViewModel.addPhoto(bitmap, file) }
        }
    }
}

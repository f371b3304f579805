/*
 * Hosts the photo introduction list. onCreate injects the lateinit fields and onCreateView
 * inflates the binding. onViewCreated then attaches a new controller to the recycler and
 * subscribes observer objects to three things: the local view model's items, its sheet event and
 * its navigation events, and the shared questionnaire's local draft. A photo picked in the gallery
 * or camera comes back through onActivityResult as a file and bitmap. It is handed to
 * PhotoCapturedAction, and then the local view model navigates.
 */
package com.gardarel.listings.questionnaire.obvaRio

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
import animation.PickerHelper
import app.navigation4.Navigator
import com.gardarel.js.databinding.FragmentLqObvaRioBinding
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import dagger.android.support.AndroidSupportInjection
import obvario.NavDataObserver
import obvario.PhotoCapturedAction
import obvario.SetControllerDataAction
import obvario.ShowBottomSheetAction
import obvario.UpdateListingObserver

/**
 * The photo step's introduction: tips for good photos, then "Add photos" opens the gallery or the
 * camera; the picked photo goes to the questionnaire, which the next step uploads.
 */
class LQObvaRioFragment : Fragment() {

    lateinit var appCoordinator: Navigator

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Declared without by, so this field is the Lazy itself and callers reach the shared
     * questionnaire view model through viewModel.value; the factory lambda reads the injected
     * viewModelFactory only on that first read.
     */
    val viewModel = activityViewModels<ListingQuestionnaireViewModel> { viewModelFactory }

    /**
     * Scoped to this fragment and built with the default factory, unlike the activity-scoped
     * questionnaire view model.
     */
    private val rioViewModel: LQObvaRioViewModel by viewModels()

    lateinit var binding: FragmentLqObvaRioBinding

    lateinit var controller: LQObvaRioController

    fun getObvaRioViewModel(): LQObvaRioViewModel = rioViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so the injected fields are set before onViewCreated or any
        // observer reads them.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLqObvaRioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller = LQObvaRioController()
        binding.recyclerView.setController(controller)
        // Each observer is bound to the view's lifecycle, so a recreated view subscribes afresh
        // instead of stacking observers on the old one.
        rioViewModel.items.observe(viewLifecycleOwner, SetControllerDataAction(this))
        rioViewModel.showBottomSheet.observe(viewLifecycleOwner, ShowBottomSheetAction(this))
        rioViewModel.events.observe(viewLifecycleOwner, NavDataObserver(this))
        // A null draft is dropped here; only a present state reaches UpdateListingObserver.
        viewModel.value.localDraft.observe(viewLifecycleOwner) { state -> state?.let(UpdateListingObserver(this)) }
    }

    @Deprecated("The image picker hands its result back here")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result is handled, whatever its requestCode; a cancelled pick does nothing.
        if (resultCode == Activity.RESULT_OK) {
            PickerHelper.handlePickedImage(requireContext(), data) { file, bitmap ->
                PhotoCapturedAction(this)(file to bitmap)
                // Navigation comes after the photo is handed on, so the next step starts with it
                // already passed.
                rioViewModel.navigate()
            }
        }
    }
}

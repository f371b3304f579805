/*
 * Hosts the storage-type questionnaire step: it inflates an Epoxy list, feeds it rows from a
 * fragment-scoped SpaceTypeViewModel, and acts as the ListingStorageListener that receives every
 * answer from those rows. Each answer callback copies the current answer state with some fields
 * changed and writes it back through mutableAnswerState, then raises booleanEvent or continueEvent
 * or advances the flow. Observers for the view model's LiveData, plus the activity-scoped
 * questionnaire draft, are registered in onViewCreated against the view lifecycle, so they stop
 * with the view.
 */
package com.gardarel.listings.questionnaire.type

import app.analytics.Logger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import animation.GridItemAnimator
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.listing.ListingStorageType
import app.remoteconfig.RemoteConfigRepository
import com.gardarel.js.databinding.FragmentLqEpoxyBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.listing3.ControllerDataLambda
import app.listing3.DialogLambda
import app.listing3.FooterEnabledLambda
import app.listing3.ListingChangeLambda
import app.listing3.ListingStorageListener
import app.listing3.ListingUpdateLambda
import app.listing3.NavDataLambda
import app.listing3.NextClickListener
import app.listing3.RecyclerDelayLambda
import app.listing3.RecyclerVisibilityLambda
import app.listing3.ReloadLambda
import app.listing3.SetTextLambda
import app.listing3.ViewModelFactory
import app.models.ListingStorageExposure
import app.navigation4.Navigator

class LQTypeFragment : Fragment(), ListingStorageListener {

  lateinit var binding: FragmentLqEpoxyBinding

  lateinit var controller: LQTypeController

  @Inject
  lateinit var analyticsTracker: Navigator

  @Inject
  lateinit var factory: ViewModelProvider.Factory

  @Inject
  lateinit var eventTracker: Logger

  @Inject
  lateinit var listingRepository: ListingRepository

  @Inject
  lateinit var featureFlags: RemoteConfigRepository

  /**
   * Shared with the activity and its other questionnaire steps; the injected factory is read
   * lazily, so this must not be touched before injection in onCreate.
   */
  internal val viewModel: ListingQuestionnaireViewModel by activityViewModels(
    factoryProducer = { factory }
  )

  /**
   * Scoped to this fragment, unlike viewModel, and created on first access.
   */
  internal val lqTypeViewModel: SpaceTypeViewModel by lazy {
    ViewModelProvider(this, ViewModelFactory(this))
      .get(SpaceTypeViewModel::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Fills the @Inject fields; they are unset until this runs.
    AndroidSupportInjection.inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    binding = FragmentLqEpoxyBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val animator = GridItemAnimator(requireContext())
    binding.recyclerView.itemAnimator = animator
    // The fragment itself is the click delegate, so row callbacks land in the overrides below.
    controller = LQTypeController(this)
    binding.recyclerView.setController(controller)

    lqTypeViewModel.screenItems
      .observe(viewLifecycleOwner, ControllerDataLambda(this))

    // Null drafts are skipped instead of reaching ListingChangeLambda.
    viewModel.localDraft
      .observe(viewLifecycleOwner) { it?.let(ListingChangeLambda(this)) }

    lqTypeViewModel.canContinue
      .observe(viewLifecycleOwner, FooterEnabledLambda(this))

    lqTypeViewModel.toolbarTitle
      .observe(viewLifecycleOwner, SetTextLambda(this))

    lqTypeViewModel.navigateBackEvent
      .observe(viewLifecycleOwner, ReloadLambda(this))

    lqTypeViewModel.booleanEvent
      .observe(viewLifecycleOwner, RecyclerDelayLambda(this))

    lqTypeViewModel.continueEvent
      .observe(viewLifecycleOwner, RecyclerVisibilityLambda(this))

    lqTypeViewModel.answerState
      .observe(viewLifecycleOwner, ListingUpdateLambda(this))

    lqTypeViewModel.dialogEvent
      .observe(viewLifecycleOwner, DialogLambda(this))

    binding.nextButton.setOnClickListener(NextClickListener(this))

    lqTypeViewModel.events
      .observe(viewLifecycleOwner, NavDataLambda(this))
  }

  override fun setStorageVisible(visible: Boolean) {
    // Choosing yes or no resets any storage type and exposure picked under the previous answer;
    // nothing happens while answerState has no value.
    lqTypeViewModel.answerState.value?.let { qState ->
      val updated =
        qState.copy(
          storageType = null,
          canStoreVehicle = visible,
          exposureParamValue = null
        )
      lqTypeViewModel.mutableAnswerState.value = updated
      // Set after the new state is written, so the state is already updated when booleanEvent is
      // dispatched.
      lqTypeViewModel.booleanEvent.value = true
    }
  }

  override fun onStorageTextChanged(
    storageType: ListingStorageType,
    enteredText: String
  ) {
    lqTypeViewModel.answerState.value?.let {
      val newState = it.copy(
        storageType = storageType.label,
        otherStorageTypeName = enteredText
      )
      lqTypeViewModel.mutableAnswerState.value = newState
    }
    // Unlike the state update above, this is set even when answerState is null.
    lqTypeViewModel.continueEvent.value = true
  }

  override fun onStorageResult(exposure: ListingStorageExposure) {
    // Clears storageType but keeps canStoreVehicle and otherStorageTypeName from the current
    // state.
    lqTypeViewModel.answerState.value?.let { qState ->
      val updated =
        qState.copy(
          storageType = null,
          exposureParamValue = exposure.paramValue
        )
      lqTypeViewModel.mutableAnswerState.value = updated
      lqTypeViewModel.booleanEvent.value = true
    }
  }

  override fun onStorageRemoved(storageType: ListingStorageType, enteredText: String) {
    lqTypeViewModel.answerState.value?.let {
      val newState = it.copy(
        storageType = storageType.label,
        otherStorageTypeName = enteredText
      )
      lqTypeViewModel.mutableAnswerState.value = newState
    }
    // Any type other than "Other" advances to the next step, but only once.
    if (storageType.label != "Other" && lqTypeViewModel.isFirstPage) {
      // Cleared before onNextClicked so a second pick on this page cannot advance again; the
      // source label is set first so it is in place when onNextClicked runs.
      lqTypeViewModel.isFirstPage = false
      lqTypeViewModel.flowHelper.setSourceComponent("autoAdvance")
      lqTypeViewModel.onNextClicked()
    }
  }
}

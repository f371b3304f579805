/*
 * Shows the checkout storage-inventory step as a Compose bottom sheet and keeps a fragment-scoped
 * inventory view model in sync with the activity-wide reservation view model. Reservation state
 * flows down into the local view model only while either side lacks class infos. Local edits flow
 * back up: changed fields are copied into the shared state and saved as questionnaire answers.
 * Form events open a storage domain selection sheet in add or edit mode, and checkout events
 * rewrite the shared state to request confirmation or class-details navigation, with every
 * subscription bound to the view lifecycle.
 */
package com.gardarel.checkout.storageinventory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import analytics.VoidEvent
import com.gardarel.checkout.CheckoutViewModel
import com.gardarel.checkout.ReservationCheckoutUiState
import com.gardarel.checkout.ReservationCheckoutViewModel
import com.gardarel.neighborutils.inventoryform.InventoryFormEvent
import com.gardarel.neighborutils.storagedomainselection.StorageDomainSelectionBottomSheet
import com.gardarel.neighborutils.storagedomainselection.StorageDomainSelectionViewModel
import coordinator.AppCoordinator
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import ui.BottomSheetScaffold

class COStorageInventoryFragment : ClickableTextUpdate() {

    /**
     * Scoped to the activity, so the same reservation state is read and written by this fragment
     * and any other fragment of that activity.
     */
    private val reservationViewModel by activityViewModels<ReservationCheckoutViewModel>()
    /**
     * Scoped to this fragment, so local inventory state is dropped when the fragment is destroyed.
     */
    private val storageInventoryViewModel by viewModels<COStorageInventoryViewModel>()

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var eventTracker: AppCoordinator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                BottomSheetScaffold(false) {
                    // Clickable-text taps are routed to the inherited checkClickableTextClick
                    // through a method reference bound to this fragment.
                    StorageInventoryContent(
                        viewModel = storageInventoryViewModel,
                        onClickableTextClicked = this@COStorageInventoryFragment::checkClickableTextClick
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reservationViewModel.uiState.observe(viewLifecycleOwner) { state: ReservationCheckoutUiState ->
            if (state.classInfos == null || storageInventoryViewModel.checkoutState.value?.classInfos == null) {
                storageInventoryViewModel.mapStateParameters(state)
            }
        }

        // Pushes inventory edits back to the shared checkout state and the questionnaire answers.
        storageInventoryViewModel.checkoutState.onEach {
            // Skips the emission until both the shared and the local state exist.
            val sharedUiState = reservationViewModel.uiState.value ?: return@onEach
            val localUiState = it ?: return@onEach
            // Writes back only when a compared field differs, so identical emissions do not
            // republish shared state; flowDetails.id is compared but the shared flowDetails is
            // kept in the copy.
            if (
                sharedUiState.classInfos != localUiState.classInfos ||
                sharedUiState.storageType != localUiState.storageType ||
                sharedUiState.flowDetails.id != localUiState.flowDetails.id ||
                sharedUiState.itemsContainedInVehicle != localUiState.itemsContainedInVehicle
            ) {
                reservationViewModel.uiState.value = sharedUiState.copy(
                    classInfos = localUiState.classInfos,
                    storageType = localUiState.storageType,
                    itemsContainedInVehicle = localUiState.itemsContainedInVehicle
                )
                val questionnaireHelper = reservationViewModel.rentalQuestionnaireHelper
                // The answer store keys here are fixed strings, so renaming them changes where
                // answers are saved.
                questionnaireHelper.answerStore.saveString("checkout-storage-v1", localUiState.storageType)
                // A null class list is stored as an empty list.
                questionnaireHelper.updateStorageClasses(localUiState.classInfos ?: emptyList())
                // A null itemsContainedInVehicle is saved as false.
                questionnaireHelper.answerStore.saveBoolean(
                    "items-contained-in-vehicle",
                    localUiState.itemsContainedInVehicle ?: false
                )
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        storageInventoryViewModel.events.eventFlow.onEach { event ->
            when (event) {
                is InventoryFormEvent.AddStorageClass -> {
                    // Add mode shows the facility domain and passes the pricing tier; edit mode
                    // instead passes the current domain id; both sheets use the same tag.
                    StorageDomainSelectionBottomSheet(
                        availableDomains = event.availableDomains,
                        includesExtraDomain = event.includesExtraDomain,
                        mode = StorageDomainSelectionViewModel.ScreenMode.AddClassMode(
                            showFacilityDomain = true,
                            pricingTierId = event.pricingTierId,
                            defaultStorageDomain = event.defaultStorageDomain
                        )
                    ).show(parentFragmentManager, "StorageDomainBottomSheet")
                }

                is InventoryFormEvent.EditStorageClass -> {
                    StorageDomainSelectionBottomSheet(
                        availableDomains = event.availableDomains,
                        includesExtraDomain = event.includesExtraDomain,
                        mode = StorageDomainSelectionViewModel.ScreenMode.EditClassMode(
                            defaultStorageDomain = event.defaultStorageDomain,
                            currentStorageDomainId = event.existingStorageDomainId,
                        )
                    ).show(parentFragmentManager, "StorageDomainBottomSheet")
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        storageInventoryViewModel.checkoutEvents.observe(viewLifecycleOwner) {
            when (it) {
                is CheckoutViewModel.CheckoutViewModelEvents.ProceedToChangeReservationConfirmation -> {
                    // If the shared state is null, the safe call leaves it null and no
                    // confirmation is requested.
                    reservationViewModel.uiState.value = reservationViewModel.uiState.value?.copyWithChangeReservationConfirmationType(
                        changeType = it.changeType
                    )
                }

                is CheckoutViewModel.CheckoutViewModelEvents.NavigateToStorageClassDetailsFragment -> {
                    // The three assignments run in order and each copies the result of the one
                    // before, so all three fields end up set; a null shared state stays null
                    // throughout.
                    reservationViewModel.uiState.value = reservationViewModel.uiState.value?.copyWithNavigateToStorageClassDetailsSelectedStorageClass(
                        selectedStorageClass = it.selectedStorageClass
                    )
                    reservationViewModel.uiState.value = reservationViewModel.uiState.value?.copyWithNavigateToStorageClassDetailsStorageType(
                        storageType = it.selectedStorageType
                    )
                    reservationViewModel.uiState.value = reservationViewModel.uiState.value?.copyWithNavigateToStorageClassDetailsIsExistingReservation(
                        doesReservationExist = it.doesReservationExist
                    )
                }
                else -> { /* do nothing */
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs an event with the reservation summary parameters each time the fragment resumes.
        logger.log(
            event = VoidEvent(params = reservationViewModel.getSummaryParams())
        )
    }
}

/*
 * Backs the storage inventory step of checkout by merging the shared checkout state with the
 * inventory form helper's form state into one screen state. The form helper is created with a
 * callback that copies the storage classes, selected domain and form validity back into
 * checkoutState. The footer button is derived separately from the form state and then folded into
 * the screen state. On clearing, an observer attached to the helper's domain selection is removed.
 */
package com.gardarel.checkout.storageinventory

import N8.ActionButtonData
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.gardarel.checkout.CheckoutViewModel
import com.gardarel.checkout.CheckoutState
import com.gardarel.checkout.navigation.COFlowStep
import com.gardarel.neighborutils.RentalQuestionnaireHelper
import com.gardarel.neighborutils.inventoryform.EditMode
import com.gardarel.neighborutils.inventoryform.FormUiState
import com.gardarel.neighborutils.inventoryform.InventoryFormHelper
import com.gardarel.neighborutils.inventoryform.InventoryFormHelper.InventoryFormCheckoutState
import com.gardarel.neighborutils.inventoryform.InventoryFormHelper.InventoryFormHelperFactory
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.utils.MutableBufferedEventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

public class COStorageInventoryViewModel(
    resources: Resources,
    helper: RentalQuestionnaireHelper?,
    reservationRepository: ReservationRepository,
    public val inventoryFormHelperFactory: InventoryFormHelperFactory,
) : CheckoutViewModel(COFlowStep.StorageInventoryStep) {

    /**
     * Starts as null, which keeps the screen in Loading; updates from the form copy an existing
     * value and never create one from null.
     */
    public val checkoutState: MutableStateFlow<CheckoutState?> = MutableStateFlow(null)

    public sealed class ScreenState {
        public data object Loading : ScreenState()
        public data class InventoryFormDisplay(
            val formScreenState: FormUiState,
            val footerButtonData: ActionButtonData?,
        ) : ScreenState()
    }

    // Keeps the checkout state in sync with changes made in the inventory form.
    public val inventoryFormHelper: InventoryFormHelper = inventoryFormHelperFactory.create(viewModelScope, EditMode.Editing) { state ->
        onCheckoutStateUpdated(state)
    }

    /**
     * The form helper's own event flow, exposed as it is.
     */
    public val events: MutableBufferedEventFlow = inventoryFormHelper.events
    public val screenState: StateFlow<ScreenState>

    init {
        val moveToFooterState = MutableStateFlow(false)
        // Loaded copies the button with sticky set to the flag and enabled set to its inverse, so
        // a true flag gives sticky true and enabled false; Ready passes its button through
        // unchanged.
        val footerButtonDataFlow = inventoryFormHelper.formUiState.combine(moveToFooterState) { formScreenState, moveToFooterState ->
            when (formScreenState) {
                is FormUiState.Loaded -> formScreenState.footerButtonData?.copy(sticky = moveToFooterState, enabled = !moveToFooterState)
                is FormUiState.Ready -> formScreenState.footerButtonData
                FormUiState.Empty -> null
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null,
        )
        // Shows Loading while either checkoutState is null or the form is Empty; any other
        // combination displays the form with the derived footer button.
        this.screenState = combine(checkoutState, inventoryFormHelper.formUiState, footerButtonDataFlow) { state, formUiState, footerButtonData ->
            if (state == null || formUiState is FormUiState.Empty) {
                ScreenState.Loading
            } else {
                ScreenState.InventoryFormDisplay(
                    formScreenState = formUiState,
                    footerButtonData = footerButtonData,
                )
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ScreenState.Loading,
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches existingClassIds only from the domain selection held at clearing time.
        inventoryFormHelper.storageDomainSelection.value.uiState.removeObserver(
            inventoryFormHelper.existingClassIds
        )
    }

    private fun onCheckoutStateUpdated(state: InventoryFormCheckoutState) {
        // Skips updates while the form is still Empty; even past this check, a null checkoutState
        // stays null.
        if (inventoryFormHelper.formUiState.value !is FormUiState.Empty) {
            checkoutState.value = checkoutState.value?.copy(
                storageClasses = state.storageClasses,
                domainList = state.selectedDomain,
                isInventoryFormValid = state.isCheckoutValid,
            )
        }
    }
}

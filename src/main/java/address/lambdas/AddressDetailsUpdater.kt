/*
 * Copies an incoming questionnaire state's address fields into the shared local draft and then
 * passes the state on to the listing variations. A null state does nothing, and an address that is
 * unchanged skips both the draft write and the variation update.
 */
package address.lambdas

import app.dialog.ListingVariationDraftCopier
import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.address.LQAddressFragment

class AddressDetailsUpdater(
    private val fragment: LQAddressFragment
) : (LQState?) -> Unit {
    override fun invoke(state: LQState?) {
        state?.let {
            with(fragment.questionnaireViewModel) {
                // For example, a draft with city Austin and a state with city Boston differ, so
                // the block runs; if all seven compared fields match, nothing happens.
                val draft = localDraft.value
                // Only update when there is no draft yet or the address actually changed
                if (draft == null ||
                    draft.street1 != state.street1 ||
                    draft.street2 != state.street2 ||
                    draft.city != state.city ||
                    draft.state != state.state ||
                    draft.postalCode != state.postalCode ||
                    draft.permissionToListAck != state.permissionToListAck ||
                    draft.addressType != state.addressType
                ) {
                    // If localDraft.value is null, the safe call yields null, so null is written
                    // while updateVariations still runs.
                    localDraftLiveData.value =
                        localDraft.value?.copy(
                            street1 = state.street1,
                            street2 = state.street2,
                            city = state.city,
                            state = state.state,
                            postalCode = state.postalCode,
                            permissionToListAck = state.permissionToListAck,
                            addressType = state.addressType
                        )
                    updateVariations(ListingVariationDraftCopier(state))
                }
            }
        }
    }
}

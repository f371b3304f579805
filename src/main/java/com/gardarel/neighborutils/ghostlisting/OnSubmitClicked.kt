/*
 * Validates the lead form, builds a GhostListingLeadFormRequest and stores the listing
 * repository's reply in _submitResult. When contact details are kept, they are saved back to
 * formStore and preferences afterwards. With skipDetails true, the request carries the current
 * user id and null name, email and phone. Otherwise it carries the entered details and a null user
 * id.
 */
package com.gardarel.neighborutils.ghostlisting

import com.gardarel.repositories.Loading
import com.gardarel.repositories.network.listing.GhostListingLeadFormRequest
import com.gardarel.utils.DateUtils

internal suspend fun GhostListingLeadFormViewModel.onSubmitClicked() {
    _isSubmitting.value = true
    val skip = formStore.skipDetails.value
    val valid = when {
        // With details skipped, only start date and message are required, and name, email and
        // phone are not checked.
        skip == true -> _startDate.value != null && _message.value != null
        else -> {
            val nameOk = _name.value?.isNotBlank() == true
            val emailOk = _email.value?.let { DateUtils.isValidEmail(it) } == true
            val phoneOk = _phone.value?.let { DateUtils.isValidPhone(it) } == true
            nameOk && emailOk && phoneOk &&
                _startDate.value != null && _message.value != null
        }
    }
    if (!valid) return

    // A null flag counts as false, matching the else branch of the check above.
    val skipDetails = formStore.skipDetails.value ?: false
    val name = if (skipDetails) null else _name.value.orEmpty()
    val email = if (skipDetails) null else _email.value.orEmpty()
    val phone = if (skipDetails) null else _phone.value.orEmpty()
    val customMessage = _customMessage.value.orEmpty()
    // The start date was checked as non-null, so this is the date-time text, not "null".
    val startDate = _startDate.value?.toLocalDateTime().toString()
    _submitResult.value = Loading(null)

    val req = GhostListingLeadFormRequest(
        if (listingId != null) "listing" else "generic",
        listingId,
        if (skipDetails) formStore.currentUserId else null,
        anonymousId.toString(),
        name,
        email,
        phone,
        customMessage,
        startDate,
        _message.value.orEmpty()
    )
    _submitResult.value = listingRepository.submitLeadForm(req)

    // This runs after the submit call, whatever result it returned.
    if (!skipDetails) {
        formStore.email = email.orEmpty()
        formStore.phone = phone.orEmpty()
        formStore.name = name.orEmpty()
        preferences.put("GHOST_LISTING_LEAD_FORM_CUSTOM_MESSAGE", customMessage)
    }
}

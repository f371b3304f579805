/*
 * Handles the start-verification tap by fetching the signed-in user and reading the persona
 * template id from the current store value. It then emits StartPersona or ShowError on
 * personaFlowAction, or defers to onMissingPersonaTemplate.
 */
package com.gardarel.checkout.verification

import androidx.lifecycle.viewModelScope
import com.gardarel.neighborutils.ErrorUtils
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Success
import kotlinx.coroutines.launch

/**
 * Runs in viewModelScope, so it is cancelled when the view model is cleared, and LiveData values
 * are set on the main dispatcher.
 */
internal fun COVerificationViewModel.onStartPersonaFlowClicked() {
    viewModelScope.launch {
        val user = userRepository.fetchUser(sessionManager.getUserId())
        val personaId =
            store.value
                ?.expressCheckoutData
                ?.personaTemplateId

        // Branch order matters. For example, a Failure together with a null template id goes to
        // onMissingPersonaTemplate, not ShowError. A user result that is neither Success nor
        // Failure, with a non-null id, matches no branch and emits nothing.
        when {
            user is Success && personaId != null -> {
                personaFlowAction.value =
                    COVerificationViewModel.Action.StartPersona(
                        user.data.firstName,
                        user.data.lastName,
                        user.data.email,
                        personaId,
                    )
            }

            personaId == null -> {
                onMissingPersonaTemplate()
            }

            user is Failure -> {
                personaFlowAction.value =
                    COVerificationViewModel.Action.ShowError(
                        ErrorUtils.reasonFor(user, "failed to fetch user in CO verification"),
                    )
            }
        }
    }
}

/*
 * Submits the selected option for the helper's conversation through the repository, holding
 * submitState at Loading during the call, then emitting a cancel action on success or a submit
 * action carrying the error on failure, and finally storing the result.
 */
package com.gardarel.chat.conversation.home.helpers

import com.gardarel.chat.conversation.home.helpers.LordeLinHelper.LordeLinAction
import com.gardarel.chat.conversation.home.helpers.LordeLinHelper.LordeLinAction.LordeLinSubmit
import com.gardarel.chat.conversation.home.helpers.LordeLinHelper.SelectionState.Selected
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Success
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.onSubmitClicked(helper: LordeLinHelper) {
    // With no selection, this returns before any state change or repository call.
    val selected = helper.selectionState.value as? Selected ?: return
    val option = selected.option
    helper.submitState.value = Loading()
    val result = helper.repository.lordeLin(
        helper.conversationId,
        option.id,
    )
    when (result) {
        is Success -> helper.events.emit(LordeLinAction.LordeLinCancel)
        is Failure -> helper.events.emit(LordeLinSubmit(result.error))
        is Loading -> {}
    }
    // Set last, so submitState stays Loading until the emit call returns.
    helper.submitState.value = result
}

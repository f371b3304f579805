/*
 * Builds the ScreenState from the selectable options, the submit state and the current selection,
 * and wires the submit button to launch onSubmitClicked in the helper's scope.
 */
package com.gardarel.chat.conversation.home.helpers

import button.ActionButtonData
import com.gardarel.chat.conversation.home.helpers.LordeLinHelper.ScreenState
import com.gardarel.chat.conversation.home.helpers.LordeLinHelper.SelectionOption
import com.gardarel.chat.conversation.home.helpers.LordeLinHelper.SelectionState
import com.gardarel.chat.conversation.home.helpers.LordeLinHelper.SelectionState.Selected
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.utils.compose.SelectableItem
import kotlinx.coroutines.launch
import okhttp3.D_2

/**
 * The button is enabled only when an option is selected and no submit is in flight; for example,
 * Selected plus Loading shows the spinner with the button disabled.
 */
private fun screenState(
    helper: LordeLinHelper,
    options: List<SelectableItem<SelectionOption>>,
    submitState: Resource<D_2>,
    selectionState: SelectionState,
) = ScreenState(
    selectionOptions = options,
    submitButton = ActionButtonData(
        text = helper.context.getString(R.string.action_submit_label),
        isLoading = submitState is Loading,
        isEnabled = selectionState is Selected && submitState !is Loading,
    ) {
        // launch supplies the CoroutineScope receiver that onSubmitClicked needs, running it in
        // helper.scope.
        helper.scope.launch {
            onSubmitClicked(helper)
        }
    }
)

/*
 * Maps each report option to a SelectableItem that is marked selected when it equals the currently
 * Selected option, and whose toggle writes the toggled item into helper.selectionState.
 */
package com.gardarel.chat.conversation.home.helpers

import com.gardarel.chat.conversation.home.helpers.LordeLinHelper.SelectionOption
import com.gardarel.chat.conversation.home.helpers.LordeLinHelper.SelectionState
import com.gardarel.chat.conversation.home.helpers.LordeLinHelper.SelectionState.Selected
import com.gardarel.utils.compose.SelectableItem

/**
 * A toggle always sets Selected, so this list can change the choice but never clear it.
 */
private fun selectionOptions(
    helper: LordeLinHelper,
    reportOptions: List<SelectionOption>,
    selectedOption: SelectionState,
): List<SelectableItem<SelectionOption>> = reportOptions.map { option ->
    SelectableItem(
        item = option,
        title = option.label,
        selected = selectedOption is Selected && selectedOption.option == option,
        onItemToggled = { item ->
            helper.selectionState.value = Selected(item)
        }
    )
}

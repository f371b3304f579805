/*
 * Picks one header state for each Resource. It uses Content when data is present, even if the
 * resource is also a Failure. It uses Error with a retry button when there is no data and the
 * resource is a Failure, and Loading otherwise.
 */
package com.gardarel.chat.conversation.home

import com.gardarel.repositories.Failure
import com.gardarel.repositories.Resource
import com.gardarel.repositories.network.bff.ConversationMessagesRelevantInfo
import components.ActionButtonData
import components.AvatarData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the conversation info resource to the header shown on the conversation home screen.
 */
class ConversationHomeViewModelSpecialInlinedMap22(
    private val downstream: FlowCollector<ConversationHomeViewModel.ScreenState.HeaderInfo>,
    private val viewModel: ConversationHomeViewModel
) : FlowCollector<Resource<ConversationMessagesRelevantInfo>> {

    override suspend fun emit(value: Resource<ConversationMessagesRelevantInfo>) {
        val info = value.data
        val resources = viewModel.resources
        val headerInfo: ConversationHomeViewModel.ScreenState.HeaderInfo
        if (info != null) {
            // Only the first correspondent is used, and an empty list leaves this null.
            val correspondent = info.correspondents.firstOrNull()
            val organization = info.organization
            // The organization takes precedence over the first correspondent
            val name = organization?.name ?: (correspondent?.displayName ?: "")
            var subtitle: String? = null
            // The avatar follows the same precedence as the name; with neither organization nor
            // correspondent, an avatar is created from the resolved name.
            val avatarData = organization?.avatarData
                ?: if (correspondent != null) {
                    correspondent.avatarData
                } else {
                    AvatarData.create(0, name, null)
                }
            // A subtitle is set only when there is no organization and the correspondent has a
            // business name that is not blank. A name of only spaces leaves it null.
            if (organization == null) {
                val businessName = correspondent?.businessName
                if (businessName != null && !businessName.isBlank()) {
                    subtitle = resources.getString(2132084332)
                }
            }
            headerInfo = ConversationHomeViewModel.ScreenState.HeaderInfo.Content(avatarData, name, subtitle)
        } else if (value is Failure) {
            val string = resources.getString(2132085069)
            // The retry button's click calls the view model's reloadHeaderInfo.
            headerInfo = ConversationHomeViewModel.ScreenState.HeaderInfo.Error(
                ActionButtonData(
                    string,
                    iconRes = 2131231388,
                    onClick = { viewModel.reloadHeaderInfo() }
                )
            )
        } else {
            headerInfo = ConversationHomeViewModel.ScreenState.HeaderInfo.Loading
        }
        // Exactly one header state is emitted for each incoming resource.
        downstream.emit(headerInfo)
    }
}

/*
 * Switches the socket helper on or off with activity state.
 */
package com.gardarel.chat.conversation.home

private fun ConversationHomeViewModel.observeLifecycleFlow(activityViewData: Boolean) {
    if (activityViewData) socketHelper.onActive()
    else socketHelper.onInactive()
}

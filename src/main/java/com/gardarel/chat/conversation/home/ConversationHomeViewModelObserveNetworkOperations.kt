/*
 * Reloads data, passing true, whenever a network operations signal arrives.
 */
package com.gardarel.chat.conversation.home

private fun ConversationHomeViewModel.observeNetworkOperations(it: Unit) = loadData(true)

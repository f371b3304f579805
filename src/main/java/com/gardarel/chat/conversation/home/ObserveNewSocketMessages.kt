/*
 * Reacts to inbox socket events. A closed connection is set up again only while the lifecycle
 * observer's replay cache holds true, and a system message forces a refresh of the booking
 * sections.
 */
package com.gardarel.chat.conversation.home

import androidx.lifecycle.viewModelScope
import com.gardarel.chat.inboxsocket.NeighborSocketHelper
import com.gardarel.repositories.network.chat.RichMessage
import kotlinx.coroutines.launch

internal fun ConversationHomeViewModel.onSocketEvent(socketEvent: NeighborSocketHelper.SocketEvent) {
    when (socketEvent) {
      is NeighborSocketHelper.SocketEvent.OnConnectionClosed -> {
        // An empty replay cache counts as not presented, so no reconnect happens.
        if (lifecycleObserver.wasPresentedLastAndIsStillLast.replayCache.contains(true)) {
          socketHelper.refreshSetup()
        }
      }
      is NeighborSocketHelper.SocketEvent.NewRichMessageEvent -> {
        if (socketEvent.richMessage.messageType == RichMessage.MessageType.SYSTEM_MESSAGE) {
          // Runs in viewModelScope, so it is cancelled along with the view model.
          viewModelScope.launch { refreshBookingSections(shouldRefresh = true) }
        }
      }
      // Other incoming socket events are not handled.
      else -> { }
    }
  }

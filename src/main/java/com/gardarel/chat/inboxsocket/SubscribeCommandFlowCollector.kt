package com.gardarel.chat.inboxsocket

import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeCommandFlowCollector<T>(
        private val downstream : FlowCollector<InboxCommand>
) : FlowCollector<T> {

        /**
         * A null value produces no command; a non-String value throws here.
         */
        override suspend fun emit(value: T) {
                downstream.emit(
                        InboxCommand(
                                "subscribe",
                                (value as String?) ?: return
                        )
                )
        }
        
}

package com.gardarel.chat.inboxsocket

import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeCommandFlowCollector<T>(
        private val downstream : FlowCollector<InboxCommand>
) : FlowCollector<T> {

        /**
         * A null or non-String value throws here instead of producing a command.
         */
        override suspend fun emit(value: T) = downstream.emit(
                InboxCommand(
                        "subscribe",
                        (value as String?)!!
                )
        )
        
}

package com.gardarel.chat.inboxsocket

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import xd.AccountMgmtViewModel

/**
 * Stream errors end the producer like completion, without throwing.
 */
internal suspend fun ProducerScope<Any>.adaptStreamProducer(stream: AccountMgmtViewModel<Any>) {
    stream.subscribe(ChannelStreamObserver(this))
    // Suspends until the channel is closed by the observer.
    awaitClose {  }
}

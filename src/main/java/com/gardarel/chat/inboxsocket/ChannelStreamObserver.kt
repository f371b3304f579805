package com.gardarel.chat.inboxsocket

import kotlinx.coroutines.channels.ProducerScope
import xd.AccountMgmtViewModel

internal class ChannelStreamObserver(
    private val channel: ProducerScope<Any>,
) : AccountMgmtViewModel.Observer<Any> {
    override fun onNext(t: Any) {
        if (!channel.isClosedForSend) {
            // trySend does not suspend, so when the buffer is full the value is dropped.
            channel.trySend(t)
        }
    }

    override fun onComplete() {
        channel.close()
    }

    // The error is not passed on; the channel is just closed.
    override fun onError(error: Throwable) {
        channel.close()
    }
}

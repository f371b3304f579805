package app.chat.helpers

import com.gardarel.chat.ChatCommand
import com.gardarel.chat.SocketMessageWrapper
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import io.reactivex.Flowable

/**
 * Events and socket messages come as separate streams, and commands go out through sendCommand.
 */
interface ChatSocketService {
    @Receive
    fun observeEvents(): Flowable<WebSocket.Event>

    @Receive
    fun observeMessages(): Flowable<SocketMessageWrapper>

    @Send
    fun sendCommand(command: ChatCommand)
}

package app.chat.helpers

import com.gardarel.chat.ChatCommand
import com.gardarel.chat.SocketMessageWrapper
import com.tinder.scarlet.State
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import io.reactivex.Flowable

/**
 * Connection states and socket messages come as separate streams, and commands go out through sendCommand.
 */
interface ChatSocketService {
    @Receive
    fun observeState(): Flowable<State>

    @Receive
    fun observeMessages(): Flowable<SocketMessageWrapper>

    @Send
    fun sendCommand(command: ChatCommand)
}

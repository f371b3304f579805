package app.chat.helpers

import com.gardarel.chat.ChatCommand
import com.gardarel.chat.SocketMessageWrapper
import pz.m_2

/**
 * Events and socket messages come as separate streams, and commands go out through sendCommand.
 */
interface ChatSocketService {
    @f00.a_2
    fun observeEvents(): f30.a_2<m_2.a_2>

    @f00.a_2
    fun observeMessages(): f30.a_2<SocketMessageWrapper>

    @f00.b_2
    fun sendCommand(command: ChatCommand)
}

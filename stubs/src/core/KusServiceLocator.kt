// Stand-in for the chat SDK's service locator and its chat data (the SDK core is not in the tree nor served):
// the support team, its greeting, the customer and the conversations with their messages are kept in memory.
package core

import android.content.Context
import android.content.SharedPreferences
import common.KusTeam
import model.KusCustomer
import java.util.UUID

object KusServiceLocator {
    private val chatProvider = KusChatProvider()
    private val chatRepository = KusChatRepository()

    fun getChatProvider() = chatProvider

    fun getChatRepository() = chatRepository

    fun getUiPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("kus_ui_preferences", Context.MODE_PRIVATE)
}

data class KusChatSettings(val greeting: String)

class KusChatProvider {
    val team = KusTeam("Support team")
    val settings = KusChatSettings("Hi! How can we help?")
}

data class KusMessage(val text: String, val fromCustomer: Boolean)

/** A conversation opens with the team's greeting; the customer's messages follow. */
class KusConversation(val id: String, greeting: String, val createdAt: Long) {
    private val messages = mutableListOf(KusMessage(greeting, fromCustomer = false))

    fun messages(): List<KusMessage> = synchronized(messages) { messages.toList() }

    fun send(text: String) = synchronized(messages) { messages.add(KusMessage(text, fromCustomer = true)) }

    /** The latest message, as the history lists it. */
    val preview: String get() = messages().last().text
}

class KusChatRepository {
    /** The customer is made with the first conversation, as the SDK tracks a customer from first contact. */
    var customer: KusCustomer? = null
        private set
    private val conversations = mutableListOf<KusConversation>()

    /** Newest first. */
    fun conversations(): List<KusConversation> = synchronized(conversations) { conversations.sortedByDescending { it.createdAt } }

    fun conversation(id: String): KusConversation? = synchronized(conversations) { conversations.firstOrNull { it.id == id } }

    fun startConversation(greeting: String): KusConversation {
        if (customer == null) customer = KusCustomer(UUID.randomUUID().toString())
        val conversation = KusConversation(UUID.randomUUID().toString(), greeting, System.currentTimeMillis())
        synchronized(conversations) { conversations.add(conversation) }
        return conversation
    }
}

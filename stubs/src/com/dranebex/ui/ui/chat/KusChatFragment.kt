// Stand-in for the chat SDK's conversation screen (the SDK core is not in the tree nor served): the conversation's
// messages, the team's greeting first, as core.KusServiceLocator keeps them in memory, and a field that sends one more.
package com.dranebex.ui.ui.chat

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gardarel.js.R
import core.KusConversation
import core.KusServiceLocator

class KusChatFragment : Fragment() {
    private lateinit var conversation: KusConversation

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val repository = KusServiceLocator.getChatRepository()
        val greeting = KusServiceLocator.getChatProvider().settings.greeting
        // A null conversation id starts a new one, as the screen's arguments (ChatScreenArgs) say.
        conversation = requireArguments().getString("conversationId")?.let(repository::conversation)
            ?: repository.startConversation(greeting).also { requireArguments().putString("conversationId", it.id) }
        return inflater.inflate(R.layout.kus_fragment_chat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<TextView>(R.id.title).text = KusServiceLocator.getChatProvider().team.displayName
        val input = view.requireViewById<EditText>(R.id.kus_message_input)
        view.requireViewById<View>(R.id.kus_send).setOnClickListener {
            // A blank message is not sent.
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) {
                conversation.send(text)
                input.text.clear()
                showMessages(view)
            }
        }
        showMessages(view)
    }

    /** The team's messages on the left, the customer's on the right, the latest in view. */
    private fun showMessages(view: View) {
        val list = view.requireViewById<LinearLayout>(R.id.kus_messages)
        list.removeAllViews()
        conversation.messages().forEach { message ->
            list.addView(TextView(view.context).apply {
                text = message.text
                setPadding(32, 16, 32, 16)
                setBackgroundColor(if (message.fromCustomer) 0xFFE3F2FD.toInt() else 0xFFF1F1F1.toInt())
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = if (message.fromCustomer) Gravity.END else Gravity.START
                setMargins(0, 8, 0, 8)
            })
        }
        view.requireViewById<ScrollView>(R.id.kus_messages_scroll).run { post { fullScroll(View.FOCUS_DOWN) } }
    }
}

// Stand-in for the chat SDK's host screen and its start-up provider (the SDK core is not in the tree nor served):
// the activity shows the remnant's chat history fragment and the conversation it opens (KusChatFragment), in the
// SDK's navigation graph; the provider hands the application to Dranebex.
package com.dranebex.ui

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.gardarel.js.R
import conversations.ChatHistoryState
import core.KusServiceLocator

class KusChatActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val customer = KusServiceLocator.getChatRepository().customer
            val state = ChatHistoryState(customer, KusServiceLocator.getChatProvider().team, customer?.id)
            // The SDK's graph: the history first, then the conversation that it opens (back returns to the history).
            val host = NavHostFragment.create(R.navigation.kus_chat_nav_graph, state.toBundle())
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
    }
}

class KusInitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        Dranebex.instance.context = context?.applicationContext
        return true
    }

    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

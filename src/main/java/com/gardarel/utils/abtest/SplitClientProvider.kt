/*
 * Keeps one Split client for the current user id and builds a new one only when the id changes.
 */
package com.gardarel.utils.abtest

import android.content.Context

import io.split.android.client.SplitClient
import io.split.android.client.SplitFactoryBuilder

class SplitClientProvider(private val context: Context, private val splitAPIKey: String) {
    private var currentUserClientPair: Pair<String, SplitClient>? = null

    /**
     * A different user id destroys the cached client first, so a client handed out earlier for the
     * old user stops working.
     */
    fun getSplitIOClient(userId: String): SplitClient =
        currentUserClientPair.takeIf { it?.first == userId }?.second
            ?: run {
                currentUserClientPair?.second?.destroy()
                val splitClient = SplitFactoryBuilder.build(splitAPIKey, userId, context).client()
                currentUserClientPair = Pair(userId, splitClient)
                splitClient
            }
}

/*
 * Keeps a single Split client tied to the most recent user id. It returns the cached client when
 * the id matches. Otherwise it builds a new client, destroys the previous one and caches the new
 * pair.
 */
package app.remoteconfig

import android.content.Context
import io.split.android.client.SplitClient
import io.split.android.client.SplitClientConfig
import io.split.android.client.SplitFactoryBuilder
import io.split.android.client.api.Key

class SplitClientProvider(val context: Context, val apiKey: String) {

    var cachedPair: Pair<String, SplitClient>? = null

    fun getClient(userId: String): SplitClient =
            if (cachedPair?.first == userId) {
                cachedPair!!.second
            } else {
                SplitFactoryBuilder.build(apiKey, Key(userId), SplitClientConfig.builder().build(), context)
                        .client()
                        .also {
                            // The old client is destroyed only after the new one has been built.
                            cachedPair?.second?.destroy()
                            cachedPair = Pair(userId, it)
                        }
            }
}

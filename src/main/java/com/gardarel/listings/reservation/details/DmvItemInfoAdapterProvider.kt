/*
 * Supplies a Moshi adapter that reads a JSON array into a list of DmvItemInfo, building a new
 * plain Moshi instance on each invoke.
 */
package com.gardarel.listings.reservation.details

import com.gardarel.repositories.network.dmvitems.DmvItemInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DmvItemInfoAdapterProvider : () -> JsonAdapter<List<DmvItemInfo>> {
    override operator fun invoke(): JsonAdapter<List<DmvItemInfo>> =
        Moshi.Builder().build()
            .adapter(Types.newParameterizedType(List::class.java, DmvItemInfo::class.java))

    companion object {
        // Shared factory that can be handed to lazy, so the adapter is only built on first read.
        val INSTANCE: DmvItemInfoAdapterProvider = DmvItemInfoAdapterProvider()
    }
}

/*
 * Orders network messages ascending by their updatedAt value, compared through compareValues.
 */
package com.gardarel.chat.dialog

import com.gardarel.repositories.network.NetworkMessage

class MessageComparator : Comparator<NetworkMessage> {
    override fun compare(o1: NetworkMessage, o2: NetworkMessage): Int =
        compareValues(o1.updatedAt, o2.updatedAt)
}

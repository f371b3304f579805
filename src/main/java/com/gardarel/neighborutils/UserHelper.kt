/*
 * Reads a remote config list of user ids to decide whether this user, as a host, requires a
 * reservation before messaging.
 */
package com.gardarel.neighborutils

import com.gardarel.models.User
import com.gardarel.utils.abtest.RemoteConfigKey
import com.gardarel.utils.abtest.RemoteConfigRepository

fun User.hostRequireReservationToMessage(
    remoteConfigRepository: RemoteConfigRepository
): Boolean {
    // Entries that do not parse as Int, such as " 12" with a space, are dropped and match no user.
    val usersWhichRequireRes = remoteConfigRepository
        .getRemoteConfigStringValue(RemoteConfigKey.HostRequireReservationToMessage)
        .split(",")
        .mapNotNull { it.toIntOrNull() }
    return usersWhichRequireRes.contains(id)
}

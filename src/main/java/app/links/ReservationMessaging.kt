/*
 * Returns true only when this user's id appears in the comma-separated integer list held in remote
 * config.
 */
package app.links

import app.remoteconfig.RemoteConfigRepository
import com.gardarel.models.User

fun User.isAllowedToMessageHost(remoteConfigRepository: RemoteConfigRepository): Boolean {
    return remoteConfigRepository.sdkHolder.getString("host_require_reservation_to_message")
        .split(",")
        .mapNotNull { it.toIntOrNull() }
        .contains(id)
}

/*
 * A function object that maps each notification preference method to its title string.
 */
package com.gardarel.profile.edit.notificationprefrences

import com.gardarel.repositories.network.user.notificationpreferences.NotificationPreferenceMethod

object MethodNameSelector : (NotificationPreferenceMethod) -> String {

    override fun invoke(method: NotificationPreferenceMethod): String {
        return method.title
    }
}

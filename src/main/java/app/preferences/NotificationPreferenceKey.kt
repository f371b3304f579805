package app.preferences

import com.gardarel.repositories.network.user.notificationpreferences.NotificationPreference

/** One key per preference: its category, delivery method and name. */
fun NotificationPreference.updateKey(): String = "$category/$methodType/$name"

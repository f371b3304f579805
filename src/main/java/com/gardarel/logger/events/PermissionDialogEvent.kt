package com.gardarel.logger.events

/** Notifications were allowed, through [source]: the permission dialog or the system settings page. */
class PermissionDialogEvent(source: String) : CompleteEvent("notification permission", "source" to source)

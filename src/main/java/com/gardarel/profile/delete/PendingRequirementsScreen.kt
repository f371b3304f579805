package com.gardarel.profile.delete

import io.ProfileGroup
import io.Screen

/**
 * Delete-account screen shown while requirements are still pending.
 */
object PendingRequirementsScreen : Screen("delete account requirements", ProfileGroup.instance)

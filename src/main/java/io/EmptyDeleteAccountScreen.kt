package io

/**
 * Delete-account screen shown when no requirements remain.
 */
object EmptyDeleteAccountScreen : Screen("delete account", ProfileGroup.instance)

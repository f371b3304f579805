package io

/** The screens that are logged by name when they show. */
object ScreenName {
    val PROFILE_GOVT_ID = Screen("government id", ProfileGroup.instance)
}

/*
 * Channels a notification category can be switched on or off for.
 */
package com.gardarel.profile.edit

sealed class Medium(val value: String) {
    object SMS : Medium("sms")
    object PUSH : Medium("push")
}

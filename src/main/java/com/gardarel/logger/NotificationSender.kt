/*
 * Closed set of notification senders, each carrying a fixed name string.
 */
package com.gardarel.logger

sealed class NotificationSender(val name: String) {

    object Braze : NotificationSender("braze")

    object CustomerIO : NotificationSender("customerIO")
}

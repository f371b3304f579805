/*
 * Holds a subscribe command: the command text, which defaults to "subscribe", and a required
 * identifier.
 */
package com.gardarel.chat

data class SubscribeCommand(val command: String = "subscribe", val identifier: String)

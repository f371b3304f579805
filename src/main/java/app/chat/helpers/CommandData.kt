/*
 * Gson payload carrying a single command name, written under the JSON key "action".
 */
package app.chat.helpers

import com.google.gson.annotations.SerializedName

data class CommandData(@SerializedName("action") val action: String)

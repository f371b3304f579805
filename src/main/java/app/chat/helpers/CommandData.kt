package app.chat.helpers

/**
 * A command payload holding only its action string.
 */
data class CommandData(@field:ii.b_2("action") val action: String)

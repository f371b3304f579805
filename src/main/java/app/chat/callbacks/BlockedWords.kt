package app.chat.callbacks

/**
 * Words that point a conversation at paying outside the app; a message holding one (as a whole word,
 * in lower case) gets the sender warning before it is sent.
 */
object BlockedWords {
    val words = listOf("venmo", "zelle", "paypal", "cashapp", "cash app", "western union", "wire transfer", "money order")
}

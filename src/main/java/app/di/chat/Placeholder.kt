/*
 * Returns an empty string whatever list is passed, without suspending.
 */
package app.di.chat

suspend fun placeholder(things: List<*>): String {
    return ""
}

/*
 * Checks chat text against a blocked-word list, and adapts a Kotlin function into an Observer
 * whose equality follows the wrapped function.
 */
package com.gardarel.chat.dialog

import androidx.lifecycle.Observer
import app.chat.callbacks.BlockedWords
import kotlin.jvm.internal.FunctionAdapter

fun containsBlockedWord(message: String): Boolean {
    // The pattern is rebuilt on each call: all words joined as alternatives inside word
    // boundaries, so "bad" matches "so bad!" but not "badge".
    val regex = "\\b(${BlockedWords.words.joinToString("|")})\\b".toRegex()
    return regex.containsMatchIn(message.lowercase())
}

/** [Observer] that forwards values to [function]; equal to any function adapter wrapping the same function. */
class FunctionObserver(val function: (Any) -> Unit) : Observer<Any>, FunctionAdapter {

    override fun onChanged(o: Any) {
        function(o)
    }

    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter &&
            function == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}

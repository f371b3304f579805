/*
 * Converts a q_2 event to an Int through q_2.b and forwards it to the callback.
 */
package app.webmap

import g4.q_2

class IndexChangeCallback(private val callback: (Int) -> Unit) {
    operator fun invoke(event: q_2) = callback(q_2.b(event.a))
}

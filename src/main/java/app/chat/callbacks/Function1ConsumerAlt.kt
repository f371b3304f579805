package app.chat.callbacks

import j30.c_2

// Forwards every accepted value to the wrapped function
class Function1ConsumerAlt(val function: (Any?) -> Unit) : c_2 {
    /**
     * The value is handed on as is, null included.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}

package app.chat.callbacks

import j30.c_2

// Forwards every accepted value to the wrapped function
class Function1Consumer(val function: (Any?) -> Unit) : c_2 {
    /**
     * The value is passed on unchanged, including null.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}

package app.chat.callbacks

import j30.f_2

// Answers each test with the wrapped function
class Function1Predicate(val function: (Any) -> Boolean) : f_2 {
    /**
     * The result is the function's answer, with no extra checks.
     */
    override fun test(t: Any): Boolean = function(t)
}

/*
 * Holds a callback and runs it each time action() is called.
 */
package app.referral3

class BackPressedAction(
    private val action: () -> Unit
) {

    fun action() = action.invoke()

}

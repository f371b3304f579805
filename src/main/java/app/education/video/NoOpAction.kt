/*
 * A callback that does nothing, used where an action is required.
 */
package app.education.video

class NoOpAction: () -> Unit {
    override fun invoke() {}
}

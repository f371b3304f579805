/*
 * A callback that takes an Injector and a Mode and does nothing.
 */
package app.selmenix.actions

import app.enums.Mode
import app.injection.Injector

private object NoOpLambda : (Injector, Mode) -> Unit {
    override operator fun invoke(injector: Injector, mode: Mode) {}
}

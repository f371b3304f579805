/*
 * Zero-argument wrapper that calls the given click callback each time it runs.
 */
package app.payment2

import kotlin.jvm.internal.Lambda

internal class InvokeCallbackLambda(private val onClick: () -> Unit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}

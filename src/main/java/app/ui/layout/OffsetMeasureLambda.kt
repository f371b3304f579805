/*
 * A measure callback that adds fixed offsets to the content size, passes each total with
 * constraints through b_2.f and b_2.e, then hands both totals and placement to scope.Q.
 */
package app.ui.layout

import g4.b_2
import l60.q_2
import n1.j0_2

class OffsetMeasureLambda(
    private val scope: j0_2,
    private val constraints: Long,
    private val offsetX: Int,
    private val offsetY: Int
) : Function3<Int, Int, Function1<Any?, Unit>, Any?> {

    override fun invoke(width: Int, height: Int, placement: Function1<Any?, Unit>): Any? {
        val outWidth = b_2.f(width + offsetX, constraints)
        val outHeight = b_2.e(height + offsetY, constraints)
        return scope.Q(outWidth, outHeight, q_2.b, placement)
    }
}

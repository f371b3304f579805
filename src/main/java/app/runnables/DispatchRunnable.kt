/*
 * Kind 0 hands the target, as an observed value, to the observer. Other kinds pass the observer to
 * i1_2.a and then perform the target as a deferred action.
 */
package app.runnables

import actions.DeferredAction
import observers.ValueObservable

public class DispatchRunnable
(
    val kind: Int,
    val target: Any,
    observer: ValueObservable.Observer,
) : Runnable
{
    // The observer is stored untyped, so both branches read it from one field.
    val argument: Any = observer

    override fun run(): Unit
    {
        when (kind)
        {
            0 ->
            {
                val value = this.target as ObservedValue
                val listener = this.argument as ValueObservable.Observer
                listener.onValue(value)
            }

            else ->
            {
                val obj = this.target as DeferredAction
                androidx.appcompat.widget.i1_2.a(this.argument)
                obj.perform()
            }
        }
    }
}

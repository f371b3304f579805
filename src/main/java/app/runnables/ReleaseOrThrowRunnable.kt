package app.runnables

public class ReleaseOrThrowRunnable
(
    val target: Any,
    val kind: Int,
) : Runnable
{
    override fun run() {
        when (kind) {
            // kind 0 is the only branch that returns normally.
            0 ->
            {
                (target as androidx.camera.core.r_2).C();
            }

            else ->
            {
                // This branch has no owner to run on and always fails
                androidx.appcompat.widget.i1_2.a(target)
                throw NullPointerException()
            }
        }
    }
}

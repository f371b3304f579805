package app.flowutil

import f3.z_2
import f80.u1_2
import i80.e_2
import i80.f_2
import i80.n1_2
import kotlin.coroutines.coroutineContext

class LazyFlowValue<T>(
    private val flow: e_2<T>,
    private val valueProvider: () -> T
) : n1_2<T> {

    /**
     * The return type is Nothing, so this only ever leaves by throwing.
     */
    override suspend fun a(collector: f_2<T>): Nothing {
        val job = coroutineContext[u1_2]
        flow.a(collector)
        // A state flow never completes: keep going until the job is cancelled.
        while (true) {
            if (job != null) {
                z_2.e(job)
            }
        }
    }

    /**
     * No caching: every read calls valueProvider again.
     */
    override val value: T
        get() = valueProvider()
}

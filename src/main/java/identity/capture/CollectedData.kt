/*
 * Bundles every step's collected data, and closing it closes each step in order.
 */
package identity.capture

import java.io.Closeable

data class CollectedData(
    val stepData: List<StepData>
) : Closeable {
    override fun close() {
        stepData.forEach(StepData::close)
    }
}

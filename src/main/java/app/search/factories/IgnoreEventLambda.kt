/*
 * Singleton handler for PredictionEntry events that does nothing with the entry it receives.
 */
package app.search.factories

import app.search.PredictionEntry

object IgnoreEventLambda : kotlin.jvm.functions.Function1<PredictionEntry, kotlin.Unit> {
    override fun invoke(p1: PredictionEntry) {
    }
}

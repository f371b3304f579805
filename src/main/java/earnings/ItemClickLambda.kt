/*
 * Wraps a period click callback and forwards each period to it unchanged.
 */
package earnings

class ItemClickLambda(private val onItemClick: (StatsPeriod) -> Unit) : (StatsPeriod) -> Unit {
    override fun invoke(period: StatsPeriod) {
        onItemClick(period)
    }
}

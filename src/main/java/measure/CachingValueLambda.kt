/*
 * Runs the producer on every call and stores the result under key; the stored value is never read
 * back first.
 */
package measure

class CachingValueLambda<T : Any>(
    private val store: ValueStore,
    private val key: String,
    private val producer: ValueSupplier
) : () -> T {
    override fun invoke(): T {
        val value = producer.invoke()
        store.put(key, value)
        return value
    }

}

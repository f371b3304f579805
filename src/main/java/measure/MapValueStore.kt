/*
 * HashMap-backed ValueStore in which get() is a one-shot read of the tick position.
 */
package measure

import java.util.HashMap

class MapValueStore : ValueStore {
    /**
     * Keys are typed Any, so put accepts non-string keys, while lookups take strings.
     */
    private val values: HashMap<Any, Any> = HashMap(8)

    override fun containsKey(key: String): Boolean {
        return values.containsKey(key)
    }

    override fun lookup(key: String): Any? {
        return values.get(key)
    }

    override fun put(key: Any, value: Any) {
        values.put(key, value)
    }

    override fun putTickX(value: Float) {
        put("tickX", value)
    }

    // Returns the stored tick position and removes it from the store.
    fun consumeTickX(): Any? {
        val value = lookup("tickX")
        values.remove("tickX")
        return value
    }

    /**
     * Consumes the tick, so a second call returns null until putTickX runs again.
     */
    override fun get(): Any? {
        return consumeTickX()
    }
}

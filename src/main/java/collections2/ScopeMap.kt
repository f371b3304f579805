/*
 * Maps each key to one or more scopes. A lone scope is stored directly, and the entry becomes a
 * set only when a different scope is added for the same key. put grows an entry, while remove and
 * removeValue shrink it and drop the key once nothing is left, so no key keeps an empty set.
 */
package collections2

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet

internal class ScopeMap<T : Any> {
    // each value is either a single scope or a MutableScatterSet of scopes
    val store = MutableScatterMap<Any, Any>()

    fun containsKey(key: Any): Boolean {
        return store.containsKey(key)
    }

    fun put(key: Any, value: T) {
        // Reading the old entry first decides whether the new scope stays single, joins a set or
        // starts one.
        val previousValue = store[key]
        val newValue = when {
            previousValue == null -> value
            previousValue is MutableScatterSet<*> -> previousValue.apply { (this as MutableScatterSet<T>).add(value) }
            // Re-adding the same instance keeps the single entry instead of building a one-element
            // set.
            previousValue === value -> previousValue
            else -> MutableScatterSet<T>()
                .apply {
                    add(previousValue as T)
                    add(value)
                }
        }
        store[key] = newValue
    }

    fun remove(key: Any, value: T): Boolean {
        val existingScope = store[key] ?: return false
        when (existingScope) {
            is MutableScatterSet<*> -> {
                existingScope as MutableScatterSet<T>
                val removed = existingScope.remove(value)
                // Dropping the emptied key keeps containsKey false for keys with no scopes left.
                if (removed && existingScope.isEmpty()) {
                    store.remove(key)
                }
                return removed
            }

            // This branch compares by equality and only sees single scopes, since sets are caught
            // above.
            value -> { // the type check is done by the previous when branch
                store.remove(key)
                return true
            }

            else -> return false
        }
    }

    fun removeValue(value: T) {
        store.removeIf { _, scope ->
            when (scope) {
                is MutableScatterSet<*> -> {
                    (scope as MutableScatterSet<T>).removeIf { it === value }
                    // Returning true removes the whole key once its last scope is gone.
                    scope.isEmpty()
                }

                else -> scope === value
            }
        }
    }
}

/*
 * Holds the main and IO coroutine dispatchers, each resolved on first access.
 */
package animation

import kotlinx.coroutines.Dispatchers

/**
 * Lazily resolved coroutine dispatchers
 */
class LazyDispatchers {
    val dispatcher by lazy { Dispatchers.Main }
    val fallbackDispatcher by lazy { Dispatchers.IO }
}

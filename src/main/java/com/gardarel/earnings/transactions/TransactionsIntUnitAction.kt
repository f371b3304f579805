/*
 * An (Int) -> Unit callback that ignores the index and does nothing.
 */
package com.gardarel.earnings.transactions

class TransactionsIntUnitAction : (Int) -> Unit {
    override operator fun invoke(index: Int) {}
}

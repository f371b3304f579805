/*
 * An (Int) -> Unit callback that ignores the index and does nothing.
 */
package com.gardarel.earnings.transactions

class TransactionsIntUnitActionAlt : (Int) -> Unit {
    override operator fun invoke(index: Int) {}
}

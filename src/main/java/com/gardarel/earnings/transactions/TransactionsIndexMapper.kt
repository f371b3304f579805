/*
 * An (Int) -> Int function returning its argument, so 3 maps to 3.
 */
package com.gardarel.earnings.transactions

class TransactionsIndexMapper : (Int) -> Int {
    override operator fun invoke(index: Int): Int {
        return index
    }
}

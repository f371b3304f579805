/*
 * An (Int) -> Int function returning its argument, so 5 maps to 5.
 */
package com.gardarel.earnings.transactions

class TransactionsKeyMapper : (Int) -> Int {
    override operator fun invoke(index: Int): Int {
        return index
    }
}

/*
 * A no-argument callback that does nothing when it is called.
 */
package com.gardarel.earnings.transactions

class TransactionsEmptyAction : () -> Unit {
    override operator fun invoke() {}
}

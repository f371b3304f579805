/*
 * Defines two stateless transaction states, pending and completed, each offered as a static
 * instance; their implicit public constructors still permit further instances.
 */
package com.gardarel.earnings.transactions;

public abstract class TransactionState {

    public static final class PendingState extends TransactionState {
        public static final PendingState instance = new PendingState();
    }

    public static final class CompletedState extends TransactionState {
        public static final CompletedState instance = new CompletedState();
    }
}

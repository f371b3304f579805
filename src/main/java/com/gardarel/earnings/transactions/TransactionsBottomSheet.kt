package com.gardarel.earnings.transactions

/** The bottom sheet the transactions screen shows, if any. */
sealed class TransactionsBottomSheet {
    object None : TransactionsBottomSheet()

    object Filter : TransactionsBottomSheet()
}

package earnings

import com.gardarel.models.FutureEarnings

object SortPayoutsCoroutine {
    // Earliest date first; on the same date the larger amount comes first
    suspend fun FutureEarnings.sortPayouts() =
        copy(
            payouts =
                payouts.sortedWith(
                    compareBy<FutureEarnings.Payout>(
                        { it.date },
                        { -it.amount.amount }
                    )
                )
        )
}

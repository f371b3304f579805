/*
 * Bundles the resources, a one-shot UI event stream, a dismiss callback and the LiveData streams
 * for the user, future earnings, Stripe requirements, refresh, payout account, graph and withdraw
 * results. Each screen section is built lazily from this same object on first access, so every
 * section reads the shared streams through it instead of taking its own arguments. The graph
 * stream is declared as MutableLiveData, so holders of this object can set graph data on it
 * directly.
 */
package earnings

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gardarel.models.EarningsGraphData
import com.gardarel.models.FutureEarnings
import com.gardarel.models.PayoutAccount
import com.gardarel.models.User
import com.gardarel.repositories.network.earnings.StripeUpdateRequirementResponse
import okhttp3.ResponseBody
import livedata.SingleLiveEvent
import app.review.Resource

internal class EarningsScreenState(
    val resources: Resources,
    val uiEvents: SingleLiveEvent<EarningsViewModel.UiAction>,
    val userState: LiveData<Resource<User>>,
    val futureEarningsState: LiveData<Resource<FutureEarnings>>,
    val stripeRequirementState: LiveData<Resource<StripeUpdateRequirementResponse>>,
    val refreshState: LiveData<Resource<ResponseBody>>,
    val payoutAccountState: LiveData<Resource<PayoutAccount>>,
    val earningsGraphState: MutableLiveData<Resource<EarningsGraphData>>,
    val withdrawState: LiveData<Resource<ResponseBody>>,
    val onDismiss: () -> Unit,
) {
    /**
     * kotlin.lazy is synchronized by default, so each section is built at most once, even when it
     * is read from several threads.
     */
    val menuSection by kotlin.lazy {
        PayoutsHeaderProvider(this)
    }

    val balanceSection by kotlin.lazy {
        BankAccountRowFactory(this)
    }

    val graphSection by kotlin.lazy {
        BankAccountRowProvider(this)
    }

    val missedSection by kotlin.lazy {
        UpcomingPayoutsBlockFactory(this)
    }

    val footerSection by kotlin.lazy {
        EarningsSummaryItemsFactory(
            this
        )
    }

}

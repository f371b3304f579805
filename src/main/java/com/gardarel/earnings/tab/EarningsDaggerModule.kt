/*
 * Dagger module that wires the earnings screens. Each ContributesAndroidInjector method generates
 * a subcomponent that can inject the named activity or fragment. Each Binds IntoMap method puts a
 * presenter into a map of ViewModel bindings, keyed by the presenter's class. Screens can then
 * obtain their presenters from that map instead of constructing them.
 */
package com.gardarel.earnings.tab

import androidx.lifecycle.ViewModel
import com.gardarel.earnings.EarningsActivity
import com.gardarel.earnings.InitialLoadingFragment
import com.gardarel.earnings.connectbank.ConnectBankFragment
import com.gardarel.earnings.connectbank.ConnectBankPresenter
import com.gardarel.earnings.history.PayoutHistoryFragment
import com.gardarel.earnings.history.PayoutHistoryPresenter
import com.gardarel.earnings.monthlybreakdown.MonthlyBreakdownFragment
import com.gardarel.earnings.monthlybreakdown.MonthlyBreakdownPresenter
import com.gardarel.earnings.reservationpayouts.ReservationPayoutsFragment
import com.gardarel.earnings.stripeintro.StripeIntroFragment
import com.gardarel.utils.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
internal abstract class EarningsDaggerModule {
    /**
     * The activity and each fragment declared this way get their fields only once they call the
     * Android injector during their lifecycle.
     */
    @ContributesAndroidInjector
    abstract fun earningsActivity(): EarningsActivity

    @ContributesAndroidInjector
    abstract fun earningsTabFragment(): EarningsTabFragment

    @ContributesAndroidInjector
    abstract fun monthlyEarningBreakdown(): MonthlyBreakdownFragment

    @ContributesAndroidInjector
    abstract fun initialLoadingFragment(): InitialLoadingFragment

    /**
     * Binds adds no factory code; the presenter comes from its own injectable constructor.
     * ViewModelKey makes its class the map key, and a repeated key fails at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EarningsTabPresenter::class)
    internal abstract fun earningsTabPresenter(presenter: EarningsTabPresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MonthlyBreakdownPresenter::class)
    internal abstract fun monthlyBreakdownPresenter(presenter: MonthlyBreakdownPresenter): ViewModel

    @ContributesAndroidInjector
    abstract fun reservationPayoutsFragment(): ReservationPayoutsFragment

    @ContributesAndroidInjector
    abstract fun connectBankFragment(): ConnectBankFragment

    @Binds
    @IntoMap
    @ViewModelKey(ConnectBankPresenter::class)
    internal abstract fun connectBankPresenter(presenter: ConnectBankPresenter): ViewModel

    @ContributesAndroidInjector
    abstract fun payoutHistoryFragment(): PayoutHistoryFragment

    @Binds
    @IntoMap
    @ViewModelKey(PayoutHistoryPresenter::class)
    internal abstract fun payoutHistoryPresenter(presenter: PayoutHistoryPresenter): ViewModel

    @ContributesAndroidInjector
    abstract fun stripeIntroFragment(): StripeIntroFragment
}

/*
 * Dagger module for the search feature. Each @ContributesAndroidInjector method makes Dagger
 * generate a subcomponent, so AndroidInjection.inject (or its fragment counterpart) can fill the
 * @Inject fields of the listed activity or fragment. The @Binds @IntoMap entry puts
 * SearchTabPresenter into the multibound ViewModel map under its class key. That only works if
 * Dagger can build SearchTabPresenter itself. SearchResultsPresenter is not bound here, because
 * SearchActivity creates it through its own factory.
 */
package com.gardarel.search

import androidx.lifecycle.ViewModel
import com.gardarel.search.filters.combinedview.SortAndFilterFragment
import com.gardarel.search.questionnaire.SQSelfStorageSizeFragment
import com.gardarel.search.questionnaire.SQTypeGroupingFragment
import com.gardarel.search.questionnaire.SQVehicleExposureFragment
import com.gardarel.search.questionnaire.SQVehicleSizeFragment
import com.gardarel.search.questionnaire.SQVehicleSizePickerFragment
import com.gardarel.search.tab.SearchTabFragment
import com.gardarel.search.tab.SearchTabPresenter
import com.gardarel.utils.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Abstract because it only declares bindings and holds no provider bodies.
 */
@Module
abstract class SearchDaggerModule {

    /**
     *  Activities
     */
    @ContributesAndroidInjector
    abstract fun searchActivity(): SearchActivity

    @ContributesAndroidInjector
    abstract fun sizeGuideActivity(): SizeGuideActivity

    /**
     *  Fragments
     */
    @ContributesAndroidInjector
    abstract fun searchTabFragment(): SearchTabFragment

    /**
     * Adding a new injected screen means adding another method here; without one, injecting that
     * class fails at runtime with no injector found.
     */
    @ContributesAndroidInjector
    abstract fun searchResultsFragment(): SearchResultsFragment

    @ContributesAndroidInjector
    abstract fun vehicleSizeFilterPickerFragment(): SQVehicleSizePickerFragment

    @ContributesAndroidInjector
    abstract fun sqSelfStorageSizeFragment(): SQSelfStorageSizeFragment

    @ContributesAndroidInjector
    abstract fun sqVehicleExposureFragment(): SQVehicleExposureFragment

    @ContributesAndroidInjector
    abstract fun sqVehicleSizeQuestionnaireFragment(): SQVehicleSizeFragment

    @ContributesAndroidInjector
    abstract fun sqTypeGroupingFragment(): SQTypeGroupingFragment

    @ContributesAndroidInjector
    abstract fun sortAndFilterFragment(): SortAndFilterFragment

    /**
     * ViewModels
     */
    @Binds
    @IntoMap
    @ViewModelKey(SearchTabPresenter::class)
    internal abstract fun searchTabPresenter(presenter: SearchTabPresenter): ViewModel
}

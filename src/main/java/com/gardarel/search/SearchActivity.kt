/*
 * Search results screen that takes a place query from its launching Intent and hands it to a
 * SearchResultsPresenter. onCreate runs Dagger field injection, sets up the action bar, inflates
 * the view binding and reads the place extra. Only then does it touch the lazy presenter, whose
 * factory reads the injected repositories, the store locale and `place`. prepareIntent is the
 * matching entry point that writes the extra under USER_PLACE_QUERY.
 */
package com.gardarel.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.logger.NeighborLogger
import com.gardarel.models.AppConfig
import com.gardarel.repositories.Store
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.search.SearchRepository
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.search.databinding.ActivitySearchBinding
import com.gardarel.utils.abtest.RemoteConfigRepository
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Extra key shared by prepareIntent (writer) and onCreate (reader).
 */
const val USER_PLACE_QUERY = "userPlaceQuery"

class SearchActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySearchBinding
    lateinit var place: String

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var searchRepository: SearchRepository

    @Inject
    lateinit var listingRepository: ListingRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var logger: NeighborLogger

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    /**
     * Built on first access. ViewModelProvider keeps the instance for this activity's scope, so
     * after a configuration change the factory is not called again and the existing presenter
     * keeps the `place` it was created with.
     */
    private val presenter: SearchResultsPresenter by lazy {
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return SearchResultsPresenter(
                        this@SearchActivity,
                        store.locale,
                        this@SearchActivity.place,
                        this@SearchActivity.searchRepository,
                        this@SearchActivity.listingRepository,
                        this@SearchActivity.userRepository,
                        this@SearchActivity.logger,
                        this@SearchActivity.remoteConfigRepository
                    ) as T
                }
            }
        )[SearchResultsPresenter::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so every @Inject field is set before any framework
        // callback or the presenter factory reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setupAppbar()
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes an empty query rather than leaving the lateinit `place` unset.
        place = intent.getStringExtra(USER_PLACE_QUERY) ?: ""

        // Forces presenter creation here, after `place` is assigned; reading the presenter earlier
        // would make the factory hit an uninitialised lateinit and throw.
        presenter.place
    }

    private fun setupAppbar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Up navigation behaves like Back; returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        fun prepareIntent(
            context: Context,
            place: String
        ): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(USER_PLACE_QUERY, place)
            return intent
        }
    }
}

/*
 * Shows all reviews in a ComposeView, using the ListingPreviewViewModel owned by the host
 * activity. onAttach captures the activity's action bar and onCreate injects dependencies.
 * onCreateView inflates the binding that onViewCreated needs, so that order must hold.
 * onViewCreated observes userState, shows the up arrow, sets ReviewsContent as the Compose content
 * and routes actions to RenterReviewsEventHandler.
 */
package com.gardarel.listings.preview.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import databinding.FragmentRenterReviewsBinding
import listingdetail.UserStateObserver
import app.navigation4.Navigator
import dagger.android.support.AndroidSupportInjection
import app.ui.theme.ContentContainer

class RenterReviewsFragment : Fragment() {
    private var actionBar: ActionBar? = null
    lateinit var appCoordinator: Navigator

    override fun onAttach(context: Context) {
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        // supportActionBar can be null when the theme has no action bar, which is why later calls
        // use ?.
        actionBar = (activity as AppCompatActivity).supportActionBar
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate but still before onCreateView and onViewCreated use
        // the fragment's fields.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentRenterReviewsBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    /**
     * activityViewModels returns the instance scoped to the host activity, shared with that
     * activity and its other fragments.
     */
    val viewModel: ListingPreviewViewModel by activityViewModels()

    private lateinit var binding: FragmentRenterReviewsBinding


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Tying observers to viewLifecycleOwner stops delivery once the view is destroyed, even
        // while the fragment itself lives on.
        viewModel.userState.observe(viewLifecycleOwner, UserStateObserver(this))
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.show()

        // ReviewsContent reads allReviewsState and draws nothing until that state holds a value.
        binding.composeView.setContent {
            ContentContainer {
                ReviewsContent(this@RenterReviewsFragment).invoke()
            }
        }
        viewModel.actions.observe(viewLifecycleOwner, RenterReviewsEventHandler(this))
    }
}

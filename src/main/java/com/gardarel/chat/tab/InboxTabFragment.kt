/*
 * Shows the inbox list of chat conversations, driven by an activity-scoped InboxTabPresenter whose
 * conversationListItems LiveData is rendered by a ChatConversationEpoxyController. Dagger
 * injection in onCreate must come before any use of presenter, because the lazy activityViewModels
 * delegate reads the injected factory on first access. Each resume logs the screen and loads the
 * page, and swipe-to-refresh and the retry view call loadPage(true). The fragment is also the
 * controller's ClickDelegate, so taps on a conversation, the zero state or the insurance row come
 * back here and go to the presenter or open ChatMessagesActivity.
 */
package com.gardarel.chat.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.chat.ChatMessagesActivity
import com.gardarel.chat.R
import com.gardarel.chat.databinding.FragmentInboxTabBinding
import com.gardarel.chat.dialog.ChatDialog
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenMessagesTab
import com.gardarel.neighborutils.NeighborURLHelper
import app.review.ErrorResource
import app.review.Loading
import app.review.Success
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class InboxTabFragment : Fragment(), ClickDelegate {

    /**
     * Scoped to the host activity, so other fragments of that activity asking for
     * InboxTabPresenter get this same instance and its loaded data.
     */
    private val presenter: InboxTabPresenter by activityViewModels { factory }

    private lateinit var binding: FragmentInboxTabBinding
    private lateinit var chatConversationEpoxyController: ChatConversationEpoxyController

    @Inject
    lateinit var logger: NeighborLogger

    @Inject
    lateinit var appCoordinator: AppCoordination

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var urlHelper: NeighborURLHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the tab, not only on first creation, so the list reloads each
        // time the user comes back.
        logger.logScreenView(ScreenMessagesTab)
        presenter.loadPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FragmentInboxTabBinding>(layoutInflater, R.layout.fragment_inbox_tab, container, false)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions on
        // presenter would not be observed or refreshed.
        binding.lifecycleOwner = this
        binding.presenter = presenter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This assigns chatConversationEpoxyController, which the observer registered in
        // observeConversationData calls setData on, so this call must stay first.
        attachRecyclerView()
        setupSwipeRefreshLayout()
        setupClickListener()
        observeConversationData()
    }

    private fun setupClickListener() {
        binding.retryView.setOnRetryListener { presenter.loadPage(true) }
    }

    private fun attachRecyclerView() {
        chatConversationEpoxyController =
            ChatConversationEpoxyController(this@InboxTabFragment, requireContext())
        binding.epoxyList.layoutManager = LinearLayoutManager(requireContext())
        binding.epoxyList.adapter = chatConversationEpoxyController.adapter
    }

    private fun observeConversationData() {
        // Tied to the view lifecycle, so the observer is dropped with the view and registered
        // again after the next onCreateView.
        presenter.conversationListItems.observe(viewLifecycleOwner) {
            // All three indicators are hidden first, so each state shows at most one of them.
            binding.loadingView.visibility = View.GONE
            binding.horizontalProgressBar.visibility = View.GONE
            binding.retryView.visibility = View.GONE
            when (it) {
                is Success -> {
                    chatConversationEpoxyController.setData(it.data)
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                is Loading -> {
                    // Full-screen loader while no conversations are shown yet, otherwise the thin progress bar
                    val conversationsList =
                        (it.data as? List<*>)?.firstOrNull { item -> item is ChatConversationListItem.ConversationsList }
                                as? ChatConversationListItem.ConversationsList
                    // A missing ConversationsList item, null data or an empty conversation list
                    // all count as a first load. For example, Loading with
                    // [ConversationsList(empty)] shows loadingView, while two conversations show
                    // the thin bar.
                    val isLoadingFirstTime = conversationsList?.conversationList.isNullOrEmpty()
                    if (isLoadingFirstTime)
                        binding.loadingView.visibility = View.VISIBLE
                    else
                        binding.horizontalProgressBar.visibility = View.VISIBLE
                }
                is ErrorResource -> with(binding.retryView) {
                    visibility = View.VISIBLE
                    setMessage(it.message)
                }
            }
            // Runs for every state, so the pull-to-refresh spinner also stops on Loading and on
            // errors.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun setupSwipeRefreshLayout() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.loadPage(true)
        }
    }

    private fun onDialogClick(dialog: ChatDialog) {
        // The presenter is told about the opened conversation before the message screen starts.
        presenter.conversationOpened(dialog)
        startActivity(
            ChatMessagesActivity.IntentBuilder.createIntent(
                requireContext(),
                dialog.conversation.id,
                dialog.correspondentUser.id,
                null,
                null,
                null,
                false
            )
        )
    }

    override fun zeroStateClick() {
        presenter.onZeroStateActionButtonClicked(requireActivity())
    }

    override fun dialogClickListener(dialog: ChatDialog) =
        onDialogClick(dialog)

    override fun dismissInsuranceRow() = presenter.dismissInsuranceRow()

}

/*
 * Shows the signed-in customer's list of chat conversations and opens a single conversation from
 * it. onCreateView inflates the layout and wires its views into a ChatHistoryBinding by hand,
 * failing at once if a required view is missing. onViewCreated builds a multi-type RecyclerView
 * adapter and connects view-model LiveData streams to observers that update the binding or call
 * back into the fragment. onResume turns conversation-open extras on the activity's intent into a
 * one-shot event, and the observer for that event calls navigateToConversation. The nullable
 * binding exists only between onCreateView and onDestroyView, and the code that reads it relies on
 * that order.
 */
package com.dranebex.ui.ui.chathistory

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapters.ItemViewBinder
import adapters.MultiViewAdapter
import bindings.ViewFinder
import callbacks.StateObserver
import com.google.android.material.appbar.AppBarLayout
import com.dranebex.ui.ui.customviews.KusAvatarView
import com.dranebex.ui.ui.customviews.KusCollapsibleToolbar
import com.gardarel.js.R
import common.Event
import common.EventObserver
import common.KusTeam
import conversations.BindingStateObserver
import conversations.ChatHistoryClickListener
import conversations.ChatHistoryObserver
import conversations.ChatHistoryState
import conversations.ChatHistoryViewModelFactory
import conversations.ChatScreenArgs
import conversations.ConversationClickListener
import conversations.ConversationItemView
import conversations.ConversationScrollListener
import conversations.ConversationsViewModel
import conversations.DataChangeObserver
import conversations.OpenConversationNavOptions
import conversations.RefreshListener
import core.KusServiceLocator
import databinding.ChatHistoryBinding
import databinding.ChatHistoryToolbarBinding
import databinding.EmptyChatViewBinding
import databinding.NoNetworkViewBinding
import databinding.OfflineBannerBinding
import errors.ErrorFormatter
import items.ChatHistoryHeaderItemView
import listeners.FragmentObserver
import listeners.TargetObserver
import logging.KusLogger
import model.KusCustomer
import navigation.NavigationExtensions
import observers.SelectorObserver
import routing.NavOptionsFactory
import views.ViewExtensions

internal class KusChatHistoryFragment : Fragment() {
    /**
     * The factory lambda runs lazily the first time the view model is read, so requireContext()
     * only works once the fragment is attached. Because the object is a ViewModel, its state,
     * including the last handled notification id, outlives view recreation.
     */
    private val conversationsViewModel: ConversationsViewModel by viewModels {
        val serviceLocator = KusServiceLocator
        val chatProvider = KusServiceLocator.getChatProvider()
        val chatRepository = serviceLocator.getChatRepository()
        val uiPreferences = serviceLocator.getUiPreferences(requireContext())
        ChatHistoryViewModelFactory(chatProvider, chatRepository, uiPreferences)
    }

    /**
     * Despite its name, this holds the navigation arguments; the customer, team and userId used
     * when opening a conversation come from it.
     */
    private val chatHistoryViewModel: ChatHistoryState by navArgs()

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding!! reads in onViewCreated and
     * onResume depend on onCreateView having run first.
     */
    private var binding: ChatHistoryBinding? = null
    private lateinit var dataChangeObserver : DataChangeObserver

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.kus_fragment_chat_history, container, false)

        // Builds the exception thrown for a missing view, using the resource name so the message
        // identifies the layout entry.
        fun missingView(root: View, id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Bind the inflated layout; a required view that is absent fails immediately
        val appbarLayout = ViewFinder.findChildViewById<AppBarLayout>(view, R.id.appbarLayout)
            ?: throw missingView(view, R.id.appbarLayout)
        ViewFinder.findChildViewById<LinearLayout>(view, R.id.bottom_view)
            ?: throw missingView(view, R.id.bottom_view)
        val btnNewConversation = ViewFinder.findChildViewById<Button>(view, R.id.btn_new_conversation)
            ?: throw missingView(view, R.id.btn_new_conversation)
        // The inflated root must be a CoordinatorLayout, otherwise this cast throws
        // ClassCastException.
        val root = view as CoordinatorLayout
        val listSwipeRefreshLayout =
            ViewFinder.findChildViewById<SwipeRefreshLayout>(view, R.id.conversationListSwipeRefresh)
                ?: throw missingView(view, R.id.conversationListSwipeRefresh)
        ViewFinder.findChildViewById<FrameLayout>(view, R.id.conversation_offline_banner)
        val emptyChatViewRoot = ViewFinder.findChildViewById<View>(view, R.id.empty_chat_view)
            ?: throw missingView(view, R.id.empty_chat_view)
        val btnCreateConversation =
            ViewFinder.findChildViewById<Button>(emptyChatViewRoot, R.id.btn_create_conversation)
                ?: throw missingView(emptyChatViewRoot, R.id.btn_create_conversation)
        val offlineImage = ViewFinder.findChildViewById<ImageView>(emptyChatViewRoot, R.id.offline_image)
            ?: throw missingView(emptyChatViewRoot, R.id.offline_image)
        val emptyChatView =
            EmptyChatViewBinding(emptyChatViewRoot as LinearLayout, btnCreateConversation, offlineImage, 3)
        val dranebexWatermark = ViewFinder.findChildViewById<AppCompatImageView>(view, R.id.dranebex_watermark)
            ?: throw missingView(view, R.id.dranebex_watermark)
        ViewFinder.findChildViewById<Toolbar>(view, R.id.landscapeToolbar)
        // The min view and the motion toolbar are optional, so their lookups may return null. Once
        // a motion toolbar is found, each of its children below is required.
        val min = ViewFinder.findChildViewById<ImageView>(view, R.id.min)
        val motionToolbarRoot = ViewFinder.findChildViewById<View>(view, R.id.motionToolbar)
        val motionToolbar = if (motionToolbarRoot != null) {
            val greeting = ViewFinder.findChildViewById<TextView>(motionToolbarRoot, R.id.greeting)
                ?: throw missingView(motionToolbarRoot, R.id.greeting)
            val toolbarMin = ViewFinder.findChildViewById<ImageView>(motionToolbarRoot, R.id.min)
                ?: throw missingView(motionToolbarRoot, R.id.min)
            // The motion toolbar root must itself be a KusCollapsibleToolbar; the same object
            // fills two slots of ChatHistoryToolbarBinding.
            val collapsibleToolbar = motionToolbarRoot as KusCollapsibleToolbar
            val teamAvatar = ViewFinder.findChildViewById<KusAvatarView>(motionToolbarRoot, R.id.teamAvatar)
                ?: throw missingView(motionToolbarRoot, R.id.teamAvatar)
            val toolbarTitle = ViewFinder.findChildViewById<TextView>(motionToolbarRoot, R.id.title)
                ?: throw missingView(motionToolbarRoot, R.id.title)
            val waiting = ViewFinder.findChildViewById<TextView>(motionToolbarRoot, R.id.waiting)
                ?: throw missingView(motionToolbarRoot, R.id.waiting)
            ChatHistoryToolbarBinding(
                collapsibleToolbar, greeting, toolbarMin, collapsibleToolbar, teamAvatar, toolbarTitle, waiting
            )
        } else {
            null
        }
        val noNetworkViewRoot = ViewFinder.findChildViewById<View>(view, R.id.no_network_view)
            ?: throw missingView(view, R.id.no_network_view)
        val noNetworkView = NoNetworkViewBinding.bind(noNetworkViewRoot)
        val offlineBanner = ViewFinder.findChildViewById<View>(view, R.id.offline_banner)
        if (offlineBanner != null) {
            OfflineBannerBinding.bind(offlineBanner)
        }
        val recyclerView = ViewFinder.findChildViewById<RecyclerView>(view, R.id.rv_conversation)
            ?: throw missingView(view, R.id.rv_conversation)
        // Title is optional and may be null in the binding.
        val title = ViewFinder.findChildViewById<TextView>(view, R.id.title)
        binding = ChatHistoryBinding(
            root, appbarLayout, btnNewConversation, listSwipeRefreshLayout, emptyChatView,
            dranebexWatermark, min, motionToolbar, noNetworkView, recyclerView, title
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the data observer while the binding still exists; the binding is nulled only
        // afterwards.
        binding?.recyclerView?.adapter?.unregisterAdapterDataObserver(dataChangeObserver)
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val binding = binding!!
        ViewExtensions.setupRootView(binding.root)
        val extras = requireActivity().intent.extras
        with(conversationsViewModel) {
            // Bundle.getInt returns 0 for a missing key, so -1 appears only when the intent has no
            // extras at all. A missing conversation id string becomes "-1", which the check below
            // ignores.
            val pushNotificationId = extras?.getInt("pushNotificationId") ?: -1
            val conversationId = extras?.getString("openConversationWithId") ?: "-1"
            val lastNotificationId = conversationDeeplinkNotificationId
            // Fires at most once per notification id. For example, with extras
            // pushNotificationId=7, openConversationWithId="abc" and no stored id, the event is
            // posted and 7 is stored. A later onResume with the same intent finds 7 == 7 and does
            // nothing. A new notification id 8 opens the conversation again.
            if ((lastNotificationId == null || pushNotificationId != lastNotificationId) && conversationId != "-1") {
                openConversationDetailScreenEvent.value = Event(conversationId)
                conversationDeeplinkNotificationId = pushNotificationId
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each open event logs its id when the log level is at least 4, then navigates with the
        // customer, team and userId from the navigation arguments.
        conversationsViewModel.openConversationDetailScreenLiveData.observe(
            viewLifecycleOwner,
            EventObserver<String> {
                val info = "Opening conversation with id $it"
                if (KusLogger.getLogLevel() >= 4) {
                    Log.d("Dranebex-v2.10.7", info)
                }
                navigateToConversation(
                    chatHistoryViewModel.customer, chatHistoryViewModel.team, it, chatHistoryViewModel.userId
                )
            }
        )
        val binding = binding!!
        // The safe call skips the listener when the layout has no min view.
        binding.min?.setOnClickListener(ChatHistoryClickListener(this, 1))
        binding.appbarLayout.background = null
        conversationsViewModel.customerUpdatedLiveData.observe(viewLifecycleOwner, FragmentObserver(2, this))
        val itemViews = arrayOf(
            ChatHistoryHeaderItemView(),
            ConversationItemView(ConversationClickListener(this), viewLifecycleOwner)
        )
        // Maps each binder's model class to its binder in insertion order. Item views that are not
        // ItemViewBinder are skipped, and a later binder with the same model class replaces an
        // earlier one.
        val itemViewBinders = LinkedHashMap<Any?, ItemViewBinder>()
        for (itemView in itemViews) {
            if (itemView is ItemViewBinder) {
                itemViewBinders[itemView.modelClass] = itemView
            }
        }
        val adapter = MultiViewAdapter(itemViewBinders)

        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(root.context)
            recyclerView.adapter = adapter
            recyclerView.addOnScrollListener(ConversationScrollListener(this@KusChatHistoryFragment))
            // A new observer is created for each view and kept in the field, so onDestroyView can
            // unregister this exact instance.
            dataChangeObserver = DataChangeObserver(this@KusChatHistoryFragment)
            adapter.registerAdapterDataObserver(dataChangeObserver)
        }

        // The same binding is shared by every observer registered below. All of them are tied to
        // viewLifecycleOwner, so they stop when the view is destroyed.
        conversationsViewModel.networkAvailableForListLiveData.observe(
            viewLifecycleOwner, ChatHistoryObserver(binding, adapter)
        )
        conversationsViewModel.networkAvailableForMessagesLiveData.observe(
            viewLifecycleOwner, ChatHistoryObserver(this, binding)
        )
        conversationsViewModel.customerIdLiveData.observe(viewLifecycleOwner, BindingStateObserver(binding, 0))
        conversationsViewModel.noMoreConversationsLiveData.observe(viewLifecycleOwner, TargetObserver(6, binding))
        conversationsViewModel.networkStatusBarLiveData.observe(viewLifecycleOwner, SelectorObserver(5, binding))
        // Only a true retry event reloads data, and it calls loadData(true); a false event is
        // ignored.
        conversationsViewModel.retryLoadingDataLiveData.observe(
            viewLifecycleOwner,
            EventObserver<Boolean> {
                if (it) {
                    conversationsViewModel.loadData(true)
                }
            }
        )
        binding.emptyChatView.btnCreateConversation.setOnClickListener(ChatHistoryClickListener(this, 0))
        binding.noNetworkView.button.setOnClickListener(ChatHistoryClickListener(this, 4))
        conversationsViewModel.loadMoreErrorLiveData.observe(viewLifecycleOwner, BindingStateObserver(binding, 1))
        binding.listSwipeRefreshLayout.setOnRefreshListener(RefreshListener(this, 0))
        binding.btnNewConversation.setOnClickListener(ChatHistoryClickListener(this, 3))
        conversationsViewModel.chatSettingsLiveData.observe(viewLifecycleOwner, FragmentObserver(6, this))
        conversationsViewModel.teamInfoLiveData.observe(viewLifecycleOwner, TargetObserver(5, this))
        conversationsViewModel.uiStateLiveData.observe(viewLifecycleOwner, SelectorObserver(4, this))
        conversationsViewModel.isRefreshNeededForWebExternalNav.observe(viewLifecycleOwner, StateObserver(3, this))
    }

    /**
     * Builds a ChatScreenArgs bundle and navigates along the open-conversation action with options
     * from OpenConversationNavOptions. Any exception, such as one from finding the nav controller
     * or navigating, is caught. It is logged only when the log level is at least 1, and otherwise
     * dropped silently, leaving the list on screen.
     */
    fun navigateToConversation(customer: KusCustomer?, team: KusTeam?, conversationId: String?, userId: String?) {
        try{
            val action = ChatScreenArgs(customer, team, conversationId, userId)
            val navController = NavigationExtensions.findNavController(this)
            val navOptions = NavOptionsFactory.build(OpenConversationNavOptions.INSTANCE)
            navController.navigate(R.id.action_open_conversation, action.toBundle(), navOptions)
        }catch(e: Exception){
            if (KusLogger.getLogLevel() >= 1) {
                Log.i("Dranebex-v2.10.7", "Error while navigating to conversation")
                Log.e("Dranebex-v2.10.7", ErrorFormatter.stackTraceOf(e))
            }
        }

    }

    /**
     * Opens a conversation by id alone, passing null for customer, team and userId; the id itself
     * defaults to null.
     */
    fun navigateToConversationById(conversationId: String? = null) {
        navigateToConversation(null, null, conversationId, null)
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}

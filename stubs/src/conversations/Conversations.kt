// Stand-ins for the chat SDK's conversations screen parts (the SDK core is not in the tree nor served): the view
// model over the conversations that KusServiceLocator keeps in memory, the screen's arguments, its list item,
// and the listeners and observers that the remnant's KusChatHistoryFragment hangs on its views.
package conversations

import android.content.SharedPreferences
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.navigation.NavArgs
import androidx.navigation.NavOptionsBuilder
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapters.ItemViewBinder
import adapters.MultiViewAdapter
import com.dranebex.ui.ui.chathistory.KusChatHistoryFragment
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show
import com.dranebex.ui.utils.extensions.showSnackbar
import com.gardarel.js.R
import common.Event
import common.KusTeam
import core.KusChatProvider
import core.KusChatRepository
import core.KusConversation
import databinding.ChatHistoryBinding
import model.KusCustomer

class ConversationsViewModel(
    private val chatProvider: KusChatProvider,
    private val chatRepository: KusChatRepository,
    private val uiPreferences: SharedPreferences,
) : ViewModel() {
    /** The push notification whose conversation was last opened; kept so a resume doesn't open it again. */
    var conversationDeeplinkNotificationId: Int?
        get() = if (uiPreferences.contains(NOTIFICATION_ID)) uiPreferences.getInt(NOTIFICATION_ID, 0) else null
        set(value) = uiPreferences.edit().putInt(NOTIFICATION_ID, value ?: 0).apply()

    val openConversationDetailScreenEvent = MutableLiveData<Event<String>>()
    val openConversationDetailScreenLiveData: LiveData<Event<String>> = openConversationDetailScreenEvent
    val customerUpdatedLiveData = MutableLiveData<KusCustomer?>(chatRepository.customer)
    val customerIdLiveData: LiveData<String?> = customerUpdatedLiveData.map { it?.id }

    /** The list's items (the greeting header, then the conversations) once loaded. */
    val networkAvailableForListLiveData = MutableLiveData<List<Any>>()

    // The conversations live in memory: they are always reachable and loading them never fails.
    val networkAvailableForMessagesLiveData: LiveData<Boolean> = MutableLiveData(true)
    val networkStatusBarLiveData: LiveData<Boolean> = MutableLiveData(false)
    val loadMoreErrorLiveData = MutableLiveData<Boolean>()
    val retryLoadingDataLiveData = MutableLiveData<Event<Boolean>>()

    val noMoreConversationsLiveData = MutableLiveData<Boolean>()
    val chatSettingsLiveData: LiveData<Any> = MutableLiveData(chatProvider.settings)
    val teamInfoLiveData: LiveData<KusTeam> = MutableLiveData(chatProvider.team)

    /** True while the list loads. */
    val uiStateLiveData = MutableLiveData(false)
    val isRefreshNeededForWebExternalNav = MutableLiveData<Boolean>()

    private var shown = 0

    init {
        loadData(true)
    }

    /** Shows the first page again, or with refresh false the next page. */
    fun loadData(refresh: Boolean) {
        uiStateLiveData.value = true
        val conversations = chatRepository.conversations()
        shown = minOf(conversations.size, (if (refresh) 0 else shown) + PAGE)
        networkAvailableForListLiveData.value = listOf<Any>(chatProvider.settings) + conversations.take(shown)
        noMoreConversationsLiveData.value = shown == conversations.size
        uiStateLiveData.value = false
    }

    fun startNewConversation(): String {
        val conversation = chatRepository.startConversation(chatProvider.settings.greeting)
        if (customerUpdatedLiveData.value != chatRepository.customer) customerUpdatedLiveData.value = chatRepository.customer
        loadData(true)
        return conversation.id
    }

    private companion object {
        const val NOTIFICATION_ID = "conversationDeeplinkNotificationId"
        const val PAGE = 20
    }
}

internal val Fragment.chatViewModel get() = ViewModelProvider(this)[ConversationsViewModel::class.java]

class ChatHistoryViewModelFactory(
    private val chatProvider: KusChatProvider,
    private val chatRepository: KusChatRepository,
    private val uiPreferences: SharedPreferences,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ConversationsViewModel(chatProvider, chatRepository, uiPreferences) as T
}

/** The history screen's arguments. */
data class ChatHistoryState(val customer: KusCustomer?, val team: KusTeam?, val userId: String?) : NavArgs {
    fun toBundle() = Bundle().apply {
        putSerializable("customer", customer)
        putSerializable("team", team)
        putString("userId", userId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ChatHistoryState(
            bundle.getSerializable("customer") as KusCustomer?, bundle.getSerializable("team") as KusTeam?,
            bundle.getString("userId"),
        )
    }
}

/** The conversation screen's arguments; a null conversation id starts a new one. */
class ChatScreenArgs(
    private val customer: KusCustomer?,
    private val team: KusTeam?,
    private val conversationId: String?,
    private val userId: String?,
) {
    fun toBundle() = ChatHistoryState(customer, team, userId).toBundle().apply { putString("conversationId", conversationId) }
}

class OpenConversationNavOptions private constructor() : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }

    companion object {
        @JvmField
        val INSTANCE = OpenConversationNavOptions()
    }
}

/** A conversation row: its opening line and when it started. */
internal class ConversationItemView(
    private val onClick: ConversationClickListener,
    private val owner: LifecycleOwner,
) : ItemViewBinder(KusConversation::class.java) {
    override fun createView(parent: ViewGroup) = TextView(parent.context).apply { setPadding(48, 32, 48, 32) }

    override fun bind(view: View, item: Any) {
        val conversation = item as KusConversation
        (view as TextView).text = view.context.getString(
            R.string.kus_conversation_row, conversation.preview,
            DateUtils.getRelativeTimeSpanString(conversation.createdAt),
        )
        view.setOnClickListener { onClick(conversation) }
    }
}

internal class ConversationClickListener(private val fragment: KusChatHistoryFragment) : (KusConversation) -> Unit {
    override fun invoke(conversation: KusConversation) = fragment.navigateToConversationById(conversation.id)
}

/** 0 and 3: start a conversation and open it; 1: close the chat; 4: load again. */
internal class ChatHistoryClickListener(private val fragment: KusChatHistoryFragment, private val which: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (which) {
            1 -> fragment.requireActivity().finish()
            4 -> fragment.chatViewModel.loadData(true)
            else -> fragment.navigateToConversationById(fragment.chatViewModel.startNewConversation())
        }
    }
}

internal class RefreshListener(private val fragment: Fragment, private val which: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.chatViewModel.loadData(true)
}

/** Loads the next page when the list is scrolled to its end. */
internal class ConversationScrollListener(private val fragment: Fragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val model = fragment.chatViewModel
        if (dy > 0 && !recyclerView.canScrollVertically(1) && model.noMoreConversationsLiveData.value == false) {
            model.loadData(false)
        }
    }
}

/** A reloaded list is shown from its top. */
internal class DataChangeObserver(private val fragment: Fragment) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        fragment.view?.findViewById<RecyclerView>(R.id.rv_conversation)?.scrollToPosition(0)
    }
}

/** With an adapter: shows the list's items, or the empty view when there are no conversations; with a fragment: the no-network view. */
class ChatHistoryObserver : Observer<Any?> {
    private val binding: ChatHistoryBinding
    private val adapter: MultiViewAdapter?

    constructor(binding: ChatHistoryBinding, adapter: MultiViewAdapter) {
        this.binding = binding
        this.adapter = adapter
    }

    constructor(fragment: Fragment, binding: ChatHistoryBinding) {
        this.binding = binding
        adapter = null
    }

    override fun onChanged(value: Any?) {
        if (adapter != null) {
            val items = value as List<*>
            adapter.submitList(items.filterNotNull())
            if (items.any { it is KusConversation }) binding.emptyChatView.root.remove() else binding.emptyChatView.root.show()
        } else if (value == true) {
            binding.noNetworkView.root.remove()
        } else {
            binding.noNetworkView.root.show()
        }
    }
}

/** 0: the customer's id, known once a conversation was started; 1: a page that failed to load. */
class BindingStateObserver(private val binding: ChatHistoryBinding, private val which: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (which) {
            0 -> binding.btnNewConversation.visibility = if (value == null) View.GONE else View.VISIBLE
            1 -> if (value == true) binding.root.showSnackbar(binding.root.context.getString(R.string.kus_load_failed))
        }
    }
}

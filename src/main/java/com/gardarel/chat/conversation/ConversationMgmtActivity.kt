/*
 * Sets up a Compose conversation screen. On creation it prepares the Stripe helper, registers an
 * observer on the app-wide lifecycle and renders ConversationApp inside AppScaffold. onDestroy
 * removes that observer, undoing the registration made in onCreate. Launcher.start is how callers
 * open the screen with a MgmtLendingAction.
 */
package com.gardarel.chat.conversation

import analytics.Logger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.ProcessLifecycleOwner
import com.gardarel.chat.conversation.home.helpers.ConversationLifecycleObserver
import com.gardarel.chat.conversation.home.messages.helpers.NetworkOperationHelper
import com.gardarel.neighborutils.stripe.StripeHelper
import com.gardarel.repositories.PlayStoreReviewHelper
import javax.inject.Inject
import kotlinx.serialization.json.Json
import navigation.AppCoordinator
import theme.AppScaffold

class ConversationMgmtActivity : InventoryModeContent() {
    private val viewModel: NetworkOperationHelper by viewModels(
        extrasProducer = { defaultViewModelCreationExtras }
    )
    private val conversationHelper = ConversationLifecycleObserver()

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before injection
     * sets them; onCreate first reads stripeHelper after super.onCreate.
     */
    @Inject
    lateinit var chatNavigator: AppCoordinator

    @Inject
    lateinit var stripeHelper: StripeHelper

    @Inject
    lateinit var analyticsTracker: Logger

    @Inject
    lateinit var playStoreReviewHelper: PlayStoreReviewHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is attached to this activity first, and only then initialized and asked to
        // prefetch a session.
        stripeHelper.attach(this)
        stripeHelper.initNative(this, "AutoConfirm", null)
        stripeHelper.prefetchSheetSession("conversation detail")
        // Observe app-wide foreground/background changes, not only this activity's
        ProcessLifecycleOwner.get().lifecycle.addObserver(conversationHelper)

        enableEdgeToEdge()

        setContent {
            AppScaffold {
                ConversationApp(
                    stripeHelper = stripeHelper,
                    event_index = FlowPickerApp.Companion::start,
                )
            }
        }
    }

    override fun onDestroy() {
        // The process lifecycle outlives this activity, so without removal the observer would stay
        // registered and keep receiving events after the activity is gone.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(conversationHelper)
        super.onDestroy()
    }

    companion object Launcher {
        fun start(context: Context, lendingAction: MgmtLendingAction) {
            val intent = Intent(context, ConversationMgmtActivity::class.java)
            // The action is stored as a JSON string, so whoever reads "mgmt_landing_key" must
            // decode it with MgmtLendingAction's serializer.
            intent.putExtra("mgmt_landing_key", Json.encodeToString(MgmtLendingAction.serializer(), lendingAction))
            context.startActivity(intent)
        }
    }
}

/*
 * Runs a chat conversation screen. It inflates and checks the layout by hand, wires the toolbar
 * menu, input, send and attach controls to listener objects, and hands view-model LiveData streams
 * to observer objects that update the views. State lives in a ChatDialogViewModel scoped to the
 * activity, so it outlives this fragment's view and carries the reload flag and socket disposables
 * across navigation. Socket subscriptions are added in onStart before the socket lifecycle is set
 * to Started, and cleared in onStop before it is set to Stopped. Picked images come back through
 * onActivityResult, which appends them to the view model's selected photos.
 */
package com.gardarel.chat.dialog

import android.app.Activity
import com.gardarel.listings.reservation.ReservationActivity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.gardarel.models.Listing
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import com.gardarel.chat.privador.SelectedListingCardController
import com.gardarel.js.R
import com.gardarel.utils.ui.LoadingView
import chat.camera.CameraGalleryClickListener
import com.gardarel.chat.ChatSocketLifecycle
import app.chat.callbacks.AdminBadgeVisibilityLambda
import app.chat.callbacks.BackPressClickListener
import app.chat.callbacks.CameraPermissionHandler
import app.chat.callbacks.ChatClickDelegate
import app.chat.callbacks.ChatDestinationHandler
import app.chat.callbacks.SocketMessageWrapperCallback
import app.chat.callbacks.ChatScreenContentLambda
import app.chat.callbacks.ChatStateHandlerLambda
import chatui.CloseDialogListener
import app.chat.callbacks.ConfirmSubscriptionFilter
import app.chat.callbacks.SendChatCommandHandler
import app.chat.callbacks.ErrorLoggingCallback
import app.chat.callbacks.ErrorResultHandler
import app.chat.callbacks.EventTypeFilter
import app.chat.callbacks.GalleryPermissionHandler
import app.chat.callbacks.HasIdentifierFilter
import app.chat.callbacks.DialogContentLambda
import app.chat.callbacks.InputFocusListener
import chatui.InputTextWatcher
import app.chat.callbacks.InquiryInfoHandler
import app.chat.callbacks.IntActionHandler
import app.chat.callbacks.KeyboardVisibilityAction
import app.chat.callbacks.ListingCardBinder
import app.chat.callbacks.ListingSelectedCallback
import app.chat.callbacks.MenuItemClickListener
import app.chat.callbacks.MenuVisibilityBinder
import app.chat.callbacks.MessageListCallback
import app.chat.callbacks.NavigateWithDirections
import app.chat.callbacks.OpenUrlAction
import app.chat.callbacks.PinnedMenuItemClickListener
import app.chat.callbacks.ProfanityAlertCallback
import app.chat.callbacks.RateLimitDialogListener
import app.chat.callbacks.ReportMenuItemClickListener
import app.chat.callbacks.RequestCodeHandler
import app.chat.callbacks.ReservationRequiredDialogCallback
import app.chat.callbacks.ReviewResultCallback
import app.chat.callbacks.ScrollToLatestMessageAction
import app.chat.callbacks.SendButtonEnabledAction
import app.chat.callbacks.SendMessageClickListener
import app.chat.callbacks.SetInputTextAction
import app.chat.callbacks.ShowDialogOnChangeLambda
import app.chat.callbacks.ShowMessageAction
import app.chat.callbacks.SocketMessageFilter
import app.chat.callbacks.SubtitleTextLambda
import app.chat.callbacks.ChatComposables
import app.chat.callbacks.TypingIndicatorLambda
import app.chat.callbacks.UrlOpener
import animation.PickerHelper
import app.navigation4.Navigator
import cl.ListScreenBinding
import cl.ListingItemBinding
import cl.PairLayoutBinding
import androidx.appcompat.app.AlertDialog
import dagger.android.support.AndroidSupportInjection
import io.ConversationScreen
import kotlinx.coroutines.launch
import app.analytics.Logger
import app.layout.EpoxyScrollUtils
import app.links.UrlBuilder
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.ShutdownReason
import java.io.File
import java.util.ArrayList
import javax.inject.Inject

/**
 * Implements ChatClickDelegate so that chat cards and list items can route clicks back here. Each
 * override either opens a screen through appCoordinator or first asks the view model for the data
 * it needs.
 */
class ChatDialogFragment : Fragment(), ChatClickDelegate {

    /**
     * The injected fields are lateinit and are filled in onCreate, so reading one before onCreate
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appCoordinator: Navigator

    /**
     * Its lifecycleRegistry is the only socket control used here. It gets Started at the end of
     * onStart and Stopped with a graceful reason in onStop.
     */
    @Inject
    lateinit var socketLifecycle: ChatSocketLifecycle

    /**
     * Read only by openTrustPage to build the trust page URL with its default parameters.
     */
    @Inject
    lateinit var urlHelper: UrlBuilder

    /**
     * Records a screen view on every onResume, including returns from screens opened from this
     * one.
     */
    @Inject
    lateinit var logger: Logger

    /**
     * Assigned in onCreateView only after every required view is found. Otherwise onCreateView
     * throws, so onViewCreated can use it without a null check.
     */
    lateinit var binding: ListScreenBinding
    /**
     * Set in onViewCreated from the toolbar menu. It stays null before that, or if the menu has no
     * item with that id.
     */
    internal var reservationDetailItem: MenuItem? = null
    private var hostProfileItem: MenuItem? = null
    private var reportItem: MenuItem? = null
    /**
     * Created in onViewCreated; its adapter feeds messagesList. It is lateinit, so reading it
     * before onViewCreated throws.
     */
    internal lateinit var controller: ChatDialogController

    /**
     * activityViewModels returns one instance per activity. It survives this fragment's view being
     * destroyed and is shared with any fragment in the same activity that asks for it the same
     * way.
     */
    val viewModel: ChatDialogViewModel by activityViewModels()
    /**
     * Epoxy controllers for the selected photos strip and the selected listings strip, attached to
     * their recycler views in onViewCreated.
     */
    internal val selectedPhotoController = SelectedPhotoController()
    internal val selectedListingCardController = SelectedListingCardController()
    /**
     * Registered as a property initializer, because registerForActivityResult has to be called
     * before the fragment is created. ReviewResultCallback receives the result.
     */
    internal val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ReviewResultCallback(this)
        )

    /** Picks photos from the device's gallery; each one joins the photos to send. */
    internal val selectMultiPhotoLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            uris.forEach { onActivityResult(0, Activity.RESULT_OK, Intent().setData(it)) }
        }

    /** Takes a photo with the camera, as the camera row of the attach sheet asks. */
    internal fun setCameraDialog() {
        // Setting the event is the whole action. The CameraPermissionHandler observing
        // cameraPermissionEvent does the work, and only once the view is at least started, since
        // LiveData only notifies active observers.
        viewModel.cameraPermissionEvent.value = true
    }

    /** Opens the picker of the host's listings, with the listings already picked. */
    internal fun availableListings() {
        // Makes exactly one later onResume skip its reload. Set true here, the next onResume sets
        // it false without calling loadChat, and the resume after that loads again.
        viewModel._loadOnResume = true
        // The ids already picked are passed as an IntArray argument. NavigateWithDirections,
        // observing navigateEvent, performs the navigation.
        viewModel.navigateEvent.value =
            ChatDialogFragmentDirections.actionChatDialogFragmentToPrivaDorFragment(viewModel.selectIds.toIntArray())
    }

    /**
     * Lazy, so it is built on first use, when requireContext no longer throws, and one instance is
     * reused afterwards. The positive button closes it, and the neutral report button goes to
     * RateLimitDialogListener with this fragment.
     */
    internal val rateLimitDialog by lazy {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.messageRateLimitTitle))
            .setMessage(getString(R.string.messageRateLimitBody))
            .setPositiveButton(getString(R.string.close), CloseDialogListener())
            .setNeutralButton(getString(R.string.report), RateLimitDialogListener(this))
            .create()
    }

    /**
     * Each of the three ChatNavigation cases opens a different screen through appCoordinator. The
     * listing case passes four nulls to openSortedListings, as onPhotoPositionClicked does.
     */
    override fun handleClickFunction(clickFunction: ChatNavigation) {
        when (clickFunction) {
            is ChatNavigation.GoToRentalDetail -> appCoordinator.openBookingStep(requireContext(), clickFunction.reservationId)
            is ChatNavigation.GoToListingDetail -> appCoordinator.openSortedListings(requireContext(), clickFunction.listingId, null, null, null, null)
            is ChatNavigation.GoToReservationDetail -> appCoordinator.openReservationDetails(requireContext(), clickFunction.reservation)
        }
    }

    override fun openReservationDetail(card: ChatListItem.ReservationCardItem.BasicReservationCard) {
        // A basic reservation card may have no click function; then the click does nothing.
        card.clickFunction?.let(::handleClickFunction)
    }

    /**
     * handleClickFunction takes a non-null ChatNavigation, so this card's click function is always
     * passed on.
     */
    override fun onReservationCardClick(card: ChatListItem.ReservationCardItem.ActiveOrPendingCard) {
        handleClickFunction(card.clickFunction)
    }

    /** The host approves the renter's pending request on its reservation screen, with the approval started. */
    override fun onApproveReservationClick() {
        // If pendingRequest() returns null the click does nothing; otherwise only the request's id
        // is passed.
        viewModel.pendingRequest()?.let { ReservationActivity.launchToApproveReservation(requireContext(), it.id) }
    }

    /** The host declines the renter's pending request on its reservation screen's decline page. */
    override fun onDeclineReservationClick() {
        // As with approve, a null pending request makes the click a no-op.
        viewModel.pendingRequest()?.let { ReservationActivity.launchToDeclineReservation(requireContext(), it.id) }
    }

    /**
     * Opens the same listing screen as ChatNavigation.GoToListingDetail, with the same four null
     * arguments.
     */
    override fun onPhotoPositionClicked(listingId: Int) {
        appCoordinator.openSortedListings(requireContext(), listingId, null, null, null, null)
    }

    /**
     * Also called directly by selectMultiPhotoLauncher with request code 0, once per picked URI.
     * The request code is never checked, and results other than RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // PickerHelper turns the intent into a file and a bitmap and calls back. Each callback
            // adds one photo.
            PickerHelper.handlePickedImage(requireContext(), intent) { file: File, bitmap: Bitmap ->
                val liveData = viewModel.selectedPhotosLiveData
                // Copies the current list, or starts empty when the value is null, instead of
                // mutating the list LiveData holds. Example: with two photos set, the copy gets a
                // third and the three-item list is set as a new value, so observers are notified.
                val selectedPhotoListValue = liveData.value?.toMutableList() ?: ArrayList()
                // Each photo carries viewModel::removePhoto, so the item showing it can take it
                // out of the view model.
                selectedPhotoListValue.add(ChatDialogViewModel.SelectedPhoto(bitmap, file, viewModel::removePhoto))
                // LiveData's value setter must be called on the main thread.
                liveData.value = selectedPhotoListValue
                viewModel.updateState()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates with attachToRoot false, because the FragmentManager attaches a fragment's view
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_chat_dialog, container, false)

        // Required views are looked up in layout order; the first missing one is reported.
        var missingId = R.id.adminBadge
        // The labelled block returns to its end as soon as a lookup is null. missingId is updated
        // just before each lookup, so the throw after the block names the lookup that failed. On
        // success the block returns from onCreateView and the throw is never reached.
        run bind@{
            val adminBadge = ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.adminBadge) ?: return@bind
            missingId = R.id.btnAttach
            val btnAttach = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.btnAttach) ?: return@bind
            missingId = R.id.chatToolbar
            val chatToolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.chatToolbar) ?: return@bind
            missingId = R.id.disintermediationWarningComposeView
            val disintermediationWarningComposeView =
                ViewBindings.findChildViewById<ComposeView>(rootView, R.id.disintermediationWarningComposeView) ?: return@bind
            missingId = R.id.divider
            // Some views, such as divider, footerBackground, horizontalGuideline and toolbarAdmin,
            // are checked but not kept. They must still exist, or onCreateView throws.
            ViewBindings.findChildViewById<View>(rootView, R.id.divider) ?: return@bind
            missingId = R.id.footerBackground
            ViewBindings.findChildViewById<View>(rootView, R.id.footerBackground) ?: return@bind
            missingId = R.id.footerGroup
            val footerGroup = ViewBindings.findChildViewById<Group>(rootView, R.id.footerGroup) ?: return@bind
            missingId = R.id.horizontalGuideline
            ViewBindings.findChildViewById<Guideline>(rootView, R.id.horizontalGuideline) ?: return@bind
            missingId = R.id.hostPreapprovalComposeView
            val hostPreapprovalComposeView =
                ViewBindings.findChildViewById<ComposeView>(rootView, R.id.hostPreapprovalComposeView) ?: return@bind
            missingId = R.id.input
            val input = ViewBindings.findChildViewById<AppCompatEditText>(rootView, R.id.input) ?: return@bind
            missingId = R.id.inputBox
            val inputBox = ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.inputBox) ?: return@bind
            missingId = R.id.inputOverlay
            val inputOverlay = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.inputOverlay) ?: return@bind
            missingId = R.id.listingCardContainer
            val listingCardContainer = ViewBindings.findChildViewById<View>(rootView, R.id.listingCardContainer) ?: return@bind
            // The listing card is bound with ListingItemBinding.bind on its container rather than
            // checked here.
            val listingCard = ListingItemBinding.bind(listingCardContainer)
            missingId = R.id.loadingView
            val loadingView = ViewBindings.findChildViewById<LoadingView>(rootView, R.id.loadingView) ?: return@bind
            missingId = R.id.messagesList
            val messagesList = ViewBindings.findChildViewById<EpoxyRecyclerView>(rootView, R.id.messagesList) ?: return@bind
            missingId = R.id.profanityContainer
            val profanityContainer = ViewBindings.findChildViewById<View>(rootView, R.id.profanityContainer) ?: return@bind

            // The profanity views are looked up inside profanityContainer, not rootView. They have
            // their own missing-id variable, and the error message uses the container's resources.
            var profanityMissingId = R.id.bgView
            val profanity = run profanity@{
                ViewBindings.findChildViewById<View>(profanityContainer, R.id.bgView) ?: return@profanity null
                profanityMissingId = R.id.exclamationIv
                ViewBindings.findChildViewById<ImageView>(profanityContainer, R.id.exclamationIv) ?: return@profanity null
                // The cast comes after two lookups, so a container that is not a ConstraintLayout
                // throws ClassCastException, not the missing-view error.
                val profanityLayout = profanityContainer as ConstraintLayout
                profanityMissingId = R.id.profanityReminderBodyTv
                ViewBindings.findChildViewById<TextView>(profanityContainer, R.id.profanityReminderBodyTv) ?: return@profanity null
                profanityMissingId = R.id.profanityTitleTv
                ViewBindings.findChildViewById<TextView>(profanityContainer, R.id.profanityTitleTv) ?: return@profanity null
                // The same layout is passed as both arguments.
                PairLayoutBinding(profanityLayout, profanityLayout)
            } ?: throw NullPointerException(
                "Missing required view with ID: " + profanityContainer.resources.getResourceName(profanityMissingId)
            )

            missingId = R.id.selectedListingRecyclerView
            val selectedListingRecyclerView =
                ViewBindings.findChildViewById<EpoxyRecyclerView>(rootView, R.id.selectedListingRecyclerView) ?: return@bind
            missingId = R.id.selectedPhotosRecyclerView
            val selectedPhotosRecyclerView =
                ViewBindings.findChildViewById<EpoxyRecyclerView>(rootView, R.id.selectedPhotosRecyclerView) ?: return@bind
            missingId = R.id.sendButton
            val sendButton = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.sendButton) ?: return@bind
            missingId = R.id.stickyHeaderComposeView
            val stickyHeaderComposeView =
                ViewBindings.findChildViewById<ComposeView>(rootView, R.id.stickyHeaderComposeView) ?: return@bind
            missingId = R.id.toolbarAdmin
            ViewBindings.findChildViewById<TextView>(rootView, R.id.toolbarAdmin) ?: return@bind
            missingId = R.id.toolbarTitle
            val toolbarTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.toolbarTitle) ?: return@bind
            missingId = R.id.typingIndicatorComposeView
            val typingIndicatorComposeView =
                ViewBindings.findChildViewById<ComposeView>(rootView, R.id.typingIndicatorComposeView) ?: return@bind

            // Only views kept in locals go into the binding. The root is cast to ConstraintLayout,
            // which throws if the layout's root is another type.
            binding = ListScreenBinding(
                rootView as ConstraintLayout,
                adminBadge,
                btnAttach,
                chatToolbar,
                disintermediationWarningComposeView,
                footerGroup,
                hostPreapprovalComposeView,
                input,
                inputBox,
                inputOverlay,
                listingCard,
                loadingView,
                messagesList,
                profanity,
                selectedListingRecyclerView,
                selectedPhotosRecyclerView,
                sendButton,
                stickyHeaderComposeView,
                toolbarTitle,
                typingIndicatorComposeView
            )

            // Returns from onCreateView itself, not just from the labelled block.
            return binding.root
        }
        // Reached only when a lookup in the outer block returned null. getResourceName gives the
        // full package:type/name form of the id.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        logger.trackScreen(ConversationScreen.instance)
        viewModel.apply {
            // Consumes the flag set by availableListings. If it is false, loadChat runs in
            // viewModelScope, so the load is tied to the view model's lifetime and is not
            // cancelled when this fragment stops.
            if (_loadOnResume) {
                _loadOnResume = false
            } else {
                viewModelScope.launch {
                    loadChat()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Restart the socket subscriptions: connection events first, then incoming chat messages.
        val chatViewModel = viewModel
        val disposables = chatViewModel.disposables
        // The disposables live in the activity-scoped view model; onStop clears them before it
        // stops the socket, so no event is handled twice and none is queued while the socket stops.
        // Both subscribe here, before the socket starts, so they hear it connect (the streams are hot).
        val socketService = chatViewModel.socketService
        val schedulers = chatViewModel.schedulers
        // State events pass EventTypeFilter, are delivered on the UI scheduler and go to
        // SendChatCommandHandler. Stream errors go to ErrorResultHandler.
        disposables.add(
            socketService.observeState()
                .filter(Predicate(EventTypeFilter))
                .observeOn(schedulers.ui())
                .subscribe(Consumer(SendChatCommandHandler(chatViewModel)), Consumer(ErrorResultHandler(chatViewModel)))
        )
        // observeOn comes before the filters, so the three predicates also run on the UI
        // scheduler. A message has to pass all three, in order, to reach
        // SocketMessageWrapperCallback. Errors are passed to ErrorLoggingCallback.
        disposables.add(
            socketService.observeMessages()
                .observeOn(schedulers.ui())
                .filter(Predicate(HasIdentifierFilter))
                .filter(Predicate(SocketMessageFilter.HAS_SOCKET_MESSAGE))
                .filter(Predicate(ConfirmSubscriptionFilter.NOT_CONFIRM_SUBSCRIPTION))
                .subscribe(Consumer(SocketMessageWrapperCallback(chatViewModel)), Consumer(ErrorLoggingCallback))
        )
        // This emission is what starts the socket. onStop sends the matching Stopped state.
        socketLifecycle.lifecycleRegistry.onNext(Lifecycle.State.Started)
    }

    override fun onStop() {
        viewModel.disposables.clear()
        // super.onStop runs last, after the subscriptions and the socket are stopped.
        socketLifecycle.lifecycleRegistry.onNext(Lifecycle.State.Stopped.WithReason(ShutdownReason.GRACEFUL))
        super.onStop()
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed,
     * and a recreated view registers a fresh set without duplicates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.chatToolbar.setNavigationIcon(R.drawable.ic_round_arrow_back_24)
        binding.chatToolbar.setNavigationOnClickListener(BackPressClickListener(this))
        viewModel.title.observe(viewLifecycleOwner, Observer(SubtitleTextLambda(this)))
        viewModel.isAdminConversation.observe(viewLifecycleOwner, Observer(AdminBadgeVisibilityLambda(this)))
        // The menu is inflated into the toolbar directly. Each item is then looked up by id, and a
        // missing id leaves its field null and its listener unset.
        binding.chatToolbar.inflateMenu(R.menu.chat_actions_menu)
        val menu = binding.chatToolbar.menu

        menu?.apply {
            reservationDetailItem = findItem(R.id.actionShowReservationDetail)?.apply {
                setOnMenuItemClickListener(MenuItemClickListener(this@ChatDialogFragment))
            }

            hostProfileItem = findItem(R.id.actionViewHostProfile)?.apply {
                // The title resource is read from the view model once, when the view is created.
                title = resources.getString(viewModel.hostProfileTitleRes)
                setOnMenuItemClickListener(PinnedMenuItemClickListener(this@ChatDialogFragment))
            }

            reportItem = findItem(R.id.actionLordeLin)?.apply {
                setOnMenuItemClickListener(ReportMenuItemClickListener(this@ChatDialogFragment))
            }
        }

        binding.btnAttach.setOnClickListener(CameraGalleryClickListener(this))
        binding.input.addTextChangedListener(InputTextWatcher(this))
        binding.sendButton.setOnClickListener(SendMessageClickListener(this))
        // clipToOutline clips each view's content to the shape of its outline.
        binding.inputBox.clipToOutline = true
        binding.selectedPhotosRecyclerView.clipToOutline = true
        binding.input.setOnFocusChangeListener(InputFocusListener(this))
        // Read once rather than observed, so a later change in the view model does not show until
        // the view is created again.
        binding.btnAttach.isVisible = viewModel.canAttachPhotos

        viewModel.selectedListings.observe(viewLifecycleOwner, Observer(SelectedListingsObserver(this)))
        viewModel.chatState.observe(viewLifecycleOwner, Observer(ChatStateHandlerLambda(this)))
        // Unlike the other observers, RefreshLambda is given the view model, not this fragment.
        viewModel.reloadEvent.observe(viewLifecycleOwner, Observer(RefreshLambda(viewModel)))
        viewModel.scrollToLatestEvent.observe(viewLifecycleOwner, Observer(ScrollToLatestMessageAction(this)))
        viewModel.selectedPhotosState.observe(viewLifecycleOwner, Observer(SelectedPhotosUpdater(this)))
        viewModel.sendButtonEnabled.observe(viewLifecycleOwner, Observer(SendButtonEnabledAction(this)))
        viewModel.openUrlEvent.observe(viewLifecycleOwner, Observer(OpenUrlAction(this)))
        viewModel.inputText.observe(viewLifecycleOwner, Observer(SetInputTextAction(this)))
        viewModel.menuVisibility.observe(viewLifecycleOwner, Observer(MenuVisibilityBinder(this)))
        viewModel.dialogEvent.observe(viewLifecycleOwner, Observer(ChatDialogEventHandler(this)))
        viewModel.profanityAlertEvent.observe(viewLifecycleOwner, Observer(ProfanityAlertCallback(this)))
        viewModel.reservationRequiredEvent.observe(viewLifecycleOwner, Observer(ReservationRequiredDialogCallback(this)))
        viewModel.showDialogEvent.observe(viewLifecycleOwner, Observer(ShowDialogOnChangeLambda(this)))
        viewModel.destinationEvent.observe(viewLifecycleOwner, Observer(ChatDestinationHandler(this)))
        viewModel.navigateEvent.observe(viewLifecycleOwner, Observer(NavigateWithDirections(this)))
        viewModel.requestCodeEvent.observe(viewLifecycleOwner, Observer(RequestCodeHandler(this)))
        viewModel.actionEvent.observe(viewLifecycleOwner, Observer(IntActionHandler(this)))
        viewModel.inquiryInfoEvent.observe(viewLifecycleOwner, Observer(InquiryInfoHandler(this)))
        viewModel.galleryPermissionEvent.observe(viewLifecycleOwner, Observer(GalleryPermissionHandler(this)))
        viewModel.cameraPermissionEvent.observe(viewLifecycleOwner, Observer(CameraPermissionHandler(this)))
        viewModel.urlEvent.observe(viewLifecycleOwner, Observer(UrlOpener(this)))
        viewModel.listingSelectedEvent.observe(viewLifecycleOwner, Observer(ListingSelectedCallback(this)))
        viewModel.listingCard.observe(viewLifecycleOwner, Observer(ListingCardBinder(this)))
        binding.stickyHeaderComposeView.setContent { ChatDialogContent(this)() }
        // The observers registered above receive values only once the view lifecycle reaches
        // STARTED, after onViewCreated returns, so they run with controller already set.
        controller = ChatDialogController(this)
        binding.messagesList.adapter = controller.adapter
        // Epoxy recycler views take their controller with setController, while messagesList gets
        // controller.adapter directly.
        binding.selectedPhotosRecyclerView.setController(selectedPhotoController)
        binding.selectedListingRecyclerView.setController(selectedListingCardController)

        setHasOptionsMenu(true)

        viewModel.keyboardVisibilityEvent.observe(viewLifecycleOwner, Observer(KeyboardVisibilityAction(this)))
        viewModel.messageEvent.observe(viewLifecycleOwner, Observer(ShowMessageAction(this)))
        binding.disintermediationWarningComposeView.setContent { ChatScreenContentLambda(this).Content() }
        binding.hostPreapprovalComposeView.setContent { DialogContentLambda(this)() }

        // Listings written under the key pickedListings on the current back stack entry's saved
        // state handle reach MessageListCallback. If there is no current entry, nothing is
        // observed.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<List<Listing>>("pickedListings")
            ?.observe(viewLifecycleOwner, Observer(MessageListCallback(this)))

        viewModel.typingState.observe(viewLifecycleOwner, Observer(TypingIndicatorLambda(this)))
        // This compose content does not get the fragment; the typing state is observed separately
        // through TypingIndicatorLambda.
        binding.typingIndicatorComposeView.setContent { ChatComposables.innerComposable() }
    }

    /**
     * Unlike onResume, this passes the given reservationId to loadChat and ignores _loadOnResume.
     */
    override fun onRetry(reservationId: Int) {
        viewModel.apply {
            viewModelScope.launch {
                loadChat(reservationId)
            }
        }
    }

    override fun openTrustPage() {
        // Builds the /trust URL with urlHelper's default parameters and opens it through
        // appCoordinator.
        appCoordinator.openWebPage(
            requireContext(),
            urlHelper.buildUrl(
                "/trust",
                urlHelper.defaultParams
            ),
            false,
            true
        )
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * An extension declared in the companion, so it is called with a fragment receiver and
         * reads that fragment's binding, which must already be set by onCreateView.
         */
        fun ChatDialogFragment.scrollToBottom() {
            EpoxyScrollUtils.scrollToTop(binding.messagesList)
        }
    }
}

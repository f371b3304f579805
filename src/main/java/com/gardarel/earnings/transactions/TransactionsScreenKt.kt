/*
 * Builds the payout transactions screen in Jetpack Compose from the `ScreenState` that
 * `TransactionsViewModel` publishes as LiveData. `TransactionsScreen` observes that state and the
 * view model's navigation events, and wraps everything in a modal bottom sheet that can host the
 * filter screen. Rendering goes from `TransactionsScaffold` to `TransactionsContent` (pull to
 * refresh) to `TransactionsList`, which turns each `ListItem` variant into one lazy item. Which
 * payouts are expanded and which highlights have been seen is UI state kept in `TransactionsList`
 * as sets of transaction ids. User actions are passed back to the view model through callbacks
 * carried inside the list items and filter state.
 */
@file:OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)

package com.gardarel.earnings.transactions

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.animation.Animatable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import animation.FormatUtils.formatCurrency
import app.button.drawButtonData
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import app.compose3.toDp
import app.navigation4.Navigator
import app.ui.theme.ActionButtonData
import app.ui.theme.AppTypography
import app.ui.theme.CheckboxWithState
import app.ui.theme.Variant
import com.gardarel.earnings.transactions.TransactionsViewModel.BadgeTone
import com.gardarel.earnings.transactions.TransactionsViewModel.FilterScreenState
import com.gardarel.earnings.transactions.TransactionsViewModel.ListItem
import com.gardarel.earnings.transactions.TransactionsViewModel.LocationFilter
import com.gardarel.earnings.transactions.TransactionsViewModel.LocationGroup
import com.gardarel.earnings.transactions.TransactionsViewModel.LocationOption
import com.gardarel.earnings.transactions.TransactionsViewModel.PayoutBadge
import com.gardarel.earnings.transactions.TransactionsViewModel.ScreenState
import com.gardarel.earnings.transactions.TransactionsViewModel.SearchState
import com.gardarel.js.R
import com.gardarel.models.BookingStatus
import com.gardarel.repositories.network.earnings.PayoutLineItem
import com.gardarel.repositories.network.earnings.PayoutTimeRange
import com.gardarel.repositories.network.earnings.PayoutTransaction
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import kotlinx.coroutines.launch
import app.analytics.Logger
import modifiers.conditional
import theme.AppPalette
import theme.divider
import theme.iconPrimary
import theme.iconSecondary
import theme.surfaceAction
import theme.surfaceSecondary
import theme.textAction
import theme.textBody
import theme.textError
import theme.textInfo
import theme.textPlaceholder
import theme.text
import theme.textSecondary
import theme.textTitle

const val DEFAULT_INDEX = 0

private val dummyTransaction = PayoutTransaction(400, "Dummy Annotation", "2023-06-24T22:20:22.212Z", "1", listOf(PayoutLineItem(400, "Dummy Account", "Dummy Period")), "Dummy Listing", 1, "Dummy", 1, "Renter", 1, "Dummy Status", "Dummy Storing", "Dummy Period")

private val dummyPayoutItem = ListItem.Payout("1", dummyTransaction, null, false, false, false, {}, {})

@Composable
fun TransactionsScreen(viewModel: TransactionsViewModel, appCoordinator: Navigator, logger: Logger, onBackPressed: () -> Unit) {
  // `observeAsState` yields null until the LiveData first emits, so nothing is drawn before the
  // view model publishes a state.
  val screenState by viewModel.screenState.observeAsState()
  val lifecycleOwner = LocalLifecycleOwner.current
  val context: Context = LocalContext.current
  // The screen must be hosted in a `ComponentActivity`, because this cast throws if the current
  // activity is null or of another type.
  val activity = LocalActivity.current as ComponentActivity
  // The effect is keyed on the lifecycle owner, so a new owner re-subscribes. On dispose,
  // `removeObservers` drops every observer of `navigationEvents` bound to that owner, not just the
  // one added here.
  DisposableEffect(lifecycleOwner) {
    viewModel.navigationEvents.observe(lifecycleOwner, Observer { event -> appCoordinator.handle(event, context, activity) })
    onDispose { viewModel.navigationEvents.removeObservers(lifecycleOwner) }
  }
  // Copying the delegated state into a local `val` lets the null check below smart-cast it to
  // `ScreenState`.
  val state = screenState
  if (state != null) {
    // Sets which content the sheet shows. It starts as `None`, so the sheet is empty until
    // `showBottomSheet` picks a sheet. It is not reset on hide, so the last chosen content stays
    // composed.
    val (bottomSheet, setBottomSheet) = remember { mutableStateOf<TransactionsBottomSheet>(TransactionsBottomSheet.None) }
    // With `skipHalfExpanded` set, `show()` goes straight to the fully expanded state instead of
    // stopping halfway.
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val scope = rememberCoroutineScope()
    ModalBottomSheetLayout(
      sheetContent = {
        when (bottomSheet) {
          TransactionsBottomSheet.Filter -> {
            val filterScreenState = state.filterScreenState
            if (filterScreenState != null) {
              // The filter sheet appears only when the state carries a `filterScreenState`.
              // Otherwise the sheet opens empty. Dismissing only animates the sheet away and
              // leaves `bottomSheet` at `Filter`.
              FilterScreen(filterScreenState, dismissModal = { scope.launch { sheetState.hide() } })
            }
          }
          TransactionsBottomSheet.None -> Unit
        }
      },
      sheetState = sheetState,
      scrimColor = AppPalette.scrim.copy(alpha = ContentAlpha.medium),
    ) {
      // `showBottomSheet` swaps the sheet content before launching the show animation, so the
      // sheet never slides up with the previous content.
      TransactionsScaffold(
        state = state,
        onBackPressed = onBackPressed,
        showBottomSheet = { sheet ->
          setBottomSheet(sheet)
          scope.launch { sheetState.show() }
        },
      )
    }
  }
}

@Composable
fun TransactionsScaffold(state: ScreenState, onBackPressed: () -> Unit, showBottomSheet: (TransactionsBottomSheet) -> Unit) {
  // The scaffold's inner padding is passed on to the content, so the list starts below the top bar
  // rather than under it.
  Scaffold(
    topBar = { TransactionsTopBar(state, onBackPressed) },
  ) { padding ->
    TransactionsContent(state, showBottomSheet, modifier = Modifier.padding(padding))
  }
}

@Composable
fun TransactionsTopBar(state: ScreenState, onBackPressed: () -> Unit) {
  TopAppBar(
    title = { Text(text = stringResource(R.string.transactions), style = AppTypography.titleSmall) },
    navigationIcon = {
      IconButton(onClick = onBackPressed) {
        Icon(Icons.Default.ArrowBack, contentDescription = null)
      }
    },
    actions = { Spacer(Modifier.width(48.dp)) },
    backgroundColor = MaterialTheme.colors.surface,
  )
}

@Composable
fun TransactionsHeaderBar(state: ScreenState) {
  TopAppBar(backgroundColor = MaterialTheme.colors.surface) {
    Text(text = stringResource(R.string.transactions), style = AppTypography.titleSmall)
  }
}

@Composable
fun TransactionsContent(
  screenState: ScreenState,
  showBottomSheet: (TransactionsBottomSheet) -> Unit,
  listState: LazyListState = rememberLazyListState(),
  modifier: Modifier = Modifier,
) {
  // The refresh state is rebuilt from `isRefreshing` and `onRefresh` on every state change. The
  // indicator is drawn after the list in the `Box`, so it sits on top of the list at the top
  // centre.
  val pullRefreshState = rememberPullRefreshState(screenState.isRefreshing, screenState.onRefresh)
  Box(modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
    TransactionsList(screenState, listState, showBottomSheet)
    PullRefreshIndicator(screenState.isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
  }
}

@Composable
fun TransactionsList(screenState: ScreenState, listState: LazyListState, showBottomSheet: (TransactionsBottomSheet) -> Unit) {
  // Expansion is kept only in this composable, keyed by transaction id. It survives recomposition
  // but not a configuration change, since it uses `remember` rather than `rememberSaveable`.
  // Toggling id "7" in {"3"} gives {"3","7"}; toggling it again gives {"3"}.
  val (expandedIds, setExpandedIds) = remember { mutableStateOf(emptySet<String>()) }
  val toggleExpansion: (String) -> Unit = { id ->
    if (id in expandedIds) {
      setExpandedIds(expandedIds - id)
    } else {
      setExpandedIds(expandedIds + id)
    }
  }
  // This set only grows. An id enters it when its card is tapped, and from then on
  // `PayoutItemHeader` no longer starts the highlight for that payout, even after the item scrolls
  // away and is composed again.
  val (highlightedIds, setHighlightedIds) = remember { mutableStateOf(emptySet<String>()) }
  val markHighlighted: (String) -> Unit = { id -> setHighlightedIds(highlightedIds + id) }
  // Guards the auto-scroll so it happens at most once while this composable stays composed, even
  // when later item lists still contain a highlighted payout.
  val (hasScrolledToHighlight, setHasScrolledToHighlight) = remember { mutableStateOf(false) }
  // Scroll once to the first highlighted payout
  LaunchedEffect(screenState.items) {
    // The effect reruns on each new `items` list. Until some list contains a highlighted payout,
    // every emission is checked again.
    if (!hasScrolledToHighlight) {
      // This index can be used as a `LazyColumn` position only because each `ListItem` below emits
      // exactly one lazy item. For example, [Filters, Header, Payout(highlighted)] gives index 2.
      // A branch that emits zero or several items would break this mapping.
      val index = screenState.items.indexOfFirst { it is ListItem.Payout && it.isHighlighted }
      if (index >= 0) {
        setHasScrolledToHighlight(true)
        // The flag is set before the suspend scroll, so an item update that cancels and restarts
        // this effect mid-scroll does not trigger a second scroll.
        listState.scrollToItem(index, 0)
      }
    }
  }
  LazyColumn(
    modifier = Modifier
      .fillMaxSize()
      .background(MaterialTheme.colors.background)
      .padding(horizontal = 16.dp),
    state = listState,
    contentPadding = PaddingValues(vertical = 16.dp),
  ) {
    // Only payout items get explicit keys. The other items are keyed by position, so they are
    // recreated when earlier items are inserted or removed.
    for (listItem in screenState.items) {
      when (listItem) {
        is ListItem.RefreshPrompt -> item { RefreshItem(listItem) }
        ListItem.Loading -> item { LoadingPlaceholder() }
        is ListItem.Header -> item { SectionHeader(listItem) }
        ListItem.Footer -> item { Spacer(Modifier.height(16.dp)) }
        is ListItem.Message -> item { ItemLabel(listItem) }
        is ListItem.PayoutCategories -> item { PayoutCategoryItem(listItem) }
        is ListItem.Subtitle -> item { SubtitleText(listItem) }
        is ListItem.Filters -> item { FilterRow(listItem, showBottomSheet) }
        is ListItem.Payout -> item(key = "transaction" + listItem.key, contentType = "payoutitem") {
          val id = listItem.transaction.id
          // A tap both toggles expansion and records the id as highlighted, so the highlight is
          // not shown again for that payout once the user has opened it.
          PayoutItemCard(
            item = listItem,
            expanded = id in expandedIds,
            toggleTransactionExpansion = { toggledId ->
              toggleExpansion(toggledId)
              markHighlighted(toggledId)
            },
            highlightShown = id in highlightedIds,
          )
        }
      }
    }
  }
}

@Composable
fun SectionHeader(item: ListItem.Header) {
  // Only the first header rounds its top corners. Together with the rounded bottom of the last
  // `PayoutItemCard`, this makes a header and its payouts read as one card.
  val corner = if (item.isFirst) 20.dp else 0.dp
  Column(
    Modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(corner, corner, 0.dp, 0.dp))
      .background(MaterialTheme.colors.surface),
  ) {
    Text(
      text = item.title,
      modifier = Modifier.padding(16.dp),
      color = MaterialTheme.colors.text,
      style = AppTypography.bodyMedium,
    )
    Divider(Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colors.divider)
  }
}

@Composable
fun PayoutCategoryItem(item: ListItem.PayoutCategories) {
  Column(
    Modifier
      .padding(vertical = 8.dp)
      .clip(RoundedCornerShape(20.dp))
      .background(MaterialTheme.colors.surface),
  ) {
    UpcomingPayoutsRow(item)
    Divider(color = MaterialTheme.colors.divider)
    UnresolvedPayoutsRow(item)
  }
}

@Composable
fun UnresolvedPayoutsRow(item: ListItem.PayoutCategories) {
  // A null count shows the plain label with no count and disables the row. A count of 0 shows
  // "(0)" but still disables it. Only a count of 1 or more makes the row tappable, fully opaque
  // and shows the chevron.
  val count = item.unresolvedCount
  val enabled = count != null && count > 0
  Row(
    modifier = Modifier
      .alpha(if (enabled) 1.0f else ContentAlpha.disabled)
      .clickable(enabled = enabled) { item.onUnresolvedClick() }
      .padding(16.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    val unresolvedCount = item.unresolvedCount
    val text = if (unresolvedCount == null) {
      stringResource(R.string.unresolved_payouts)
    } else {
      stringResource(R.string.unresolved_payouts_in_bracket_X, unresolvedCount)
    }
    Text(
      text = text,
      modifier = Modifier.weight(1.0f),
      color = MaterialTheme.colors.text,
      style = AppTypography.titleSmall,
    )
    if (enabled) {
      Icon(
        painter = painterResource(R.drawable.ic_chevron_right_bold),
        contentDescription = null,
        tint = MaterialTheme.colors.iconSecondary,
      )
    }
  }
}

@Composable
fun UpcomingPayoutsRow(item: ListItem.PayoutCategories) {
  // Works exactly like `UnresolvedPayoutsRow`, using the upcoming count, label strings and click
  // callback instead.
  val count = item.upcomingCount
  val enabled = count != null && count > 0
  Row(
    modifier = Modifier
      .alpha(if (enabled) 1.0f else ContentAlpha.disabled)
      .clickable(enabled = enabled) { item.onUpcomingClick() }
      .padding(16.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    val upcomingCount = item.upcomingCount
    val text = if (upcomingCount == null) {
      stringResource(R.string.upcoming_payouts)
    } else {
      stringResource(R.string.upcoming_payouts_in_bracket_X, upcomingCount)
    }
    Text(
      text = text,
      modifier = Modifier.weight(1.0f),
      color = MaterialTheme.colors.text,
      style = AppTypography.titleSmall,
    )
    if (enabled) {
      Icon(
        painter = painterResource(R.drawable.ic_chevron_right_bold),
        contentDescription = null,
        tint = MaterialTheme.colors.iconSecondary,
      )
    }
  }
}

@Composable
fun PayoutItemCard(
  item: ListItem.Payout,
  expanded: Boolean,
  toggleTransactionExpansion: (String) -> Unit,
  highlightShown: Boolean,
) {
  // Only the last payout of a group rounds its bottom corners and skips the trailing divider, so
  // consecutive cards join into one block under their header.
  val isLast = item.isLast
  val bottomCorner = if (isLast) 20.dp else 0.dp
  // The first clip shapes the surface background. The second, 20dp clip bounds the click ripple.
  // `animateContentSize` smooths the height change when the details expand or collapse.
  Column(
    Modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(0.dp, 0.dp, bottomCorner, bottomCorner))
      .background(MaterialTheme.colors.surface)
      .clip(RoundedCornerShape(20.dp))
      .clickable { toggleTransactionExpansion(item.transaction.id) }
      .animateContentSize(),
  ) {
    Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
      PayoutItemHeader(item, expanded, highlightShown)
      // The details card unfolds from the top with a stiff spring. A visibility threshold of one
      // pixel in each direction lets the animation end as soon as it is within a pixel of its
      // target size.
      AnimatedVisibility(
        visible = expanded,
        enter = expandVertically(
          spring(stiffness = 1500.0f, visibilityThreshold = IntSize(1, 1)),
          expandFrom = Alignment.Top,
        ),
        exit = shrinkVertically(
          spring(stiffness = 1500.0f, visibilityThreshold = IntSize(1, 1)),
          shrinkTowards = Alignment.Top,
        ),
      ) {
        PayoutDetailsCard(item)
      }
    }
    if (!isLast) {
      Divider(Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colors.divider)
    }
  }
}

@Composable
fun PayoutSummaryRow(
  backgroundColor: androidx.compose.animation.core.Animatable<Color, AnimationVector4D>,
  expanded: Boolean,
  item: ListItem.Payout,
) {
  // The background reads the `Animatable`'s current value, so this row recomposes on each frame of
  // the highlight fade driven by `PayoutItemHeader`.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .clip(CircleShape)
      .background(backgroundColor.value)
      .padding(horizontal = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The chevron turns from pointing right to pointing down as the card expands, animating
    // between 0 and 90 degrees.
    val rotation by animateFloatAsState(if (expanded) 90.0f else 0.0f, label = "arrow rotation")
    Icon(
      painter = painterResource(R.drawable.ic_chevron_right_bold),
      contentDescription = null,
      modifier = Modifier.size(24.dp).rotate(rotation),
      tint = MaterialTheme.colors.textBody,
    )
    val transaction: PayoutTransaction = item.transaction
    Text(
      text = "${transaction.renterFirstName} ${transaction.renterLastName}",
      modifier = Modifier.weight(1.0f),
      color = MaterialTheme.colors.textBody,
      style = AppTypography.bodySmall,
    )
    // The amount is treated as hundredths of the currency unit. For example, 400 becomes 4.0
    // before formatting, and -250 becomes -2.5 and is drawn in the error colour.
    val amount = item.transaction.amount
    val amountColor = if (amount >= 0) MaterialTheme.colors.text else MaterialTheme.colors.textError
    Text(
      text = formatCurrency(2, amount.toDouble() / 100),
      color = amountColor,
      style = AppTypography.bodyMedium,
    )
  }
}

@Composable
fun PayoutDetailsCard(item: ListItem.Payout) {
  Column(Modifier.padding(horizontal = 16.dp)) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
      Text(
        text = item.transaction.storing,
        color = MaterialTheme.colors.textBody,
        style = AppTypography.labelLarge,
      )
    }
    VerticalSpacer(12.dp)
    Column(
      Modifier
        .fillMaxWidth()
        .padding(start = 24.dp)
        .clip(RoundedCornerShape(20.dp))
        .background(MaterialTheme.colors.surfaceSecondary)
        .padding(12.dp),
    ) {
      PayoutLineItems(item)
      val colors = MaterialTheme.colors
      Text(
        text = stringResource(R.string.allow_2_3_business_days_more),
        color = if (colors.isLight) AppPalette.noteLight else AppPalette.noteDark,
        style = AppTypography.labelLarge,
      )
      Divider(Modifier.padding(12.dp), color = MaterialTheme.colors.divider)
      ReservationStatus(item)
      Row(verticalAlignment = Alignment.Top) {
        ReservationRow(item)
        HorizontalSpacer(8.dp)
        ListingRow(item)
      }
    }
  }
}

@Composable
fun PayoutLineItems(item: ListItem.Payout) {
  // Each line item becomes its own block. The account and storage period lines are left out when
  // their values are null, while the amount line is always shown.
  for (lineItem in item.transaction.lineItemsOrDefault) {
    Column(Modifier.fillMaxWidth().padding(bottom = 12.dp)) {
      // `amountLazy` is a Kotlin `Lazy`, so the money value is computed on first access and reused
      // afterwards.
      val money = lineItem.amountLazy.value
      Text(
        text = stringResource(R.string.amount_colon) + " " + money.format(2),
        color = MaterialTheme.colors.textBody,
        style = AppTypography.labelLarge,
      )
      val payoutAccount = lineItem.payoutAccount
      if (payoutAccount != null) {
        Text(
          text = stringResource(R.string.payout_account_colon) + " " + payoutAccount,
          color = MaterialTheme.colors.textBody,
          style = AppTypography.labelLarge,
        )
      }
      val storagePeriod = lineItem.storagePeriod
      if (storagePeriod != null) {
        Text(
          text = stringResource(R.string.storage_period_colon) + " " + storagePeriod,
          color = MaterialTheme.colors.textBody,
          style = AppTypography.labelLarge,
        )
      }
    }
  }
}

@Composable
fun PayoutDateRow(item: ListItem.Payout) {
  Row(
    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The listing name is kept to one ellipsized line and takes all remaining width, so the date
    // to its right is always shown in full.
    Text(
      text = item.transaction.listingDisplayName,
      modifier = Modifier.weight(1.0f),
      color = MaterialTheme.colors.textBody,
      overflow = TextOverflow.Ellipsis,
      softWrap = false,
      maxLines = 1,
      style = AppTypography.labelLarge,
    )
    HorizontalSpacer(4.dp)
    // The date is shown as an abbreviated month, a two-digit day and a four-digit year.
    Text(
      text = item.transaction.dateTime.toString("MMM dd, yyyy"),
      color = MaterialTheme.colors.textBody,
      style = AppTypography.labelLarge,
    )
  }
}

@Composable
fun ListingRow(item: ListItem.Payout) {
  // When a payout has no listing id, the chip is dimmed to half alpha, drawn in the secondary icon
  // colour and not clickable.
  val listingId = item.transaction.listingId
  Row(
    modifier = Modifier
      .clip(RoundedCornerShape(12.dp))
      .conditional(listingId == null) { alpha(0.5f) }
      .background(MaterialTheme.colors.surfaceAction)
      .border(1.dp, MaterialTheme.colors.iconSecondary, RoundedCornerShape(12.dp))
      .clickable(enabled = listingId != null) {
        // This check repeats the `enabled` condition so that `listingId` is smart-cast to non-null
        // for the callback.
        if (listingId != null) {
          item.onListingClick(listingId)
        }
      }
      .padding(start = 10.dp, top = 10.dp, end = 7.dp, bottom = 10.dp),
    verticalAlignment = Alignment.Top,
  ) {
    val textColor = if (listingId != null) MaterialTheme.colors.textAction else MaterialTheme.colors.iconSecondary
    Text(
      text = stringResource(R.string.listing),
      color = textColor,
      style = AppTypography.labelLarge,
    )
    Icon(
      painter = painterResource(R.drawable.ic_chevron_right_bold),
      contentDescription = null,
      modifier = Modifier.size(18.dp),
      tint = MaterialTheme.colors.textPlaceholder,
    )
  }
}

@Composable
fun ReservationRow(item: ListItem.Payout) {
  // Unlike `ListingRow`, this chip is always enabled and passes `reservationId` to the callback as
  // it stands.
  Row(
    modifier = Modifier
      .clip(RoundedCornerShape(12.dp))
      .background(MaterialTheme.colors.surfaceAction)
      .border(1.dp, MaterialTheme.colors.iconSecondary, RoundedCornerShape(12.dp))
      .clickable { item.onReservationClick(item.transaction.reservationId) }
      .padding(start = 10.dp, top = 10.dp, end = 7.dp, bottom = 10.dp),
    verticalAlignment = Alignment.Top,
  ) {
    Text(
      text = stringResource(R.string.reservation),
      color = MaterialTheme.colors.textAction,
      style = AppTypography.labelLarge,
    )
    Icon(
      painter = painterResource(R.drawable.ic_chevron_right_bold),
      contentDescription = null,
      modifier = Modifier.size(18.dp),
      tint = MaterialTheme.colors.textPlaceholder,
    )
  }
}

@Composable
fun SubtitleText(item: ListItem.Subtitle) {
  Row(
    modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
    verticalAlignment = Alignment.Top,
  ) {
    Text(
      text = item.text,
      color = MaterialTheme.colors.text,
      style = AppTypography.titleLarge,
    )
  }
}

@Composable
fun SkeletonLine(widthFraction: Float) {
  // The bar is exactly one `bodyMedium` line high and takes the given fraction of the parent
  // width. For example, 0.3f on a 300dp column gives 90dp. It shows a shimmer while a line of text
  // is loading.
  Spacer(
    Modifier
      .height(AppTypography.bodyMedium.lineHeight.toDp())
      .fillMaxWidth(widthFraction)
      .placeholder(visible = true, color = MaterialTheme.colors.divider, highlight = PlaceholderHighlight.shimmer(MaterialTheme.colors.surface)),
  )
}

@Composable
fun ItemLabel(item: ListItem.Message) {
  Text(
    text = item.text,
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = 8.dp)
      .clip(RoundedCornerShape(20.dp))
      .background(MaterialTheme.colors.surface)
      .padding(horizontal = 16.dp, vertical = 30.dp),
    color = MaterialTheme.colors.text,
    textAlign = TextAlign.Center,
    style = AppTypography.bodyMedium,
  )
}

/**
 * Mimics the real layout while data loads: a subtitle-sized bar, then a rounded card with a short
 * line and two pairs of lines split by dividers.
 */
@Composable
fun LoadingPlaceholder() {
  Column(Modifier.padding(vertical = 8.dp)) {
    Spacer(
      Modifier
        .height(AppTypography.titleLarge.lineHeight.toDp())
        .fillMaxWidth(0.4f)
        .placeholder(visible = true, color = MaterialTheme.colors.divider, highlight = PlaceholderHighlight.shimmer(MaterialTheme.colors.surface)),
    )
    VerticalSpacer(2.dp)
    Column(
      Modifier
        .fillMaxWidth()
        .padding(vertical = 8.dp)
        .clip(RoundedCornerShape(20.dp))
        .background(MaterialTheme.colors.surface)
        .padding(16.dp),
    ) {
      SkeletonLine(0.3f)
      VerticalSpacer(8.dp)
      Divider(Modifier.padding(vertical = 12.dp), color = MaterialTheme.colors.divider)
      SkeletonLine(0.8f)
      VerticalSpacer(8.dp)
      SkeletonLine(0.5f)
      Divider(Modifier.padding(vertical = 12.dp), color = MaterialTheme.colors.divider)
      SkeletonLine(0.8f)
      VerticalSpacer(8.dp)
      SkeletonLine(0.5f)
    }
  }
}

@Composable
fun RefreshItem(item: ListItem.RefreshPrompt) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = 8.dp)
      .clip(RoundedCornerShape(20.dp))
      .background(MaterialTheme.colors.surface)
      .clickable { item.onClick() }
      .padding(horizontal = 16.dp, vertical = 30.dp),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    val style = AppTypography.bodyMedium
    // The icon is sized to the text style's line height, so it lines up with the single line of
    // prompt text beside it.
    Icon(
      painter = painterResource(R.drawable.ic_refresh),
      contentDescription = null,
      modifier = Modifier.size(style.lineHeight.toDp()),
      tint = MaterialTheme.colors.text,
    )
    HorizontalSpacer(8.dp)
    Text(
      text = item.text,
      color = MaterialTheme.colors.text,
      textAlign = TextAlign.Center,
      style = style,
    )
  }
}

@Composable
fun StatusBadge(badge: PayoutBadge) {
  // The weighted spacer pushes the badge to the end of the full-width row.
  Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
    Spacer(Modifier.weight(1.0f))
    Row(verticalAlignment = Alignment.CenterVertically) {
      // Each `BadgeTone` maps to one text colour, which is used for both the icon tint and the
      // label.
      val color = when (badge.tone) {
        BadgeTone.Default -> MaterialTheme.colors.text
        BadgeTone.Info -> MaterialTheme.colors.textInfo
        BadgeTone.Error -> MaterialTheme.colors.textError
      }
      // The icon and its 4dp gap appear only when the badge supplies an icon resource. Otherwise
      // only the text is shown.
      val iconRes = badge.iconRes
      if (iconRes != null) {
        Icon(
          painter = painterResource(iconRes),
          contentDescription = null,
          modifier = Modifier.size(18.dp),
          tint = color,
        )
        HorizontalSpacer(4.dp)
      }
      Text(
        text = stringResource(badge.textRes),
        color = color,
        style = AppTypography.labelLarge,
      )
    }
  }
}

@Composable
fun ReservationStatus(item: ListItem.Payout) {
  // Statuses other than Active and Ended show no status line.
  when (item.transaction.reservationStatusInfo) {
    BookingStatus.Active -> {
      Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Text(
          text = stringResource(R.string.this_reservation_is_active),
          color = MaterialTheme.colors.textSecondary,
          style = AppTypography.labelLarge,
        )
      }
    }
    BookingStatus.Ended -> {
      Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Text(
          text = stringResource(R.string.X_moved_out, item.transaction.renterFirstName),
          color = MaterialTheme.colors.textSecondary,
          style = AppTypography.labelLarge,
        )
      }
    }
    else -> Unit
  }
}

@Composable
fun PayoutItemHeader(item: ListItem.Payout, expanded: Boolean, highlightShown: Boolean) {
  // `highlightColor` is the palette highlight at 30% alpha, laid under the summary row.
  val highlightColor = AppPalette.highlight.copy(alpha = 0.3f)
  val baseColor = MaterialTheme.colors.surfaceAction
  // A payout starts highlighted only if the view model flags it and the user has not yet tapped it
  // in this list.
  val shouldHighlight = !highlightShown && item.isHighlighted
  // The `Animatable` is remembered per transaction id. A later change to `shouldHighlight`, such
  // as tapping during the fade, neither recreates it nor jumps the colour. If the item leaves
  // composition and returns, a fresh one is built from the current flags.
  val backgroundColor = remember(item.transaction.id) {
    Animatable(if (shouldHighlight) highlightColor else baseColor)
  }
  // Fade the highlight out once for a newly highlighted payout
  LaunchedEffect(item.transaction.id) {
    // The effect is keyed on the id, not on `shouldHighlight`, so a fade that has started runs its
    // full 6000 ms to the base colour even if the card is tapped meanwhile.
    if (shouldHighlight) {
      backgroundColor.animateTo(baseColor, tween(6000))
    }
  }
  Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
    val badge = item.statusBadge
    if (badge != null) {
      StatusBadge(badge)
    }
    PayoutSummaryRow(backgroundColor, expanded, item)
    PayoutDateRow(item)
  }
}

@Composable
fun LocationFilterHeader(locationFilter: LocationFilter) {
  // Shows the section title next to the clear button described by `locationFilter.clearButton`.
  Row(
    modifier = Modifier.padding(horizontal = 24.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(
      text = stringResource(R.string.locations),
      color = MaterialTheme.colors.text,
      style = AppTypography.titleLarge,
    )
    HorizontalSpacer(12.dp)
    drawButtonData(locationFilter.clearButton)
  }
}

@Composable
fun LocationGroupItem(onToggleExpanded: (String) -> Unit, group: LocationGroup, expanded: Boolean) {
  // Tapping the row expands or collapses the group by its name. The checkbox has its own clickable
  // that calls `group.onToggle()`, so a tap on the checkbox toggles selection instead.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 8.dp)
      .clip(RoundedCornerShape(8.dp))
      .clickable { onToggleExpanded(group.name) }
      .padding(vertical = 12.dp)
      .padding(horizontal = 16.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    CheckboxWithState(
      group.checkboxState,
      Modifier.size(20.dp).clickable { group.onToggle() },
    )
    HorizontalSpacer(8.dp)
    val rotation by animateFloatAsState(if (expanded) 90.0f else 0.0f, label = "arrow rotation")
    Icon(
      painter = painterResource(R.drawable.ic_chevron_right_bold),
      contentDescription = null,
      modifier = Modifier.size(32.dp).rotate(rotation),
      tint = MaterialTheme.colors.iconPrimary,
    )
    val nameStyle = AppTypography.bodyMedium
    val countStyle = AppTypography.bodySmall
    val nameColor = MaterialTheme.colors.text
    val countColor = MaterialTheme.colors.textSecondary
    // The location count serves both as the plural quantity and as the format argument. For
    // example, 1 picks the singular form and 3 the plural with "3" filled in.
    val size = group.locations.size
    val count = pluralStringResource(R.plurals.X_locations, size, size)
    // The group name is drawn in the body style and main text colour. It is followed by a bullet
    // and the count in the smaller style and secondary colour, all inside one paragraph using the
    // name style.
    val text = buildAnnotatedString {
      withStyle(nameStyle.toParagraphStyle()) {
        withStyle(nameStyle.toSpanStyle()) {
          withStyle(nameStyle.copy(color = nameColor).toSpanStyle()) {
            append(group.name)
          }
          withStyle(countStyle.copy(color = countColor).toSpanStyle()) {
            append(" \u2022 ")
            append(count)
          }
        }
      }
    }
    Text(
      text = text,
      color = MaterialTheme.colors.textSecondary,
      style = countStyle,
    )
  }
}

@Composable
fun LocationRow(location: LocationOption) {
  // The extra 34dp start padding indents locations under their group's checkbox. Any tap on the
  // row toggles the location, because the checkbox here has no click handler of its own.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(start = 34.dp)
      .padding(horizontal = 8.dp)
      .clip(RoundedCornerShape(8.dp))
      .clickable { location.onToggle() }
      .padding(vertical = 12.dp)
      .padding(horizontal = 16.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    CheckboxWithState(location.checkboxState, Modifier.size(20.dp))
    HorizontalSpacer(8.dp)
    Text(
      text = location.location.address,
      color = MaterialTheme.colors.textBody,
      style = AppTypography.bodySmall,
    )
  }
}

@Composable
fun TimeRangeDropdown(
  selectedRange: PayoutTimeRange,
  timeRanges: List<PayoutTimeRange>,
  onSelect: (PayoutTimeRange) -> Unit,
  modifier: Modifier = Modifier,
) {
  // The open state of the menu is local and resets when this composable leaves composition.
  var expanded by remember { mutableStateOf(false) }
  Box(modifier) {
    // Tapping the field toggles the menu. Picking an entry reports it through `onSelect` and
    // closes the menu, and dismissing outside also closes it.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .clip(CircleShape)
        .background(MaterialTheme.colors.surface)
        .clickable { expanded = !expanded }
        .padding(start = 16.dp, top = 10.dp, end = 11.dp, bottom = 10.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        text = selectedRange.label,
        modifier = Modifier.weight(1.0f),
        color = MaterialTheme.colors.textTitle,
        style = AppTypography.bodyMedium,
      )
      Icon(
        painter = painterResource(R.drawable.ic_chevron_down_bold),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colors.text,
      )
    }
    DropdownMenu(
      expanded = expanded,
      onDismissRequest = { expanded = false },
    ) {
      // A divider goes between entries but not before the first one.
      timeRanges.forEachIndexed { index, range ->
        if (index != 0) {
          Divider(color = MaterialTheme.colors.divider)
        }
        DropdownMenuItem(
          onClick = {
            onSelect(range)
            expanded = false
          },
        ) {
          TimeRangeRow(range, selectedRange)
        }
      }
    }
  }
}

@Composable
fun TimeRangeRow(range: PayoutTimeRange, selectedRange: PayoutTimeRange) {
  Row(
    modifier = Modifier.padding(12.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(
      text = range.label,
      modifier = Modifier.weight(1.0f),
      color = MaterialTheme.colors.textTitle,
      style = AppTypography.titleSmall,
    )
    // The selected entry is found by `equals` on `PayoutTimeRange`, and only that entry gets the
    // check mark.
    if (range == selectedRange) {
      HorizontalSpacer(16.dp)
      Icon(
        painter = painterResource(R.drawable.ic_check_bold),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colors.text,
      )
    }
  }
}

@Composable
fun FilterRow(item: ListItem.Filters, showBottomSheet: (TransactionsBottomSheet) -> Unit) {
  Column(Modifier.padding(vertical = 8.dp)) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
      // The dropdown takes all width left over, so the width of the filter button sliding in or
      // out shrinks or grows the dropdown.
      TimeRangeDropdown(item.selectedRange, item.timeRanges, item.onTimeRangeSelected, Modifier.weight(1.0f))
      // The filter button slides in from the end while its slot expands, and reverses on exit.
      AnimatedVisibility(
        visible = item.showFilterButton,
        enter = slideInHorizontally { it } + expandHorizontally(expandFrom = Alignment.End),
        exit = slideOutHorizontally { it } + shrinkHorizontally(shrinkTowards = Alignment.End),
      ) {
        FilterButton(item, showBottomSheet)
      }
    }
    VerticalSpacer(8.dp)
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
      Spacer(Modifier.weight(1.0f))
      // The secondary action button is right-aligned on its own line below the dropdown row.
      drawButtonData(item.actionButton, variant = Variant.Secondary)
    }
  }
}

@Composable
fun RowScope.FilterButton(item: ListItem.Filters, showBottomSheet: (TransactionsBottomSheet) -> Unit) {
  Box(Modifier.size(44.dp).animateContentSize()) {
    // The click first notifies the item's callback and then asks the screen to open the filter
    // sheet.
    IconButton(
      onClick = {
        item.onFilterButtonClicked()
        showBottomSheet(TransactionsBottomSheet.Filter)
      },
      modifier = Modifier.size(44.dp),
    ) {
      Icon(painter = painterResource(R.drawable.ic_filter), contentDescription = null)
    }
    // A small dot in the top-end corner fades and scales in while a filter is applied.
    androidx.compose.animation.AnimatedVisibility(
      visible = item.isFilterApplied,
      modifier = Modifier.align(Alignment.TopEnd),
      enter = fadeIn() + scaleIn(),
      exit = fadeOut() + scaleOut(),
      label = "filter applied",
    ) {
      Box(Modifier.size(8.dp).background(MaterialTheme.colors.text, CircleShape))
    }
  }
}

@Composable
fun FilterHeader(onClose: () -> Unit) {
  Row(
    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(
      text = stringResource(R.string.filter),
      modifier = Modifier.weight(1.0f),
      color = MaterialTheme.colors.text,
      style = AppTypography.headlineMedium,
    )
    // The close button only calls `onClose`. In `FilterScreen` this is `dismissModal`, which hides
    // the sheet without applying any changes.
    IconButton(
      onClick = onClose,
      modifier = Modifier.size(44.dp).padding(top = 8.dp, end = 12.dp),
    ) {
      Icon(Icons.Default.Close, contentDescription = null)
    }
  }
}

@Composable
fun FilterScreen(filterScreenState: FilterScreenState, dismissModal: () -> Unit) {
  Box {
    Column(
      Modifier
        .fillMaxSize()
        .background(MaterialTheme.colors.surface)
        .padding(top = 24.dp),
    ) {
      FilterHeader(dismissModal)
      VerticalSpacer(14.dp)
      // Which location groups are expanded is local to the sheet and keyed by group name. Two
      // groups with the same name would therefore expand together.
      val (expandedGroups, setExpandedGroups) = remember { mutableStateOf(emptySet<String>()) }
      // The list takes the height left above the apply button. `imePadding` keeps its content
      // clear of the on-screen keyboard.
      LazyColumn(Modifier.fillMaxWidth().weight(1.0f).imePadding().animateContentSize()) {
        val locationFilter = filterScreenState.locationFilter
        if (locationFilter != null) {
          // Toggling removes the name from the set if present and adds it otherwise. Each toggle
          // creates a new set, so the list recomposes with the rows added or removed.
          val toggleGroup: (String) -> Unit = { name ->
            if (name in expandedGroups) {
              setExpandedGroups(expandedGroups - name)
            } else {
              setExpandedGroups(expandedGroups + name)
            }
          }
          item(key = "LocationFilterHeader") { LocationFilterHeader(locationFilter) }
          for (group in locationFilter.groups) {
            val expanded = expandedGroups.contains(group.name)
            // Group names and location keys are used as lazy keys in the same list, together with
            // the fixed header key, so they must all differ from each other. A duplicate makes
            // `LazyColumn` throw.
            item(key = group.name, contentType = "locationGroup") {
              LocationGroupItem(toggleGroup, group, expanded)
            }
            if (expanded) {
              for (location in group.locations) {
                // Location rows are emitted only for expanded groups, so a collapsed group
                // contributes just its header row.
                item(key = location.location.locationKey, contentType = "locationRow") { LocationRow(location) }
              }
            }
          }
        }
      }
      Column(
        Modifier
          .fillMaxWidth()
          .background(MaterialTheme.colors.background),
      ) {
        Divider()
        // Apply calls `onApply` before hiding the sheet, so the new filter is handed to the state
        // owner even though the sheet is still animating away.
        drawButtonData(
          ActionButtonData(filterScreenState.applyLabel, onClick = {
            filterScreenState.onApply()
            dismissModal()
          }),
          Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp),
        )
      }
    }
  }
}

@Composable
fun SearchField(
  searchState: SearchState,
  keyboardController: SoftwareKeyboardController?,
  focusManager: FocusManager,
  focusRequester: FocusRequester,
  onFocusChange: (FocusState) -> Unit,
) {
  Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
    val textStyle = AppTypography.bodySmall
    // The cursor uses the default Material text field cursor colour for the non-error state,
    // because `BasicTextField` has no colours of its own.
    val cursorColor = TextFieldDefaults.textFieldColors().cursorColor(isError = false).value
    // Every IME action, not just Search, hides the keyboard and clears focus. The query is already
    // pushed on each keystroke through `onQueryChange`.
    val onKeyboardAction: KeyboardActionScope.() -> Unit = {
      keyboardController?.hide()
      focusManager.clearFocus()
    }
    BasicTextField(
      value = searchState.query,
      onValueChange = { searchState.onQueryChange(it) },
      modifier = Modifier
        .fillMaxWidth()
        .focusRequester(focusRequester)
        .onFocusChanged { onFocusChange(it) },
      textStyle = textStyle.copy(color = MaterialTheme.colors.text),
      keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
      keyboardActions = KeyboardActions(
        onDone = onKeyboardAction,
        onGo = onKeyboardAction,
        onNext = onKeyboardAction,
        onPrevious = onKeyboardAction,
        onSearch = onKeyboardAction,
        onSend = onKeyboardAction,
      ),
      singleLine = true,
      cursorBrush = SolidColor(cursorColor),
    )
    // The hint is overlaid in the same start-aligned `Box` and shows only while the query is
    // empty.
    if (searchState.query.isEmpty()) {
      Text(
        text = stringResource(R.string.search_renter_name),
        color = MaterialTheme.colors.textPlaceholder,
        style = textStyle,
      )
    }
    // A constant key runs this effect once when the field enters composition, so the field takes
    // focus as soon as it appears.
    LaunchedEffect("") { focusRequester.requestFocus() }
  }
}

/*
 * Composable UI for the inbox management tab. It shows a section row chosen by mode, a keyed lazy
 * list of tab items that jumps back to the top when new items arrive while the user is already at
 * the top, and a search top bar whose field takes focus as soon as it appears. State objects such
 * as InboxSectionState, InboxTopBarState and a list of TabItemData flow down into the composables,
 * and user actions go back up through the lambdas stored in them, such as onQueryChange and
 * cancelButton.onClick. Fixed sample instances at the end fill every constructor with literal
 * values and empty lambdas.
 */
package com.gardarel.chat.mgmttab

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.gardarel.appresources.CheckboxState
import com.gardarel.appresources.material3.helpers.HorizontalSpacer
import com.gardarel.chat.R
import components.ActionButtonData
import components.Avatar
import shapes.RoundedShape
import theme.bodyTextStyle
import theme.iconTint
import theme.primaryText
import theme.unfocusedBorder

@Composable
fun RenderMgmtTabContent(
  sectionState: InboxSectionState,
) {

  // animateContentSize animates the box height when the mode changes, for example from None (zero
  // height) to the filter row.
  Box(Modifier.fillMaxWidth().animateContentSize()) {
    when (sectionState.mode) {
      // Nothing is drawn here, so the box collapses to zero height.
      InboxSectionState.Mode.None -> {
      }

      InboxSectionState.Mode.Filters -> {
        InboxFilterRow(sectionState.filters)
      }

      InboxSectionState.Mode.SelectAll -> {
        SelectAllRow(sectionState.selectAll)
      }
    }
  }
}

@Composable
fun ScreenItemsList(
  screenItems: List<TabItemData>,
  lazyListState: LazyListState,
  isSelectionMode: Boolean,
) {
  // Whether the list was at the top before the items changed; if so, it is kept at the top.
  val isFirstItemVisibleBeforeUpdate =
    remember(screenItems.map { it.id }) { lazyListState.firstVisibleItemIndex == 0 }
  LazyColumn(
    state = lazyListState,
  ) {
    // Items are keyed by id, so each id must be unique in the list. With keys, the list keeps its
    // scroll position on the same item when items are inserted above it.
    items(
      items = screenItems,
      key = { item -> item.id }
    ) { item ->
      InboxTabItem(item, isSelectionMode)
    }
  }

  // This runs on first composition and whenever the first item's id changes. For example, if a new
  // id 11 is inserted above id 1, the list would keep showing id 1 at index 1. The flag was
  // captured as true while index 0 was still visible, so this scrolls up to reveal id 11.
  LaunchedEffect(screenItems.firstOrNull()?.id) {
    if (isFirstItemVisibleBeforeUpdate) {
      lazyListState.scrollToItem(0)
    }
  }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun searchAppBar(
  topBarState: InboxTopBarState,
  scrollBehavior: TopAppBarScrollBehavior,
) {
  val search = topBarState.search
  // The cancel action is delegated entirely to the state's button. The insets keep a 12dp left
  // offset and drop any top inset.
  TopAppBar(
    title = {
      SearchQueryInput(search)
    },
    actions = {
      TextButton(onClick = search.cancelButton.onClick) {
        Text(text = search.cancelButton.label)
      }
    },
    windowInsets = WindowInsets(left = 12.dp, top = 0.dp, right = 0.dp),
    colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface),
    scrollBehavior = scrollBehavior,
  )
}

@Composable
fun SearchQueryInput(search: InboxTopBarState.Search) {
  val focusManager = LocalFocusManager.current
  // The pair holds focus as a value plus its setter. onFocusChanged writes to it, and it drives
  // the animated border colour.
  val (isFocused, onFocusedChange) = remember { mutableStateOf(false) }
  val borderColor by animateColorAsState(
    targetValue =
      if (isFocused) {
        MaterialTheme.colorScheme.primary
      } else {
        MaterialTheme.colorScheme.unfocusedBorder
      },
  )
  // One requester is shared by the row click, the text field, ClearQueryButton and the entry
  // effect. It only works once the field's focusRequester modifier is attached, which is done by
  // the time effects run.
  val focusRequester = remember { FocusRequester() }

  val searchBarModifier =
    Modifier
      .fillMaxWidth()
      .clip(RoundedShape)
      .border(1.dp, borderColor, RoundedShape)
      .clickable {
        // Tapping anywhere in the bordered row, including the icon and padding, moves focus into
        // the text field.
        focusRequester.requestFocus()
      }
      .padding(horizontal = 12.dp, vertical = 8.dp)
  Row(searchBarModifier, verticalAlignment = Alignment.CenterVertically) {
    Icon(
      painter = painterResource(R.drawable.vc_search),
      contentDescription = null,
      modifier = Modifier.size(24.dp),
      tint = MaterialTheme.colorScheme.iconTint,
    )
    HorizontalSpacer(8.dp)
    val keyboardController = LocalSoftwareKeyboardController.current
    // The field is controlled: it shows search.query and only forwards edits, so the text changes
    // only when the state holder updates query. Any IME action, such as the Search key, hides the
    // keyboard and clears focus, which turns isFocused false and fades the border back.
    BasicTextField(
      value = search.query,
      textStyle = bodyTextStyle.copy(color = MaterialTheme.colorScheme.primaryText),
      cursorBrush = SolidColor(OutlinedTextFieldDefaults.colors().cursorColor),
      keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
      keyboardActions = KeyboardActions(
        onAny = {
          keyboardController?.hide()
          focusManager.clearFocus()
        },
      ),
      modifier =
        Modifier.weight(1f)
          .onFocusChanged { onFocusedChange(it.isFocused) }
          .focusRequester(focusRequester),
      onValueChange = { search.onQueryChange(it) },
      singleLine = true,
    )
    ClearQueryButton(search, focusRequester)

    // The key is constant, so this runs once when the search bar enters composition, not on later
    // recompositions.
    LaunchedEffect(key1 = "") {
      focusRequester.requestFocus()
    }
  }
}

// Sample states covering the variants of the inbox screen.
private val sampleTopBarState = InboxTopBarState(
  InboxTopBarState.Mode.Search,
  InboxTopBarState.Default(
    ActionButtonData("Search", iconRes = R.drawable.vc_search, onClick = {}),
    listOf(
      ActionButtonData("Select messages", iconRes = R.drawable.vc_select_checked, onClick = {}),
      ActionButtonData("View archived messages", iconRes = R.drawable.vc_archive, onClick = {}),
    ),
    {},
  ),
  InboxTopBarState.Search(
    "stor",
    ActionButtonData("Cancel", iconRes = null, onClick = {}),
    {},
    {},
  ),
  InboxTopBarState.Archived("Archived", {}),
)

/**
 * In Filters mode, RenderMgmtTabContent shows the filter row. The SelectAll part holds a Mixed
 * checkbox state for the other mode.
 */
private val sampleSectionState = InboxSectionState(
  InboxSectionState.Mode.Filters,
  InboxSectionState.Filters(
    3,
    listOf(
      InboxSectionState.Filter("Unread", {}, true),
      InboxSectionState.Filter("Active reservation", {}, false),
    ),
    {},
  ),
  InboxSectionState.SelectAll(CheckboxState.Mixed, "Select all", {}, {}),
)

private val sampleInfoCard = InfoCardData(
  true,
  ActionButtonData("Read", iconRes = R.drawable.vc_read_message, onClick = {}),
  ActionButtonData("Archive", iconRes = R.drawable.vc_archive, onClick = {}),
)

/**
 * This is the base conversation with id 1. Every other sample row is a copy of it that changes a
 * few fields.
 */
private val sampleRow = TabItemData.Conversation(
  1,
  Avatar.Default,
  false,
  null,
  "Jordan P.",
  "2:30 PM",
  null,
  "Just a normal message row",
  false,
  false,
  false,
  TabItemData.Status.Default,
  true,
  true,
  false,
  false,
  "Sample Plaza",
  "100 Example Way, Springfield, ST 00000",
  {},
  {},
  {},
  {},
  {},
)

/**
 * Each copy sets its own id so the ids stay unique, because ScreenItemsList uses id as the lazy
 * list key. Reusing id 1 would give a duplicate key.
 */
private val sampleItems =
  listOf(
    sampleRow,
    sampleRow.copy(
      id = 10,
      isUnread = false,
      draft = null,
      message = "This should be hidden and draft should be visible here",
    ),
    sampleRow.copy(
      id = 2,
      isUnread = true,
      message = "This message is unread",
      listingName = null,
      listingAddress = null,
    ),
    sampleRow.copy(
      id = 5,
      isUnread = true,
      message = "This user is Trusted Rep",
      isRepresentative = true,
    ),
    sampleRow.copy(
      id = 3,
      isUnread = false,
      annotation = ConversationAnnotation.INQUIRY,
      message = "This message is inquiry",
    ),
    sampleRow.copy(id = 4, message = "This user is typing right now", isTyping = true),
    sampleRow.copy(id = 6, message = "This is from deactivated user", isDeactivated = true),
  )

private val sampleArchiveEvents = ArchiveEvents(true, {}, {})

/**
 * This combines the top bar, section, info card, archive and item samples into one screen state.
 */
private val sampleScreenState = InboxScreenState(
  false,
  sampleTopBarState,
  sampleSectionState,
  sampleInfoCard,
  sampleArchiveEvents,
  sampleItems,
  {},
)

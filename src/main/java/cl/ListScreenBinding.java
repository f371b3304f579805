package cl;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.utils.ui.LoadingView;

import n7.BindingRoot;

/**
 * Holds the views of one list screen, including nested bindings for the empty-state card and the
 * retry area.
 */
public final class ListScreenBinding implements BindingRoot {
  public final ConstraintLayout rootLayout;

  public final AppCompatButton actionButton;

  public final ComposeView composeBanner;

  public final ComposeView composeFooter;

  public final ComposeView composeHeader;

  public final ComposeView composeOverlay;

  public final AppCompatImageView closeIcon;

  public final LinearLayoutCompat bottomBar;

  public final EpoxyRecyclerView listRecycler;

  public final EpoxyRecyclerView gridRecycler;

  public final EpoxyRecyclerView recyclerView;

  public final ListingItemBinding emptyStateBinding;

  public final Group emptyGroup;

  public final LoadingView loadingView;

  public final PairLayoutBinding retryBinding;

  public final AppCompatEditText searchField;

  public final LinearLayoutCompat sortContainer;

  public final AppCompatImageView filterIcon;

  public final TextView messageText;

  public final Toolbar toolbar;

  /**
   * Parameter order differs from field order. Several parameters share a type: three
   * EpoxyRecyclerViews, four ComposeViews, two AppCompatImageViews and two LinearLayoutCompats. A
   * swapped argument therefore still compiles, so callers must follow this signature exactly.
   */
  public ListScreenBinding(final ConstraintLayout rootLayout,
      final LinearLayoutCompat bottomBar, final AppCompatImageView closeIcon,
      final Toolbar toolbar, final ComposeView composeBanner,
      final Group emptyGroup, final ComposeView composeFooter,
      final AppCompatEditText searchField, final LinearLayoutCompat sortContainer,
      final AppCompatImageView filterIcon, final ListingItemBinding emptyStateBinding,
      final LoadingView loadingView, final EpoxyRecyclerView listRecycler,
      final PairLayoutBinding retryBinding, final EpoxyRecyclerView gridRecycler,
      final EpoxyRecyclerView recyclerView, final AppCompatButton actionButton,
      final ComposeView composeHeader, final TextView messageText,
      final ComposeView composeOverlay) {
    // Fields are stored as given; nothing here checks for null.
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.composeBanner = composeBanner;
    this.composeFooter = composeFooter;
    this.composeHeader = composeHeader;
    this.composeOverlay = composeOverlay;
    this.closeIcon = closeIcon;
    this.bottomBar = bottomBar;
    this.listRecycler = listRecycler;
    this.gridRecycler = gridRecycler;
    this.recyclerView = recyclerView;
    this.emptyStateBinding = emptyStateBinding;
    this.emptyGroup = emptyGroup;
    this.loadingView = loadingView;
    this.retryBinding = retryBinding;
    this.searchField = searchField;
    this.sortContainer = sortContainer;
    this.filterIcon = filterIcon;
    this.messageText = messageText;
    this.toolbar = toolbar;
  }

  /**
   * Returns the outer ConstraintLayout, not the root of either nested binding.
   */
  @Override
  public final View getRoot() {
    return rootLayout;
  }
}

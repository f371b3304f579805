/*
 * Plain view holder for a large screen layout. The constructor receives every view already
 * resolved and nests two sub-bindings, one for a listing card and one for a two-layout block.
 * getRoot exposes the ConstraintLayout as the top of the tree.
 */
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

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the chat screen, including nested bindings for the listing card and the
 * profanity notice.
 */
public final class ListScreenBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatButton sendButton;

  public final ComposeView disintermediationWarningComposeView;

  public final ComposeView hostPreapprovalComposeView;

  public final ComposeView stickyHeaderComposeView;

  public final ComposeView typingIndicatorComposeView;

  public final AppCompatImageView btnAttach;

  public final LinearLayoutCompat adminBadge;

  public final EpoxyRecyclerView messagesList;

  public final EpoxyRecyclerView selectedListingRecyclerView;

  public final EpoxyRecyclerView selectedPhotosRecyclerView;

  /**
   * Nested binding with its own getRoot. Its views come from ListingItemBinding, not from fields
   * of this class.
   */
  public final ListingItemBinding listingCard;

  /**
   * A ConstraintLayout Group applies visibility changes to all the views it references, so hiding
   * it hides the whole footer at once.
   */
  public final Group footerGroup;

  public final LoadingView loadingView;

  /**
   * Nested PairLayoutBinding whose root and content layouts are reached through this field.
   */
  public final PairLayoutBinding profanity;

  public final AppCompatEditText input;

  public final LinearLayoutCompat inputBox;

  public final AppCompatImageView inputOverlay;

  public final TextView toolbarTitle;

  public final Toolbar chatToolbar;

  /**
   * After rootLayout, the parameters come in alphabetical order, not in field order. Several
   * parameters share a type: four ComposeViews, three EpoxyRecyclerViews, two LinearLayoutCompats
   * and two AppCompatImageViews. A caller that swaps two of them still compiles but binds the
   * wrong views, so the argument order must match this list exactly.
   */
  public ListScreenBinding(final ConstraintLayout rootLayout,
      final LinearLayoutCompat adminBadge, final AppCompatImageView btnAttach,
      final Toolbar chatToolbar, final ComposeView disintermediationWarningComposeView,
      final Group footerGroup, final ComposeView hostPreapprovalComposeView,
      final AppCompatEditText input, final LinearLayoutCompat inputBox,
      final AppCompatImageView inputOverlay, final ListingItemBinding listingCard,
      final LoadingView loadingView, final EpoxyRecyclerView messagesList,
      final PairLayoutBinding profanity, final EpoxyRecyclerView selectedListingRecyclerView,
      final EpoxyRecyclerView selectedPhotosRecyclerView, final AppCompatButton sendButton,
      final ComposeView stickyHeaderComposeView, final TextView toolbarTitle,
      final ComposeView typingIndicatorComposeView) {
    this.rootLayout = rootLayout;
    this.sendButton = sendButton;
    this.disintermediationWarningComposeView = disintermediationWarningComposeView;
    this.hostPreapprovalComposeView = hostPreapprovalComposeView;
    this.stickyHeaderComposeView = stickyHeaderComposeView;
    this.typingIndicatorComposeView = typingIndicatorComposeView;
    this.btnAttach = btnAttach;
    this.adminBadge = adminBadge;
    this.messagesList = messagesList;
    this.selectedListingRecyclerView = selectedListingRecyclerView;
    this.selectedPhotosRecyclerView = selectedPhotosRecyclerView;
    this.listingCard = listingCard;
    this.footerGroup = footerGroup;
    this.loadingView = loadingView;
    this.profanity = profanity;
    this.input = input;
    this.inputBox = inputBox;
    this.inputOverlay = inputOverlay;
    this.toolbarTitle = toolbarTitle;
    this.chatToolbar = chatToolbar;
  }

  /**
   * Returns the ConstraintLayout passed first to the constructor.
   */
  @Override
  public final View getRoot() {
    return rootLayout;
  }
}

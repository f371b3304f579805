/*
 * Binds the ConstraintLayout-rooted fragment_chat_dialog view tree to fifteen typed fields. Two of
 * these fields, listingCardContainer and profanityContainer, are not views but bindings of nested
 * layouts. They are built by handing the container view found by ID to that class's own bind, so
 * their children are resolved there rather than here. inflate leads to bind, which checks IDs in
 * field order and throws on the first one absent. All fields are final, so one binding serves
 * exactly one view tree.
 */
package com.gardarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.chat.R;
import com.gardarel.utils.ui.LoadingView;

public final class FragmentChatDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.btn_attach; the field name is the camel-case form of that ID.
   */
  @NonNull
  public final AppCompatImageView btnAttach;

  @NonNull
  public final Toolbar chatToolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final View footerBackground;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final LinearLayoutCompat inputBox;

  @NonNull
  public final AppCompatImageView inputOverlay;

  /**
   * Holds the ListingCardItemBinding made from the view with ID listingCardContainer, so that
   * view's children are reached through this object.
   */
  @NonNull
  public final ListingCardItemBinding listingCardContainer;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final EpoxyRecyclerView messagesList;

  /**
   * Holds the ProfaneMessageReminderBinding made from the view with ID profanityContainer, not the
   * container view itself.
   */
  @NonNull
  public final ProfaneMessageReminderBinding profanityContainer;

  @NonNull
  public final EpoxyRecyclerView selectedListingRecyclerView;

  @NonNull
  public final EpoxyRecyclerView selectedPhotosRecyclerView;

  @NonNull
  public final AppCompatButton sendButton;

  /**
   * Takes the two nested bindings in place of their container views. It is private, so only bind,
   * after all lookups succeed, constructs it.
   */
  private FragmentChatDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnAttach, @NonNull Toolbar chatToolbar, @NonNull View divider,
      @NonNull View footerBackground, @NonNull Guideline horizontalGuideline,
      @NonNull AppCompatEditText input, @NonNull LinearLayoutCompat inputBox,
      @NonNull AppCompatImageView inputOverlay,
      @NonNull ListingCardItemBinding listingCardContainer, @NonNull LoadingView loadingView,
      @NonNull EpoxyRecyclerView messagesList,
      @NonNull ProfaneMessageReminderBinding profanityContainer,
      @NonNull EpoxyRecyclerView selectedListingRecyclerView,
      @NonNull EpoxyRecyclerView selectedPhotosRecyclerView, @NonNull AppCompatButton sendButton) {
    this.rootView = rootView;
    this.btnAttach = btnAttach;
    this.chatToolbar = chatToolbar;
    this.divider = divider;
    this.footerBackground = footerBackground;
    this.horizontalGuideline = horizontalGuideline;
    this.input = input;
    this.inputBox = inputBox;
    this.inputOverlay = inputOverlay;
    this.listingCardContainer = listingCardContainer;
    this.loadingView = loadingView;
    this.messagesList = messagesList;
    this.profanityContainer = profanityContainer;
    this.selectedListingRecyclerView = selectedListingRecyclerView;
    this.selectedPhotosRecyclerView = selectedPhotosRecyclerView;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_chat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each ID in field order under rootView and leaves the labeled block on the first
   * lookup that returns null, with id naming that view.
   */
  @NonNull
  public static FragmentChatDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The only normal exit is the return at the end. Falling through means a required view was
    // missing.
    missingId: {
      id = R.id.btn_attach;
      AppCompatImageView btnAttach = ViewBindings.findChildViewById(rootView, id);
      if (btnAttach == null) {
        break missingId;
      }

      id = R.id.chatToolbar;
      Toolbar chatToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chatToolbar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footerBackground;
      View footerBackground = ViewBindings.findChildViewById(rootView, id);
      if (footerBackground == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.input;
      AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputBox;
      LinearLayoutCompat inputBox = ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      id = R.id.inputOverlay;
      AppCompatImageView inputOverlay = ViewBindings.findChildViewById(rootView, id);
      if (inputOverlay == null) {
        break missingId;
      }

      id = R.id.listingCardContainer;
      // Looked up as a plain View because only the nested binding needs its concrete layout.
      View listingCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingCardContainer == null) {
        break missingId;
      }
      // Runs as soon as the container is found and before later IDs such as loadingView are
      // checked. So a nested binding is created even when a later lookup then fails.
      ListingCardItemBinding binding__listingCardContainer = ListingCardItemBinding.bind(listingCardContainer);

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.messagesList;
      EpoxyRecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.profanityContainer;
      // Fetched as a plain View, like listingCardContainer, and handed straight to the nested
      // binding below.
      View profanityContainer = ViewBindings.findChildViewById(rootView, id);
      if (profanityContainer == null) {
        break missingId;
      }
      // Also built before the remaining lookups. Its own children are resolved inside
      // ProfaneMessageReminderBinding.bind.
      ProfaneMessageReminderBinding binding__profanityContainer = ProfaneMessageReminderBinding.bind(profanityContainer);

      id = R.id.selectedListingRecyclerView;
      EpoxyRecyclerView selectedListingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectedListingRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectedPhotosRecyclerView;
      EpoxyRecyclerView selectedPhotosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectedPhotosRecyclerView == null) {
        break missingId;
      }

      id = R.id.sendButton;
      AppCompatButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Passes the nested binding objects rather than the two container views. The root cast fails
      // with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentChatDialogBinding((ConstraintLayout) rootView, btnAttach, chatToolbar,
          divider, footerBackground, horizontalGuideline, input, inputBox, inputOverlay,
          binding__listingCardContainer, loadingView, messagesList, binding__profanityContainer,
          selectedListingRecyclerView, selectedPhotosRecyclerView, sendButton);
    }
    // If only sendButton is missing, all fourteen earlier lookups succeed, id is R.id.sendButton,
    // and getResourceName puts its package-qualified name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

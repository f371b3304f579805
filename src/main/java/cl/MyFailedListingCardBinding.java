/*
 * Binds a listing card row that also has a retry icon and a failure note. The static bind treats
 * the given view as the ConstraintLayout root, finds each child by id, and binds the nested
 * listing card through ListingItemBinding. The constructor is private, so bind is the only way to
 * build one.
 */
package cl;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.gardarel.js.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/** Holds the views of a listing card row in the chat: the card itself and its loading ring. */
public final class MyFailedListingCardBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;
  public final ListingItemBinding listingCardContainer;
  public final CircularProgressIndicator progressRing;
  public final AppCompatImageView retryIcon;
  public final MaterialTextView tvFailureAck;

  private MyFailedListingCardBinding(final ConstraintLayout rootLayout, final ListingItemBinding listingCardContainer, final CircularProgressIndicator progressRing, final AppCompatImageView retryIcon, final MaterialTextView tvFailureAck) {
    this.rootLayout = rootLayout;
    this.listingCardContainer = listingCardContainer;
    this.progressRing = progressRing;
    this.retryIcon = retryIcon;
    this.tvFailureAck = tvFailureAck;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static MyFailedListingCardBinding bind(final View view) {
    // The cast throws ClassCastException if the view is not a ConstraintLayout. findViewById
    // returns null for an id the layout lacks, and for progressRing, retryIcon and tvFailureAck
    // that null is kept in the field.
    return new MyFailedListingCardBinding((ConstraintLayout) view, ListingItemBinding.bind(view.findViewById(R.id.listingCardContainer)), view.findViewById(R.id.progressRing), view.findViewById(R.id.retryIcon), view.findViewById(R.id.tvFailureAck));
  }
}

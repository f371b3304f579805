/*
 * Binds a listing card row made of a nested listing card and a progress ring. The static bind
 * casts the given view to the ConstraintLayout root and finds the children by id. The constructor
 * is private, so bind is the only entry point.
 */
package cl;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.gardarel.js.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** Holds the views of a listing card row in the chat: the card itself and its loading ring. */
public final class OtherListingCardBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;
  public final ListingItemBinding listingCard;
  public final CircularProgressIndicator progressRing;

  private OtherListingCardBinding(final ConstraintLayout rootLayout, final ListingItemBinding listingCard, final CircularProgressIndicator progressRing) {
    this.rootLayout = rootLayout;
    this.listingCard = listingCard;
    this.progressRing = progressRing;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static OtherListingCardBinding bind(final View view) {
    // This row looks up R.id.listingCard, while the My card bindings use
    // R.id.listingCardContainer, so each layout must carry the id its binding asks for.
    return new OtherListingCardBinding((ConstraintLayout) view, ListingItemBinding.bind(view.findViewById(R.id.listingCard)), view.findViewById(R.id.progressRing));
  }
}

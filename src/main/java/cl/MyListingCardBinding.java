/*
 * Binds a listing card row made of a nested listing card and a progress ring. The static bind
 * treats the given view as the ConstraintLayout root and finds the children by id. The private
 * constructor leaves bind as the only way to build one.
 */
package cl;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.gardarel.js.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** Holds the views of a listing card row in the chat: the card itself and its loading ring. */
public final class MyListingCardBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;
  public final ListingItemBinding listingCardContainer;
  public final CircularProgressIndicator progressRing;

  private MyListingCardBinding(final ConstraintLayout rootLayout, final ListingItemBinding listingCardContainer, final CircularProgressIndicator progressRing) {
    this.rootLayout = rootLayout;
    this.listingCardContainer = listingCardContainer;
    this.progressRing = progressRing;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static MyListingCardBinding bind(final View view) {
    // The view must itself be a ConstraintLayout or the cast throws; the container found under
    // listingCardContainer is bound again through ListingItemBinding.
    return new MyListingCardBinding((ConstraintLayout) view, ListingItemBinding.bind(view.findViewById(R.id.listingCardContainer)), view.findViewById(R.id.progressRing));
  }
}

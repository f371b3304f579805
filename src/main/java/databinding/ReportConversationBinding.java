/*
 * Holds direct references to the report screen's root, submit button, progress ring, list and
 * toolbar, so callers reach these views without looking them up by id.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** Holds the views of the report screen, looked up by LordeLinFragment. */
public final class ReportConversationBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;
  public final MaterialButton submitButton;
  public final CircularProgressIndicator progressRing;
  public final EpoxyRecyclerView recyclerView;
  public final Toolbar toolbar;

  /**
   * Takes every view ready-made and only stores it; nothing here inflates a layout or checks for
   * null.
   */
  public ReportConversationBinding(final ConstraintLayout rootLayout, final MaterialButton submitButton,
      final CircularProgressIndicator progressRing, final EpoxyRecyclerView recyclerView, final Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.progressRing = progressRing;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the ConstraintLayout passed in as rootLayout, the outermost view that ViewBinding
   * expects getRoot to give a screen to attach.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}

/*
 * Holds the views of an avatar layout that has no bound variables, so each binding pass only
 * clears a pending flag. The public constructor collects the views through mapBindings and the id
 * table, hands them to AvatarBindingBase, tags the root with this binding and schedules a first
 * pass; invalidateAll schedules another pass the same way.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardarel.js.R;
import com.gardarel.utils.ui.avatar.AvatarView;

public final class AvatarBinding extends AvatarBindingBase {

  /**
   * Maps each child view id to its slot in the seven-slot bindings array; slot 0 is left for the
   * root ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    final SparseIntArray viewIndexViews = new SparseIntArray();
    viewIndexViews.put(R.id.avatarViewContainer, 1);
    viewIndexViews.put(R.id.avatarView, 2);
    viewIndexViews.put(R.id.topHostBadgeComposeView, 3);
    viewIndexViews.put(R.id.progressBar, 4);
    viewIndexViews.put(R.id.tvFullName, 5);
    viewIndexViews.put(R.id.tvEmail, 6);
    sViewsWithIds = viewIndexViews;
  }

  public long mDirtyFlags;

  public AvatarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private AvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 holds tvFullName and slot 6 holds tvEmail, so slot 6 goes first to match the base
    // constructor's email-then-full-name order.
    super(bindingComponent, root, (AvatarView) bindings[2], (ProgressBar) bindings[4],
        (ComposeView) bindings[3], (TextView) bindings[6], (TextView) bindings[5]);
    this.mDirtyFlags = -1L;

    ((ConstraintLayout) bindings[0]).setTag((Object) null);
    root.setTag(R.id.dataBinding, (Object) this);
    synchronized (this) {
      // Any non-zero value makes hasPendingBindings report true until executeBindings clears it.
      this.mDirtyFlags = 1L;
    }
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * The layout has no variables.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}

/*
 * Binds a layout whose only child is an EpoxyRecyclerView and which has no variables. The
 * constructor fills a two-slot bindings array and passes slot 1 to EpoxyRecyclerBindingBase. It
 * then tags the root with this binding and schedules a pass that only clears the dirty flag.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.js.R;

public final class EpoxyRecyclerBinding extends EpoxyRecyclerBindingBase {

  public static final SparseIntArray sViewsWithIds;

  static {
    final SparseIntArray viewIndexViews = new SparseIntArray();
    viewIndexViews.put(R.id.epoxyRecyclerView, 1);
    sViewsWithIds = viewIndexViews;
  }

  /**
   * After the constructor, the flag holds either 2 for pending or 0 for bound.
   */
  public long mDirtyFlags;

  /**
   * Does nothing here; the base declares it abstract, so this satisfies it without touching the
   * list.
   */
  @Override
  public final void refreshList() {
  }

  public EpoxyRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private EpoxyRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (EpoxyRecyclerView) bindings[1]);
    this.mDirtyFlags = -1L;

    ((ConstraintLayout) bindings[0]).setTag((Object) null);
    root.setTag(R.id.dataBinding, (Object) this);
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    // No view depends on data, so the pass only marks the binding as up to date.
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
      this.mDirtyFlags = 2L;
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

package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextSwitcher;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.lifecycle.q0_2;

import app.listing.di.EstimationCalculatorViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardarel.js.R.AppIds;

import t5.DataBindingComponent;
import t5.InverseBindingListener;
import t5.ViewDataBinding;
import u5.TextViewBindingAdapter;

/**
 * Dirty bits: 1 phoneHint, 2 priceHint, 4 new view model, 8 set only by the constructor.
 */
public final class ItemFormBinding extends ProfileFormBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final InverseBindingListener mboundView1androidTextAttrChanged;
    public final InverseBindingListener mboundView2androidTextAttrChanged;

    /**
     * Pushes only the values whose bits are set, then the constructor-only work under bit 8.
     */
    @Override
    public final void d() {
        long j;
        // Take and clear the flags under the lock, so a change marked during this pass is kept for
        // the next one.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EstimationCalculatorViewModel estimationCalculatorViewModel = this.mViewModel;
        String priceHintValue = null;
        String phoneHintValue;
        // 15 is all four bits; with none set both values stay null.
        if ((15L & j) != 0L) {
            // 13 = 8 + 4 + 1, so phoneHint is re-read on the first pass, on a new view model, or
            // when it changes.
            if ((j & 13L) != 0L) {
                q0_2<String> phoneHint;
                if (estimationCalculatorViewModel != null) {
                    phoneHint = estimationCalculatorViewModel.phoneHint;
                } else {
                    phoneHint = null;
                }
                m(0, phoneHint);
                if (phoneHint != null) {
                    phoneHintValue = phoneHint.d();
                } else {
                    phoneHintValue = null;
                }
            } else {
                phoneHintValue = null;
            }
            // 14 = 8 + 4 + 2, the same rule for priceHint.
            if ((j & 14L) != 0L) {
                q0_2<String> priceHint;
                if (estimationCalculatorViewModel != null) {
                    priceHint = estimationCalculatorViewModel.priceHint;
                } else {
                    priceHint = null;
                }
                m(1, priceHint);
                if (priceHint != null) {
                    priceHintValue = priceHint.d();
                }
            }
        } else {
            phoneHintValue = null;
        }
        if ((14L & j) != 0L) {
            // nameInput shows the priceHint value; a null view model or field shows null.
            TextViewBindingAdapter.b(this.nameInput, priceHintValue);
        }
        // Text listeners are attached only on the constructor's pass.
        if ((8L & j) != 0L) {
            TextViewBindingAdapter.c(this.nameInput, this.mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.c(this.phoneInput, this.mboundView2androidTextAttrChanged);
        }
        if ((j & 13L) != 0L) {
            TextViewBindingAdapter.b(this.phoneInput, phoneHintValue);
        }
    }

    public ItemFormBinding(DataBindingComponent dataBindingComponent, View view) {
        // The casts below use slots 0 to 15, one under the 16 passed here.
        this(dataBindingComponent, view, ViewDataBinding.g(view, 16, sViewsWithIds));
    }

    private ItemFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (ImageView) objArr[3], (MaterialButton) objArr[15], (TextInputEditText) objArr[1], (TextInputEditText) objArr[2], (TextSwitcher) objArr[5], (AppCompatAutoCompleteTextView) objArr[14], (TextInputLayout) objArr[13]);
        // Edits to nameInput go back to priceHint; with no view model or field the edit is
        // dropped.
        this.mboundView1androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public final void a() {
                String text = TextViewBindingAdapter.a(ItemFormBinding.this.nameInput);
                EstimationCalculatorViewModel estimationCalculatorViewModel = ItemFormBinding.this.mViewModel;
                if ((estimationCalculatorViewModel != null ? 1 : 0) != 0) {
                    q0_2<String> priceHint = estimationCalculatorViewModel.priceHint;
                    if ((priceHint == null ? 0 : 1) != 0) {
                        priceHint.l(text);
                    }
                }
            }
        };
        this.mboundView2androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public final void a() {
                String text = TextViewBindingAdapter.a(ItemFormBinding.this.phoneInput);
                EstimationCalculatorViewModel estimationCalculatorViewModel = ItemFormBinding.this.mViewModel;
                if ((estimationCalculatorViewModel != null ? 1 : 0) != 0) {
                    q0_2<String> phoneHint = estimationCalculatorViewModel.phoneHint;
                    if ((phoneHint == null ? 0 : 1) != 0) {
                        phoneHint.l(text);
                    }
                }
            }
        };
        // All bits stay set until construction ends, then narrow to bit 8.
        this.mDirtyFlags = -1L;
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        ((ScrollView) objArr[0]).setTag(null);
        view.setTag(AppIds.dataBinding, this);
        synchronized (this) {
            // Bit 8 makes the first pass read both hints and attach the listeners.
            this.mDirtyFlags = 8L;
        }
        j();
    }

    /**
     * True while any bit waits for the next pass.
     */
    @Override
    public final boolean e() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Slot 0 sets bit 1 and slot 1 sets bit 2; only i2 == 0 counts, and other slots return false.
     */
    @Override
    public final boolean h(int i, int i2, Object obj) {
        boolean changed = false;
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onPriceChanged(i2);
        }
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Bit 4 is in both masks 13 and 14, so both hints are read again.
     */
    @Override
    public final void setViewModel(EstimationCalculatorViewModel estimationCalculatorViewModel) {
        this.mViewModel = estimationCalculatorViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        b(4);
        j();
    }

    public final boolean onPriceChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    static {
        // Values are slots in the constructor's array; slots 3, 5, 13, 14 and 15 are cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppIds.btnClose, 3);
        sViewsWithIds.put(AppIds.header, 4);
        sViewsWithIds.put(AppIds.priceTextSwitcher, 5);
        sViewsWithIds.put(AppIds.tvAYear, 6);
        sViewsWithIds.put(AppIds.guidelineStart, 7);
        sViewsWithIds.put(AppIds.guidelineEnd, 8);
        sViewsWithIds.put(AppIds.imgMultiplier, 9);
        sViewsWithIds.put(AppIds.tilLength, 10);
        sViewsWithIds.put(AppIds.tilWidth, 11);
        sViewsWithIds.put(AppIds.cardView, 12);
        sViewsWithIds.put(AppIds.storageTypeSpinner, 13);
        sViewsWithIds.put(AppIds.storageType, 14);
        sViewsWithIds.put(AppIds.btnListSpace, 15);
    }
}

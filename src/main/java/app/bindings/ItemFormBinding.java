/*
 * Binds two text fields both ways to an EstimationCalculatorViewModel. executeBindings() copies
 * downPaymentPercent into nameInput and repairPercent into phoneInput, and two
 * InverseBindingListeners copy user edits back into the same LiveData. The LiveData sit in
 * observer slots 0 (repairPercent) and 1 (downPaymentPercent). A change marks a dirty bit through
 * onFieldChange(), and the next pass redraws only the matching field. The text watchers that fire
 * the listeners are attached only on a full pass, keyed to bit 8.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextSwitcher;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.listing.di.EstimationCalculatorViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardarel.js.R;

/**
 * Dirty bits: 1 repairPercent, 2 downPaymentPercent, 4 new view model, 8 set only by the constructor.
 */
public final class ItemFormBinding extends ProfileFormBinding {
    /**
     * Maps view ids to indices 3 to 15 of the mapBindings() array; indices 1 and 2 come from
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    /**
     * Fires on nameInput text changes and writes the text to downPaymentPercent.
     */
    public final InverseBindingListener mboundView1androidTextAttrChanged;
    /**
     * Fires on phoneInput text changes and writes the text to repairPercent.
     */
    public final InverseBindingListener mboundView2androidTextAttrChanged;

    @Override
    protected final void executeBindings() {
        long j;
        // Copy-and-clear under the lock keeps bits set during this pass for the next one.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EstimationCalculatorViewModel estimationCalculatorViewModel = this.mViewModel;
        String downPaymentPercentValue = null;
        String repairPercentValue;
        // 15 is all four bits; with none set both values stay null and every output block is
        // skipped.
        if ((15L & j) != 0L) {
            // 13 = 8 + 4 + 1, so repairPercent is re-read on the first pass, on a new view model, or
            // when it changes.
            if ((j & 13L) != 0L) {
                MutableLiveData<String> repairPercent;
                if (estimationCalculatorViewModel != null) {
                    repairPercent = estimationCalculatorViewModel.getRepairPercent();
                } else {
                    repairPercent = null;
                }
                // Slot 0 must match the case onFieldChange() handles inline, which sets bit 1.
                updateLiveDataRegistration(0, repairPercent);
                if (repairPercent != null) {
                    repairPercentValue = repairPercent.getValue();
                } else {
                    repairPercentValue = null;
                }
            } else {
                repairPercentValue = null;
            }
            // 14 = 8 + 4 + 2, the same rule for downPaymentPercent.
            if ((j & 14L) != 0L) {
                MutableLiveData<String> downPaymentPercent;
                if (estimationCalculatorViewModel != null) {
                    downPaymentPercent = estimationCalculatorViewModel.getDownPaymentPercent();
                } else {
                    downPaymentPercent = null;
                }
                // Slot 1 routes through onPriceChanged(), which sets bit 2.
                updateLiveDataRegistration(1, downPaymentPercent);
                if (downPaymentPercent != null) {
                    downPaymentPercentValue = downPaymentPercent.getValue();
                }
            }
        } else {
            repairPercentValue = null;
        }
        // Example: typing in nameInput sets downPaymentPercent and marks bit 2, so j = 2. Then 14
        // & 2 writes the same text back, and 13 & 2 = 0 leaves phoneInput alone. The adapter's
        // setText returns early when the text already matches, so this echo does not rewrite the
        // field.
        if ((14L & j) != 0L) {
            // nameInput shows the downPaymentPercent value; a null view model or field shows null.
            TextViewBindingAdapter.setText(this.nameInput, downPaymentPercentValue);
        }
        // Bit 8 comes only from the constructor and invalidateAll(), so the watchers are installed
        // per full pass, not on each value change.
        if ((8L & j) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.mboundView2androidTextAttrChanged);
        }
        if ((j & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, repairPercentValue);
        }
    }

    /**
     * mapBindings() fills 16 slots: 0 the root ScrollView, 1 and 2 the two inputs, 3 to 15 from
     * sViewsWithIds.
     */
    public ItemFormBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 16, null, sViewsWithIds));
    }

    private ItemFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Argument order is 3 imageView, 15 submitButton, 1 nameInput, 2 phoneInput, 5
        // priceSwitcher, 14 storageTypeInput, 13 storageTypeLayout. Both inputs are
        // TextInputEditText, so swapping 1 and 2 would still compile.
        super(dataBindingComponent, view, (ImageView) objArr[3], (MaterialButton) objArr[15], (TextInputEditText) objArr[1], (TextInputEditText) objArr[2], (TextSwitcher) objArr[5], (AppCompatAutoCompleteTextView) objArr[14], (TextInputLayout) objArr[13]);
        // Edits to nameInput go back to downPaymentPercent; with no view model or field the edit is
        // dropped.
        this.mboundView1androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = TextViewBindingAdapter.getTextString(ItemFormBinding.this.nameInput);
                EstimationCalculatorViewModel estimationCalculatorViewModel = ItemFormBinding.this.mViewModel;
                if ((estimationCalculatorViewModel != null ? 1 : 0) != 0) {
                    MutableLiveData<String> downPaymentPercent = estimationCalculatorViewModel.getDownPaymentPercent();
                    if ((downPaymentPercent == null ? 0 : 1) != 0) {
                        downPaymentPercent.setValue(text);
                    }
                }
            }
        };
        // phoneInput edits go to repairPercent under the same null rules.
        this.mboundView2androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = TextViewBindingAdapter.getTextString(ItemFormBinding.this.phoneInput);
                EstimationCalculatorViewModel estimationCalculatorViewModel = ItemFormBinding.this.mViewModel;
                if ((estimationCalculatorViewModel != null ? 1 : 0) != 0) {
                    MutableLiveData<String> repairPercent = estimationCalculatorViewModel.getRepairPercent();
                    if ((repairPercent == null ? 0 : 1) != 0) {
                        repairPercent.setValue(text);
                    }
                }
            }
        };
        // Replaced by 8 below, before requestRebind(); by then both listeners are assigned for the
        // bit-8 watcher step.
        this.mDirtyFlags = -1L;
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        ((ScrollView) objArr[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Any unprocessed bit, the initial 8 included, counts as pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Slot 0 (repairPercent) sets bit 1 here, slot 1 (downPaymentPercent) goes to
     * onPriceChanged(), and other slots return false. A change code other than 0 marks nothing.
     */
    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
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
     * Bit 4 is in both read masks, so the next pass re-reads and re-registers both LiveData from
     * the new model; a null model passes null text to both fields.
     */
    @Override
    public final void setViewModel(EstimationCalculatorViewModel estimationCalculatorViewModel) {
        this.mViewModel = estimationCalculatorViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    /**
     * Marks bit 2, the downPaymentPercent bit read under mask 14, only for change code 0.
     */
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
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.priceTextSwitcher, 5);
        sViewsWithIds.put(R.id.tvAYear, 6);
        sViewsWithIds.put(R.id.guidelineStart, 7);
        sViewsWithIds.put(R.id.guidelineEnd, 8);
        sViewsWithIds.put(R.id.imgMultiplier, 9);
        sViewsWithIds.put(R.id.tilLength, 10);
        sViewsWithIds.put(R.id.tilWidth, 11);
        sViewsWithIds.put(R.id.cardView, 12);
        sViewsWithIds.put(R.id.storageTypeSpinner, 13);
        sViewsWithIds.put(R.id.storageType, 14);
        sViewsWithIds.put(R.id.btnListSpace, 15);
    }

    /**
     * Resets to bit 8 alone; as 8 is in masks 13, 14 and 15, both fields and both watchers are
     * redone.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    // 4 is the id of the viewModel variable.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false and leaves mViewModel as it is.
        if (variableId == 4) {
            setViewModel((EstimationCalculatorViewModel) variable);
            return true;
        }
        return false;
    }
}

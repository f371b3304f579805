/*
 * Keeps the calculator's length and width text fields and the presenter's two LiveData strings in
 * step, both ways. Setting a presenter or a LiveData change marks bits in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits, re-subscribes to whichever LiveData
 * the presenter now supplies, and copies their values into the edit texts. In the other direction
 * the two inverse listeners, installed on a full rebind, push each user edit back into the
 * matching LiveData.
 */
package com.gardarel.authentication.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.gardarel.authentication.BR;
import com.gardarel.authentication.R;

public class EstimationCalculatorFragmentBindingImpl extends EstimationCalculatorFragmentBinding  {

    /**
     * sIncludes is null because the layout includes no other layouts; sViewsWithIds maps view ids
     * to bindings slots 3 to 15, while slots 0 to 2 hold the root and the two edit texts, which
     * are not in this map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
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
    private final android.widget.ScrollView mboundView0;
    /**
     * Runs when the length text changes: it reads the current text and stores it with setValue
     * only if a presenter and its enteredLength LiveData both exist; otherwise the edit is
     * dropped.
     */
    private InverseBindingListener etLengthandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into presenter.getEnteredLength()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLength);
            // localize variables for thread safety
            // presenter
            com.gardarel.authentication.calculator.EstimationCalculatorPresenter presenter = mPresenter;
            // presenter.getEnteredLength()
            androidx.lifecycle.MutableLiveData<java.lang.String> presenterEnteredLength = null;
            // presenter.getEnteredLength() != null
            boolean javaLangObjectPresenterEnteredLengthJavaLangObjectNull = false;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;

            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterEnteredLength = presenter.getEnteredLength();

                javaLangObjectPresenterEnteredLengthJavaLangObjectNull = (presenterEnteredLength) != (null);
                if (javaLangObjectPresenterEnteredLengthJavaLangObjectNull) {




                    // LiveData setValue must run on the main thread, which holds because text
                    // watchers fire there; the change then reaches onChangePresenterEnteredLength
                    // through slot 1.
                    presenterEnteredLength.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the length listener, but for etWidth and enteredWidth, whose LiveData is tracked on
     * slot 0.
     */
    private InverseBindingListener etWidthandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into presenter.getEnteredWidth()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etWidth);
            // localize variables for thread safety
            // presenter
            com.gardarel.authentication.calculator.EstimationCalculatorPresenter presenter = mPresenter;
            // presenter.getEnteredWidth()
            androidx.lifecycle.MutableLiveData<java.lang.String> presenterEnteredWidth = null;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter.getEnteredWidth() != null
            boolean javaLangObjectPresenterEnteredWidthJavaLangObjectNull = false;

            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterEnteredWidth = presenter.getEnteredWidth();

                javaLangObjectPresenterEnteredWidthJavaLangObjectNull = (presenterEnteredWidth) != (null);
                if (javaLangObjectPresenterEnteredWidthJavaLangObjectNull) {




                    presenterEnteredWidth.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit set of pending work: 0x1 width LiveData changed, 0x2 length LiveData changed, 0x4
     * presenter replaced, 0x8 full rebind. It starts at -1 with every bit set until the
     * constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public EstimationCalculatorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings scans the root for 16 views, slots 0 through 15, and returns them in this
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private EstimationCalculatorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots this binding observes; each view is cast to its
        // field's type, so a layout change that alters a view's class fails here with
        // ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.TextSwitcher) bindings[5]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared and the root tag set before invalidateAll, which schedules the first
        // executeBindings.
        this.etLength.setTag(null);
        this.etWidth.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone still reaches every branch in
                // executeBindings, since 0xd and 0xe both include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the presenter variable is known; any other id returns false so the caller can tell
        // it was not applied, and an object of the wrong type throws ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((com.gardarel.authentication.calculator.EstimationCalculatorPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(com.gardarel.authentication.calculator.EstimationCalculatorPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Marks 0x4 so both LiveData branches re-run, because the new presenter may return
            // different LiveData objects and the old subscriptions must be replaced.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for width, 1 for
        // length; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterEnteredWidth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePresenterEnteredLength((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterEnteredWidth(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterEnteredWidth, int fieldId) {
        // Only BR._all, the id for a whole-object change, marks the flag; any other fieldId
        // returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterEnteredLength(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterEnteredLength, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes flagged during the rest of
            // this pass are kept for the next one instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter.getEnteredWidth().getValue()
        java.lang.String presenterEnteredWidthGetValue = null;
        // presenter
        com.gardarel.authentication.calculator.EstimationCalculatorPresenter presenter = mPresenter;
        // presenter.getEnteredLength().getValue()
        java.lang.String presenterEnteredLengthGetValue = null;
        // presenter.getEnteredWidth()
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterEnteredWidth = null;
        // presenter.getEnteredLength()
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterEnteredLength = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is 0x1, 0x4 and 0x8, so width is re-read when its LiveData changed, the
                // presenter changed or on a full rebind; for example, a new presenter sets 0x4,
                // and 0x4 & 0xd is 0x4, so this branch runs.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (presenter != null) {
                            // read presenter.getEnteredWidth()
                            presenterEnteredWidth = presenter.getEnteredWidth();
                        }
                        // Called even with null, which unsubscribes slot 0 from the previous
                        // LiveData; with a LiveData it subscribes to the new one.
                        updateLiveDataRegistration(0, presenterEnteredWidth);


                        // With no presenter or no LiveData the value stays null, and that null is
                        // what setText receives below.
                        if (presenterEnteredWidth != null) {
                            // read presenter.getEnteredWidth().getValue()
                            presenterEnteredWidthGetValue = presenterEnteredWidth.getValue();
                        }
                }
                // 0xe is 0x2, 0x4 and 0x8: the length counterpart of the check above, tracked on
                // slot 1.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (presenter != null) {
                            // read presenter.getEnteredLength()
                            presenterEnteredLength = presenter.getEnteredLength();
                        }
                        updateLiveDataRegistration(1, presenterEnteredLength);


                        if (presenterEnteredLength != null) {
                            // read presenter.getEnteredLength().getValue()
                            presenterEnteredLengthGetValue = presenterEnteredLength.getValue();
                        }
                }
        }
        // Text is written only under the same bits that re-read it, so a width-only change (0x1)
        // leaves etLength untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLength, presenterEnteredLengthGetValue);
        }
        // The text watchers carrying the inverse listeners are attached only on a full rebind,
        // flag 0x8, and are not replaced when just the presenter changes.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLength, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLengthandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWidth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWidthandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWidth, presenterEnteredWidthGetValue);
        }
    }
}

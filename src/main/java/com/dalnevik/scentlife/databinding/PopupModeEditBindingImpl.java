/*
 * Implements the popup_mode_edit binding: it finds the root and its eighteen child views, then
 * maps gear and click onto them during executeBindings. gear chooses the frequencySet label and
 * shows or hides the run and stop time rows; click becomes the listener of the close and confirm
 * images. Each setter raises its own bit and invalidateAll raises the shared one, and
 * executeBindings takes and clears the flags under the lock and updates only the views whose bits
 * are set.
 */
package com.dalnevik.scentlife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;

public class PopupModeEditBindingImpl extends PopupModeEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an ID but no binding expression are found by ID into slots 8 to 18;
        // slots 0 to 7 are the root and the seven views with expressions, found by their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mode_title, 8);
        sViewsWithIds.put(R.id.week_set, 9);
        sViewsWithIds.put(R.id.week_recycler, 10);
        sViewsWithIds.put(R.id.time_range_setting, 11);
        sViewsWithIds.put(R.id.start, 12);
        sViewsWithIds.put(R.id.end, 13);
        sViewsWithIds.put(R.id.start_hour, 14);
        sViewsWithIds.put(R.id.start_minute, 15);
        sViewsWithIds.put(R.id.end_hour, 16);
        sViewsWithIds.put(R.id.end_minute, 17);
        sViewsWithIds.put(R.id.gear_recycler, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopupModeEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 19-slot array, one slot per view; the private constructor casts each
        // slot to the type of the matching base-class parameter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PopupModeEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (com.dalnevik.scentlife.weight.view.wheelview.WheelView) bindings[16]
            , (com.dalnevik.scentlife.weight.view.wheelview.WheelView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (com.dalnevik.scentlife.weight.view.noscroll.NoScrollRecyclerView) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (com.dalnevik.scentlife.weight.view.wheelview.WheelView) bindings[14]
            , (com.dalnevik.scentlife.weight.view.wheelview.WheelView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (com.dalnevik.scentlife.weight.view.noscroll.NoScrollRecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.dalnevik.scentlife.weight.view.wheelview.WheelView) bindings[6]
            , (com.dalnevik.scentlife.weight.view.wheelview.WheelView) bindings[7]
            );
        // Only the eight views located by binding tag, slots 0 to 7, have those tags cleared here.
        this.frequencySet.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modeClose.setTag(null);
        this.modeConfirm.setTag(null);
        this.runTime.setTag(null);
        this.stopTime.setTag(null);
        this.wheelRunTime.setTag(null);
        this.wheelStopTime.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4, so the first pass sets both the
        // gear-driven views and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.gear == variableId) {
            setGear((java.lang.Boolean) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            // An unknown variable id leaves the binding untouched and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGear(@Nullable java.lang.Boolean Gear) {
        this.mGear = Gear;
        synchronized(this) {
            // 0x1 marks gear as dirty. Its property id, BR.gear, is the one setVariable tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gear);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean gear = mGear;
        java.lang.String frequencySetAndroidStringGearSetting = null;
        android.view.View.OnClickListener click = mClick;
        // 0 equals View.VISIBLE; the value is only used when the 0x5 block below also runs.
        int gearViewGONEViewVISIBLE = 0;

        // 0x5 means gear or full invalidation. Example: setGear(true) leaves dirtyFlags at 0x1;
        // 0x1 & 0x5 is nonzero, so the rows are hidden and the label becomes gear_setting, while
        // 0x1 & 0x6 is zero and the listeners are not touched.
        if ((dirtyFlags & 0x5L) != 0) {

                // a null gear counts as false
                boolean safeUnboxGear = androidx.databinding.ViewDataBinding.safeUnbox(gear);
            if((dirtyFlags & 0x5L) != 0) {
                if(safeUnboxGear) {
                        // These extra bits go only into the local copy, as mDirtyFlags was already
                        // cleared above.
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }

                // read gear ? View.GONE : View.VISIBLE
                gearViewGONEViewVISIBLE = ((safeUnboxGear) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read gear ? @string/gear_setting : @string/frequency_set
                frequencySetAndroidStringGearSetting = (safeUnboxGear) ? frequencySet.getResources().getString(R.string.gear_setting) : frequencySet.getResources().getString(R.string.frequency_set);
        }
        // 0x6 means click or full invalidation, so setClick alone (0x2) rebinds just the two
        // listeners; both images get the same listener.
        if ((dirtyFlags & 0x6L) != 0) {

            this.modeClose.setOnClickListener(click);
            this.modeConfirm.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The label is read from resources on each pass, so it follows the configuration
            // current at rebind time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frequencySet, frequencySetAndroidStringGearSetting);
            // GONE rather than INVISIBLE, so the run and stop rows take no space while gear is
            // true.
            this.runTime.setVisibility(gearViewGONEViewVISIBLE);
            this.stopTime.setVisibility(gearViewGONEViewVISIBLE);
            this.wheelRunTime.setVisibility(gearViewGONEViewVISIBLE);
            this.wheelStopTime.setVisibility(gearViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gear
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}

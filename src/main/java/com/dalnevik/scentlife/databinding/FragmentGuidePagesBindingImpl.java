/*
 * Binds a guide screen whose visible step follows an Integer guide value, with one click listener
 * shared by its tappable views. Setting guide or click stores the value, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later copies and clears those bits, and touches only the
 * views whose inputs changed. Guide values 1, 2 and 3 each show one group of views and hide the
 * other two groups, and any value above 3 hides guideNext. The view fields are filled once in the
 * constructor from the array built by mapBindings and never change after that.
 */
package com.dalnevik.scentlife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;

public class FragmentGuidePagesBindingImpl extends FragmentGuidePagesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of the three FrameLayouts to slots 32, 33 and 34 of the bindings
     * array, which the constructor casts and passes to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ble_view, 32);
        sViewsWithIds.put(R.id.wifi_view, 33);
        sViewsWithIds.put(R.id.four_view, 34);
    }
    // views
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    private final android.view.View mboundView18;
    @NonNull
    private final android.view.View mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView20;
    @NonNull
    private final android.widget.ImageView mboundView22;
    @NonNull
    private final android.view.View mboundView24;
    @NonNull
    private final android.view.View mboundView25;
    @NonNull
    private final android.view.View mboundView26;
    @NonNull
    private final android.view.View mboundView27;
    @NonNull
    private final android.widget.ImageView mboundView28;
    @NonNull
    private final android.widget.ImageView mboundView29;
    @NonNull
    private final android.widget.ImageView mboundView30;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.view.View mboundView9;

    public FragmentGuidePagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-five slots cover indices 0 to 34: the root layout at 0, the views the code refers
        // to at 1 to 31, and the id-mapped FrameLayouts at 32 to 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentGuidePagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. Each slot is cast to
        // the type its superclass field expects, so a view of another type at that slot throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[33]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, so no bound view
        // keeps its layout tag.
        this.bleBead.setTag(null);
        this.constraintLayout.setTag(null);
        this.deviceBle.setTag(null);
        this.deviceSim.setTag(null);
        this.deviceWifi.setTag(null);
        this.guideBleArrow.setTag(null);
        this.guideNext.setTag(null);
        this.image4gRound.setTag(null);
        this.imageBleRound.setTag(null);
        this.imageWifiRound.setTag(null);
        // Views without ids are still kept in private fields, because executeBindings sets their
        // visibility.
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.view.View) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.view.View) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.view.View) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.view.View) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.ImageView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.ImageView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.ImageView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.simBead.setTag(null);
        this.wifiBead.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces the first full bind; this replaces the all-ones starting value of mDirtyFlags
        // with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Both masks in executeBindings include it (0x4 & 0x5
                // and 0x4 & 0x6 are both non-zero), so the guide visibilities and the click
                // listeners are all reapplied.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it now, so several setters called in a row
        // are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether it came from a setter or from invalidateAll, is a change that
            // executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, meaning this layout has no such variable. A value of the
        // wrong type makes the cast throw.
        if (BR.guide == variableId) {
            setGuide((Integer) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuide(@Nullable Integer Guide) {
        // Null is allowed; executeBindings unboxes it to 0.
        this.mGuide = Guide;
        synchronized(this) {
            // Bit 0x1 marks guide; executeBindings tests it together with 0x4 through the mask
            // 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.guide);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // Null is allowed and clears the listener on all seven views at the next bind.
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 marks click; the mask 0x6 reapplies the listeners when this bit or the
            // full-refresh bit is set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a field count of 0, so no observable field is registered and
        // there is no change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter called while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once, so the whole pass works from a single value of guide and of
        // click.
        java.lang.Integer guide = mGuide;
        android.view.View.OnClickListener click = mClick;
        int guideValue = 0;
        boolean guideGt3 = false;
        boolean guideEqual2 = false;
        boolean guideEqual3 = false;
        boolean guideEqual1 = false;
        int guideGt3Visibility = 0;
        int guideEqual2Visibility = 0;
        int guideEqual3Visibility = 0;
        int guideEqual1Visibility = 0;

        // Runs when guide changed or on a full refresh. safeUnbox turns a null guide into 0, so
        // every equality test is false, guideGt3 is false, every group is hidden and guideNext is
        // shown.
        if ((dirtyFlags & 0x5L) != 0) {

                // read safeUnbox(guide)
                guideValue = androidx.databinding.ViewDataBinding.safeUnbox(guide);


                // read safeUnbox(guide) > (3)
                guideGt3 = (guideValue) > (3);
                // read safeUnbox(guide) == (2)
                guideEqual2 = (guideValue) == (2);
                // read safeUnbox(guide) == (3)
                guideEqual3 = (guideValue) == (3);
                // read safeUnbox(guide) == (1)
                guideEqual1 = (guideValue) == (1);
            if((dirtyFlags & 0x5L) != 0) {
                if(guideGt3) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(guideEqual2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(guideEqual3) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(guideEqual1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read safeUnbox(guide) > (3) ? View.GONE : View.VISIBLE
                guideGt3Visibility = ((guideGt3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read safeUnbox(guide) == (2) ? View.VISIBLE : View.GONE
                guideEqual2Visibility = ((guideEqual2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(guide) == (3) ? View.VISIBLE : View.GONE
                guideEqual3Visibility = ((guideEqual3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(guide) == (1) ? View.VISIBLE : View.GONE
                guideEqual1Visibility = ((guideEqual1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when click changed or on a full refresh. The same listener, or null, goes to all
        // seven tappable views, so the listener can tell them apart only by the View passed to
        // onClick.
        if ((dirtyFlags & 0x6L) != 0) {

                this.bleBead.setOnClickListener(click);
                this.deviceBle.setOnClickListener(click);
                this.deviceSim.setOnClickListener(click);
                this.deviceWifi.setOnClickListener(click);
                this.guideNext.setOnClickListener(click);
                this.simBead.setOnClickListener(click);
                this.wifiBead.setOnClickListener(click);
        }
        // Example: guide 2 makes guideEqual2Visibility VISIBLE and the equality results for 1 and
        // 3 GONE. That shows guideBleArrow, imageBleRound and mboundView16 to 20 and 22, hides the
        // other two groups, and keeps guideNext visible because 2 is not above 3. Guide 4 hides
        // every group and guideNext.
        if ((dirtyFlags & 0x5L) != 0) {

            // Each step drives a group through one shared value: guide 1 drives imageWifiRound and
            // mboundView8 to 14, guide 2 drives the arrow, imageBleRound and mboundView16 to 22,
            // and guide 3 drives image4gRound and mboundView24 to 30.
            this.guideBleArrow.setVisibility(guideEqual2Visibility);
            // guideNext follows the inverse rule: it is visible for guide 3 or below, including 0
            // and negative values, and gone above 3.
            this.guideNext.setVisibility(guideGt3Visibility);
            this.image4gRound.setVisibility(guideEqual3Visibility);
            this.imageBleRound.setVisibility(guideEqual2Visibility);
            this.imageWifiRound.setVisibility(guideEqual1Visibility);
            this.mboundView10.setVisibility(guideEqual1Visibility);
            this.mboundView11.setVisibility(guideEqual1Visibility);
            this.mboundView12.setVisibility(guideEqual1Visibility);
            this.mboundView13.setVisibility(guideEqual1Visibility);
            this.mboundView14.setVisibility(guideEqual1Visibility);
            this.mboundView16.setVisibility(guideEqual2Visibility);
            this.mboundView17.setVisibility(guideEqual2Visibility);
            this.mboundView18.setVisibility(guideEqual2Visibility);
            this.mboundView19.setVisibility(guideEqual2Visibility);
            this.mboundView20.setVisibility(guideEqual2Visibility);
            this.mboundView22.setVisibility(guideEqual2Visibility);
            this.mboundView24.setVisibility(guideEqual3Visibility);
            this.mboundView25.setVisibility(guideEqual3Visibility);
            this.mboundView26.setVisibility(guideEqual3Visibility);
            this.mboundView27.setVisibility(guideEqual3Visibility);
            this.mboundView28.setVisibility(guideEqual3Visibility);
            this.mboundView29.setVisibility(guideEqual3Visibility);
            this.mboundView30.setVisibility(guideEqual3Visibility);
            this.mboundView8.setVisibility(guideEqual1Visibility);
            this.mboundView9.setVisibility(guideEqual1Visibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): guide
        flag 1 (0x2L): click
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(guide) == 3 is false
        flag 4 (0x10L): safeUnbox(guide) == 3 is true
        flag 5 (0x20L): safeUnbox(guide) > 3 is false
        flag 6 (0x40L): safeUnbox(guide) > 3 is true
        flag 7 (0x80L): safeUnbox(guide) == 2 is false
        flag 8 (0x100L): safeUnbox(guide) == 2 is true
        flag 9 (0x200L): safeUnbox(guide) == 1 is false
        flag 10 (0x400L): safeUnbox(guide) == 1 is true
    flag mapping end*/
}

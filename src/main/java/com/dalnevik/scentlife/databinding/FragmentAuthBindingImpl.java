/*
 * Connects the fragment_auth views to FragmentAuthBinding and keeps textArea's text and the four
 * click listeners in step with area and click. setArea and setClick record a bit under the
 * object's lock and request a rebind. executeBindings takes and clears the bits, then writes only
 * the views whose bits are set. The EditTexts and titleBar are located once and never written
 * here.
 */
package com.dalnevik.scentlife.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.user.AreaVo;
import com.dalnevik.scentlife.weight.view.TitleBar;

/**
 * Binds the area code text and one click listener. The dirty bits are 0x1 for area, 0x2 for click
 * and 0x4 for a full refresh.
 */
public class FragmentAuthBindingImpl extends FragmentAuthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 7 are found by id. Slots 0 to 4, the root and the four texts, have no entry
        // and are located by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.edit_mobile, 6);
        sViewsWithIds.put(R.id.edit_email, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[7]
            , (EditText) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TitleBar) bindings[5]
            );
        // Clears the tags used to find these views, leaving the tag free for the screen's own use.
        this.generateQrCode.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendEmail.setTag(null);
        this.sendMobile.setTag(null);
        this.textArea.setTag(null);
        setRootTag(root);
        // Queues a full first pass so textArea gets its text before either variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x5 and 0x6 masks, so a full pass updates the text and
                // the listeners.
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
        // Any other id returns false; a value of the wrong type throws ClassCastException in the
        // cast.
        if (BR.area == variableId) {
            setArea((AreaVo) variable);
        }
        else if (BR.click == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArea(@Nullable AreaVo Area) {
        this.mArea = Area;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.area);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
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
        AreaVo area = mArea;
        View.OnClickListener click = mClick;
        String areaCode = null;
        String areaCodeDisplay = null;

        // Example: a code of "44" gives "+44". A null area or code still yields a string, "+null",
        // because Java string concatenation writes null as the text null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (area != null) {
                    // read area.code
                    areaCode = area.getCode();
                }

                // read ("+") + (area.code)
                areaCodeDisplay = ("+") + (areaCode);
        }
        // The same listener, or null, goes to all four views, so the listener has to tell them
        // apart itself, for example by view id.
        if ((dirtyFlags & 0x6L) != 0) {
            this.generateQrCode.setOnClickListener(click);
            this.sendEmail.setOnClickListener(click);
            this.sendMobile.setOnClickListener(click);
            this.textArea.setOnClickListener(click);
        }
        // A change to click alone skips this and leaves the text as it was;
        // TextViewBindingAdapter.setText also skips writing when the text already matches.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textArea, areaCodeDisplay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): area
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}

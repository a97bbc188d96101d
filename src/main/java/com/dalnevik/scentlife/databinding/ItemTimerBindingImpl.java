/*
 * Implements the timer row binding, turning a TimerVo, a group flag and a click listener into view
 * state. Each setter stores its value, sets its own dirty bit (timer 0x1, group 0x2, click 0x4)
 * and requests a rebind, while invalidateAll sets 0x8. executeBindings then takes and clears the
 * bits under the lock and recomputes only the groups whose inputs changed. Every group mask also
 * includes 0x8, so a full invalidation refreshes all views.
 */
package com.dalnevik.scentlife.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.device.TimerVo;
import com.dalnevik.scentlife.utils.Utils;

public class ItemTimerBindingImpl extends ItemTimerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no expression get slots 6 to 8, after the bound views at 0 to
        // 5, which is why mapBindings is asked for nine slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.work_time_view, 6);
        sViewsWithIds.put(R.id.mode_name, 7);
        sViewsWithIds.put(R.id.mode_work, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemTimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root, 1 run text, 2 suspend text, 3 modeTime, 4 timerCheck, 5 timerSelect,
        // 6 workTimeView, 7 modeName, 8 modeWork.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (CheckBox) bindings[4]
            , (CheckBox) bindings[5]
            , (LinearLayout) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the view carried for mapping; the two checkboxes get a TimerVo tag later
        // in executeBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.modeTime.setTag(null);
        this.timerCheck.setTag(null);
        this.timerSelect.setTag(null);
        setRootTag(root);
        // Starts with only 0x8 set, so the first pass fills every view from the current, possibly
        // null, values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only timer, group and click are taken. Unknown ids return false.
        if (BR.timer == variableId) {
            setTimer((TimerVo) variable);
        }
        else if (BR.group == variableId) {
            setGroup((Boolean) variable);
        }
        else if (BR.click == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the whole TimerVo reference; the texts and checked states refresh only in the next
     * pass.
     */
    public void setTimer(@Nullable TimerVo Timer) {
        this.mTimer = Timer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.timer);
        super.requestRebind();
    }
    public void setGroup(@Nullable Boolean Group) {
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }
    public void setClick(@Nullable View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so changes inside a TimerVo show only after setTimer
        // is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimerVo timer = mTimer;
        Boolean group = mGroup;
        View.OnClickListener click = mClick;
        Drawable groupBackground = null;
        int timerCheckVisibility = 0;
        int timerSelectVisibility = 0;
        boolean timerChecked = false;
        boolean timerEnabled = false;
        String runText = null;
        String suspendText = null;
        String timeRangeText = null;

        // Example: a timer with run 30 and suspend 10 gives "30s" and "10s"; with a null timer all
        // four ints stay 0, giving "0s" and both boxes unchecked.
        if ((dirtyFlags & 0x9L) != 0) {
            int timerRun = 0;
            int timerStart = 0;
            int timerSuspend = 0;
            int timerStop = 0;
            if (timer != null) {
                timerRun = timer.getRun();
                // timerChecked drives the group-mode select box, while timerEnabled drives the
                // per-timer switch.
                timerChecked = timer.isCheck();
                timerStart = timer.getStart();
                timerEnabled = timer.isEnable();
                timerSuspend = timer.getSuspend();
                timerStop = timer.getStop();
            }
            runText = timerRun + "s";
            suspendText = timerSuspend + "s";
            timeRangeText = Utils.getTimerTime(timerStart) + "-" + Utils.getTimerTime(timerStop);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset group shows the non-group
            // layout.
            boolean groupMode = ViewDataBinding.safeUnbox(group);
            dirtyFlags |= groupMode ? 0x2a0L : 0x150L;
            // in group mode the select box is shown instead of the enable switch
            timerSelectVisibility = groupMode ? View.VISIBLE : View.GONE;
            // Resolved against the root view's context: back_white_5 in group mode,
            // back_device_time otherwise.
            groupBackground = AppCompatResources.getDrawable(mboundView0.getContext(),
                    groupMode ? R.drawable.back_white_5 : R.drawable.back_device_time);
            timerCheckVisibility = groupMode ? View.GONE : View.VISIBLE;
        }

        // Views are written only after every value is computed; this test matches the one above,
        // so the values just computed are applied rather than the defaults.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, groupBackground);
            this.timerCheck.setVisibility(timerCheckVisibility);
            this.timerSelect.setVisibility(timerSelectVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, runText);
            TextViewBindingAdapter.setText(this.mboundView2, suspendText);
            TextViewBindingAdapter.setText(this.modeTime, timeRangeText);
            CompoundButtonBindingAdapter.setChecked(this.timerCheck, timerEnabled);
            // The TimerVo rides along as the checkbox tag, so a click listener can read the timer
            // from the clicked view.
            this.timerCheck.setTag(timer);
            CompoundButtonBindingAdapter.setChecked(this.timerSelect, timerChecked);
            this.timerSelect.setTag(timer);
        }
        // Example: a pass after only setClick has flags 0x4; 0x4 & 0xc is non-zero but the 0x9 and
        // 0xa tests fail, so only the listeners are replaced.
        if ((dirtyFlags & 0xcL) != 0) {
            this.timerCheck.setOnClickListener(click);
            this.timerSelect.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

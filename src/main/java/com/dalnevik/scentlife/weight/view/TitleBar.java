/*
 * Provides a title bar built from an inflated layout, with a return button, a title and an
 * optional action on the right. Layout attributes can hide the return button and set the title,
 * and setters change the title and the action's text, icon and click handler. By default the
 * return button pops the hosting activity's fragment back stack, or calls finishRight when the
 * stack is empty; setReturnClick replaces that behaviour.
 */
package com.dalnevik.scentlife.weight.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.IntentUtils;
import com.dalnevik.scentlife.R;

public class TitleBar extends FrameLayout implements View.OnClickListener {

    private TextView textReturn;
    private TextView textTitle;
    private TextView textOther;

    public TitleBar(@NonNull Context context) {
        super(context);
        init(null);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflates into this view, so the three text views become children of the bar and can be
        // found right away.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_title_bar, this);
        textReturn = findViewById(R.id.text_return);
        textTitle = findViewById(R.id.text_title);
        textOther = findViewById(R.id.text_other);
        // The bar handles return taps itself until setReturnClick replaces the listener.
        textReturn.setOnClickListener(this);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.title_bar);
            // Hiding the return button uses INVISIBLE, which keeps its space; an absent attribute
            // leaves the button shown.
            boolean visible = typedArray.getBoolean(R.styleable.title_bar_titleReturn, true);
            textReturn.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            // getText returns null when titleText is absent, which leaves the title empty.
            textTitle.setText(typedArray.getText(R.styleable.title_bar_titleText));
            typedArray.recycle();
        }
    }

    /**
     * GONE, unlike the attribute's INVISIBLE, also removes the button's space.
     */
    public void setReturnGone() {
        textReturn.setVisibility(View.GONE);
    }

    public void setTitle(String text) {
        textTitle.setText(text);
    }

    public void setTitle(int text) {
        // This overload treats its argument as a string resource id.
        textTitle.setText(AppUtils.getString(getContext(), text));
    }

    public void setReturnClick(View.OnClickListener listener) {
        textReturn.setOnClickListener(listener);
    }

    /**
     * Clears the text and puts the icon on the left; setCompoundDrawables draws only drawables
     * whose bounds are already set.
     */
    public void setOtherDraw(int rid, View.OnClickListener listener) {
        textOther.setText("");
        textOther.setCompoundDrawables(AppUtils.getDrawable(rid), null, null, null);
        textOther.setOnClickListener(listener);
    }

    /**
     * Shows text only and removes any icon set earlier; like setOtherDraw, it also replaces the
     * action's click handler.
     */
    public void setOther(int rid, View.OnClickListener listener) {
        textOther.setText(rid);
        textOther.setCompoundDrawables(null, null, null, null);
        textOther.setOnClickListener(listener);
    }

    public void setOther(String text, View.OnClickListener listener) {
        textOther.setText(text);
        textOther.setCompoundDrawables(null, null, null, null);
        textOther.setOnClickListener(listener);
    }

    /**
     * The context must be a FragmentActivity, or the cast throws ClassCastException;
     * popBackStackImmediate finishes the pop before it returns.
     */
    @Override
    public void onClick(View view) {
        FragmentActivity fragmentActivity = (FragmentActivity) getContext();
        if (fragmentActivity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            IntentUtils.getInstance().finishRight(getContext());
        } else {
            fragmentActivity.getSupportFragmentManager().popBackStackImmediate();
        }
    }
}

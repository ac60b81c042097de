/*
 * A switch row that inflates its own layout and shows either a checker image or a checker
 * container, depending on a styled attribute. Taps on the click area flip a checked flag, update
 * the checker drawable and report the stored position back to the listener. setOnSwitchListener
 * must run before taps have any effect. setEnabledState can block taps again.
 */
package com.welrovan.sidebar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrovan.sidebar.EyeProtectionActivity;
import com.welrovan.sidebar.R;

public class SwitchView extends FrameLayout implements View.OnClickListener {

    /**
     * Declares no methods; onClick reaches the callback by casting the registered listener to
     * EyeProtectionActivity, so a registered listener must be an instance of that activity.
     */
    public interface SwitchListener {
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);
        int count = typedArray.getIndexCount();
        // Attribute index 0 selects the image style and index 1 supplies the title; any other
        // index is ignored, and an absent title leaves mTitleStr null.
        for (int i = 0; i < count; ++i) {
            int attr = typedArray.getIndex(i);
            if (attr == 0) {
                mIsImageStyle = typedArray.getBoolean(attr, false);
            } else if (attr == 1) {
                mTitleStr = typedArray.getString(attr);
            }
        }
        typedArray.recycle();
        // Inflated with attachToRoot false and only added by addView at the end, so every child is
        // looked up before the layout joins this frame.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.activity_switch, this, false);

        RelativeLayout click = layout.findViewById(R.id.click_area);
        click.setOnClickListener(this);

        mContent = layout.findViewById(R.id.content);

        mTitle = layout.findViewById(R.id.title_text);
        mTitle.setText(mTitleStr);

        mChecker = layout.findViewById(R.id.checker);
        mSwitchImage = layout.findViewById(R.id.checker_container);

        // Uses an id from the androidx.media resource class; setTime relies on the inflated layout
        // holding a view with that id.
        mTime = layout.findViewById(androidx.media.R.id.time);

        // Exactly one indicator stays visible: image style hides the checker image, and the
        // default style hides the checker container.
        if (mIsImageStyle) {
            mChecker.setVisibility(View.GONE);
        } else {
            mSwitchImage.setVisibility(View.GONE);
        }
        addView(layout);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Field initializers run right after the super call, before the constructor body, so the
     * values read from attributes there are not overwritten by these defaults.
     */
    private SwitchListener mListener;
    private boolean mIsImageStyle = false;
    private String mTitleStr;
    private boolean mChecked = false;
    private RelativeLayout mSwitchImage;
    private TextView mTitle;
    private ImageView mChecker;
    private View mContent;
    private int mPosition;
    private boolean mClickable = true;
    private TextView mTime;

    public final boolean getChecked() {
        return mChecked;
    }

    /**
     * Sets the flag and drawable without notifying the listener, unlike onClick; the drawable is
     * applied even when the checker is hidden in image style.
     */
    public final void setChecked(boolean check) {
        mChecked = check;
        Drawable draw = check ? getResources().getDrawable(R.drawable.eye_protection_checked) : getResources().getDrawable(R.drawable.eye_protection_unchecked);
        mChecker.setBackgroundDrawable(draw);
    }

    /**
     * INVISIBLE rather than GONE keeps the content's space in the layout, so the row keeps its
     * size.
     */
    public final void hideContent() {
        if (mContent == null) {
            return;
        }
        mContent.setVisibility(View.INVISIBLE);
    }

    /**
     * Also sets mClickable, so onClick ignores taps while disabled even when a listener is set.
     */
    public final void setEnabledState(boolean isEnabled) {
        int color;
        if (isEnabled) {
            color = getResources().getColor(R.color.title_enable_color);
        } else {
            color = getResources().getColor(R.color.title_disable_color);
        }
        mTitle.setTextColor(color);
        setEnabled(isEnabled);
        mClickable = isEnabled;
    }

    /**
     * pos is handed back unchanged to onSwitchChanged on every toggle; until this runs, taps do
     * nothing.
     */
    public final void setOnSwitchListener(SwitchListener listener, int pos) {
        mListener = listener;
        mPosition = pos;
    }

    public final void setTime(String time) {
        mTime.setText(time);
    }

    @Override
    public final void onClick(View v) {
        // Needs both a listener and the enabled state; otherwise the tap leaves mChecked
        // unchanged.
        if (mListener == null || !mClickable) {
            return;
        }
        mChecked = !mChecked;
        // In image style only the flag flips; the checker is hidden, so its drawable is left as it
        // was.
        if (!mIsImageStyle) {
            Drawable draw = mChecked ? getResources().getDrawable(R.drawable.eye_protection_checked) : getResources().getDrawable(R.drawable.eye_protection_unchecked);
            mChecker.setBackgroundDrawable(draw);
        }
        ((EyeProtectionActivity) mListener).onSwitchChanged(mPosition);
    }

}

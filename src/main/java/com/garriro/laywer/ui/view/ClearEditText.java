/*
 * Keeps a right-hand clear icon in step with focus and text length. Both onFocusChanged and the
 * TextWatcher call setClearIconVisible with hasFoucs && non-empty. onTouchEvent treats a touch
 * release inside the right padding as a tap on the icon. The icon lives in the right
 * compound-drawable slot, so drawables set in the other three slots are kept.
 */
package com.garriro.laywer.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * A text field with a clear icon at its right end, shown while it has focus and text. A tap on the
 * icon empties the field and tells the OnClickDelListen.
 */
public class ClearEditText extends EditText implements TextWatcher {
    /**
     * One drawable reused every time the icon shows. Its bounds are set once, so it does not
     * follow later changes to the text size.
     */
    private final Drawable clearDrawable;
    /**
     * Set through setHasFoucs. onTextChanged reads it because a TextWatcher gets no focus
     * argument.
     */
    private boolean hasFoucs;
    private OnClickDelListen onClickDelListen;

    public interface OnClickDelListen {
        /**
         * Called after the field has been emptied, so the text is already empty when it runs.
         */
        void OnClickDelListen();
    }

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the platform EditText look when the view is inflated from
        // XML.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // Makes the icon a square as tall as the text: 16 px text gives a 16 x 16 icon.
        // setCompoundDrawables needs these bounds set, unlike the intrinsic-bounds variant.
        int size = (int) getTextSize();
        clearDrawable.setBounds(0, 0, size, size);
        // The view registers itself as its own watcher, so every edit, including setText from
        // code, reruns the visibility check.
        addTextChangedListener(this);
        // Starts hidden, since the field has neither focus nor text yet.
        setClearIconVisible(false);
    }

    public void setOnClickDelListen(OnClickDelListen onClickDelListen) {
        this.onClickDelListen = onClickDelListen;
    }

    public void setHasFoucs(boolean hasFoucs) {
        this.hasFoucs = hasFoucs;
        // Public so callers can force the state. With focus and "abc" the icon shows; without
        // focus it hides.
        setClearIconVisible(hasFoucs && getText().length() > 0);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setHasFoucs(focused);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fires only on release, only while the icon is shown, and only when x lies past the width
        // minus the total right padding, which includes the icon. Example: with width 300 and a
        // total right padding of 40, x above 260 clears the field.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            // setText fires onTextChanged, which hides the icon because the text is now empty.
            setText("");
            if (onClickDelListen != null) {
                onClickDelListen.OnClickDelListen();
            }
            // Returning true consumes this release, so the EditText's own touch handling skips it.
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps slots 0, 1 and 3 (left, top, bottom) and swaps only the right one.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // s is the text after the edit, so the check sees the new state.
        setClearIconVisible(hasFoucs && s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

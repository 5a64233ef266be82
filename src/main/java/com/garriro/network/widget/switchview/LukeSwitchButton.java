/*
 * Draws a pill-shaped track whose colour blends from the off colour to the on colour, and a white
 * knob that slides across, both placed by one Spring's current value between 0 and 1. A click
 * flips toggleOn, sets the spring's end value and reports the new state at once; the spring's
 * update callback then invalidates on each frame until it settles.
 */
package com.garriro.network.widget.switchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a tap flips it and reports the new state; the knob slides over on a Spring.
 */
public class LukeSwitchButton extends View {
    private static final int ON_COLOR = Color.parseColor("#4EBB7F");
    private static final int OFF_COLOR = Color.parseColor("#DADBDA");
    private static final int SPOT_COLOR = Color.WHITE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Spring spring;
    private boolean toggleOn;
    private OnToggleChanged listener;

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    public LukeSwitchButton(Context context) {
        this(context, null);
    }

    public LukeSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LukeSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each button gets its own spring system, so its animation runs on its own frame task.
        spring = new BaseSpringSystem().createSpring();
        spring.addListener(new SpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                // Redraws on every step; onDraw reads the value fresh from the spring.
                invalidate();
            }

            @Override
            public void onSpringAtRest(Spring spring) {
            }

            @Override
            public void onSpringEndStateChange(Spring spring) {
            }

            @Override
            public void onSpringActivate(Spring spring) {
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        listener = onToggleChanged;
    }

    private void toggle() {
        toggleOn = !toggleOn;
        // The listener hears the new state before the knob has moved.
        spring.setEndValue(toggleOn ? 1 : 0);
        if (listener != null) {
            listener.onToggle(toggleOn);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50 by 30 dp, which resolveSize keeps unless the parent's spec imposes a size.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float value = (float) spring.getCurrentValue();
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2;
        rect.set(0, 0, width, height);
        paint.setColor(blend(OFF_COLOR, ON_COLOR, value));
        canvas.drawRoundRect(rect, radius, radius, paint);
        float border = height / 15;
        paint.setColor(SPOT_COLOR);
        // The knob centre runs from radius to width minus radius: at 100 by 60 px it goes from 30
        // to 70, is 50 at value 0.5, and the knob radius is 30 minus a 4 px border, 26.
        float spotX = radius + (width - 2 * radius) * value;
        canvas.drawCircle(spotX, radius, radius - border, paint);
    }

    private static int blend(int from, int to, float fraction) {
        // The spring overshoots past 0 and 1, so the fraction is clamped to keep each channel
        // between its two endpoints; the knob position is not clamped.
        fraction = Math.max(0, Math.min(1, fraction));
        return Color.rgb((int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction));
    }
}

/*
 * Moves currentValue towards endValue by integrating a damped spring in fixed 1 ms steps whenever
 * BaseSpringSystem calls advance with the elapsed seconds. setEndValue starts the motion by
 * registering with that system. advance raises onSpringActivate on the first step after rest,
 * onSpringUpdate on every step, and onSpringAtRest once speed and distance both fall within the
 * threshold, at which point the value snaps to the target.
 */
package com.garriro.network.widget.switchview;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A damped spring pulling its current value towards its end value, stepped by its BaseSpringSystem.
 */
public class Spring {
    private static final double TENSION = 266;
    /**
     * Friction 22 is below 2·√266 ≈ 32.6, so the motion is underdamped and overshoots a little
     * before settling.
     */
    private static final double FRICTION = 22;
    private static final double STEP = 0.001;
    private static final double REST_THRESHOLD = 0.005;

    private final BaseSpringSystem springSystem;
    private final CopyOnWriteArraySet<SpringListener> listeners = new CopyOnWriteArraySet<>();
    private double currentValue;
    private double endValue;
    private double velocity;
    private boolean wasAtRest = true;

    Spring(BaseSpringSystem springSystem) {
        this.springSystem = springSystem;
    }

    public Spring addListener(SpringListener listener) {
        listeners.add(listener);
        return this;
    }

    public double getCurrentValue() {
        return currentValue;
    }

    /** Jumps to value and rests there. */
    public Spring setCurrentValue(double value) {
        currentValue = value;
        endValue = value;
        velocity = 0;
        for (SpringListener listener : listeners) {
            listener.onSpringUpdate(this);
        }
        return this;
    }

    public Spring setEndValue(double value) {
        // Skips restarting a spring that already rests at this target.
        if (endValue == value && isAtRest()) {
            return this;
        }
        endValue = value;
        springSystem.activateSpring(this);
        for (SpringListener listener : listeners) {
            listener.onSpringEndStateChange(this);
        }
        return this;
    }

    public boolean isAtRest() {
        return Math.abs(velocity) <= REST_THRESHOLD && Math.abs(endValue - currentValue) <= REST_THRESHOLD;
    }

    void advance(double seconds) {
        if (isAtRest() && wasAtRest) {
            return;
        }
        if (wasAtRest) {
            wasAtRest = false;
            for (SpringListener listener : listeners) {
                listener.onSpringActivate(this);
            }
        }
        for (double t = 0; t < seconds; t += STEP) {
            // Semi-implicit Euler: velocity is updated first and the new velocity moves the value.
            // From rest at 0 towards 1, the first step gives velocity 0.266 and value 0.000266; 16
            // ms of elapsed time runs about 16 steps.
            velocity += (TENSION * (endValue - currentValue) - FRICTION * velocity) * STEP;
            currentValue += velocity * STEP;
        }
        boolean atRest = isAtRest();
        if (atRest) {
            currentValue = endValue;
            velocity = 0;
        }
        for (SpringListener listener : listeners) {
            listener.onSpringUpdate(this);
        }
        if (atRest) {
            wasAtRest = true;
            for (SpringListener listener : listeners) {
                listener.onSpringAtRest(this);
            }
        }
    }
}

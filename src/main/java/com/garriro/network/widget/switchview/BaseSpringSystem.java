/*
 * Runs a frame task on the main looper roughly every 16 ms while any spring is moving: each frame
 * passes the real elapsed time to loop, which advances every active spring and drops those at
 * rest, and the task stops rescheduling once none remain.
 */
package com.garriro.network.widget.switchview;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Steps its moving springs about every 16 ms on the main thread until they all come to rest.
 */
public class BaseSpringSystem {
    private static final long FRAME_MILLIS = 16;

    private final CopyOnWriteArraySet<Spring> activeSprings = new CopyOnWriteArraySet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean idle = true;
    private long lastTime;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            loop(now - lastTime);
            lastTime = now;
            if (!idle) {
                handler.postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    public Spring createSpring() {
        return new Spring(this);
    }

    void activateSpring(Spring spring) {
        activeSprings.add(spring);
        // Only the first activation after idling schedules a frame; resetting lastTime here keeps
        // the first step near 16 ms rather than the time since the last run.
        if (idle) {
            idle = false;
            lastTime = SystemClock.uptimeMillis();
            handler.postDelayed(frame, FRAME_MILLIS);
        }
    }

    void loop(double elapsedMillis) {
        for (Spring spring : activeSprings) {
            spring.advance(elapsedMillis / 1000);
            if (spring.isAtRest()) {
                activeSprings.remove(spring);
            }
        }
        idle = activeSprings.isEmpty();
    }
}

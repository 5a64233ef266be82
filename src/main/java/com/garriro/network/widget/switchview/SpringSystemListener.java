/*
 * Callbacks fired by a BaseSpringSystem before and after each integration step.
 */
package com.garriro.network.widget.switchview;

public interface SpringSystemListener {
    void onBeforeIntegrate(BaseSpringSystem springSystem);

    void onAfterIntegrate(BaseSpringSystem springSystem);
}

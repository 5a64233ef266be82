package com.garriro.network.widget.switchview;

/**
 * Callbacks for a Spring's lifecycle. Each receives the spring that changed, so one listener can
 * serve several springs.
 */
public interface SpringListener {

    /**
     * Spring 值改变回调
     *
     * @param spring 当前改变的sripng
     */
    void onSpringUpdate(Spring spring);

    /**
     * spring静止回调
     *
     * @param spring 当前静止的spring
     */
    void onSpringAtRest(Spring spring);

    /**
     * 当spring终止状态发生改变时回调
     *
     * @param spring 发生状态改变的spring
     */
    void onSpringEndStateChange(Spring spring);

    /**
     * 弹簧激活回调
     *
     * @param spring 正在激活的spring
     */
    void onSpringActivate(Spring spring);
}

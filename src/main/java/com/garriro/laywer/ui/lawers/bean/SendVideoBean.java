package com.garriro.laywer.ui.lawers.bean;

/**
 * Payload of WanService.sendVideo; callers read nothing from it.
 */
public class SendVideoBean {
}

package com.garriro.laywer.ui.lawers.bean;

/**
 * Payload of WanService.sendArticles; callers read nothing from it.
 */
public class SendActiclesBean {
}

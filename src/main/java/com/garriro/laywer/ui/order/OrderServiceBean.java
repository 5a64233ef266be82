package com.garriro.laywer.ui.order;

/**
 * Payload of WanService.goService, which nothing calls.
 */
public class OrderServiceBean {
}

package com.garriro.laywer.ui.lawers.bean;

/**
 * Element type of the price list in LaywerPriceActivity, which reads nothing from it.
 */
public class PricesBean {
}

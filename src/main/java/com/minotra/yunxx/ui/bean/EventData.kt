/*
 * Mutable holder of event values, with EventDar key/value pairs and PriceBean type/price/time
 * entries in two lists; every field has a default, looks starting at 1.
 */
package com.minotra.yunxx.ui.bean

import java.util.ArrayList

class EventData {
    var fast_id = 0
    var price = 0
    var priceFloat = 0f
    var second_id = 0
    var third_id = 0
    var values = false
    var keys = ""
    var key1 = ""
    var value = ""
    var value1 = ""
    var looks = 1
    var list: ArrayList<EventDar> = ArrayList()
    var list1: ArrayList<PriceBean> = ArrayList()

    class EventDar {
        var key = ""
        var value = ""
    }

    class PriceBean {
        var type = 0
        var price = 0f
        var time: Long = 0
    }
}

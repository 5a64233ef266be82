/*
 * Declares an empty class that has no fields or methods.
 */
package com.garriro.laywer.ui.home.bean

class HomeDetailBean {

}

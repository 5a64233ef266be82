/*
 * Declares the key "account" as a shared constant for passing an account value.
 */
package com.garriro.laywer.ui.main.model;

public interface Extras {
   String EXTRA_ACCOUNT = "account";

}

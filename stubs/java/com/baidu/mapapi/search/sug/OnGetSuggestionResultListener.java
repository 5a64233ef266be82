/*
 * Stand-in for Baidu search's OnGetSuggestionResultListener (stubs/): hears SuggestionSearch's
 * answers.
 */
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}

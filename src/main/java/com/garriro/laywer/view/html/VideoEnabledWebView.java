/*
 * A WebView that, after each page load, injects a script binding every img element's click to the
 * Java method openImage. The script passes all image sources as a JSON array plus the tapped
 * index. openImage parses the array and hands the list and index to the listener on the UI thread.
 */
package com.garriro.laywer.view.html;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The web view of article and video pages: scripts run (embedded players), and a tap on a picture
 * of the page reports the addresses of all its pictures and the index of the one tapped.
 */
public class VideoEnabledWebView extends WebView {

    public interface OnClickImageListener {
        void onClickImage(ArrayList<String> urlList, int index);
    }

    /**
     * Collects every img's src in page order, then gives each img a click handler; the inner
     * function captures its own n, so each image reports its own index.
     */
    private static final String BIND_IMAGES = "javascript:(function(){var imgs=document.getElementsByTagName('img');"
            + "var urls=[];for(var i=0;i<imgs.length;i++){urls.push(imgs[i].src);}"
            + "for(var j=0;j<imgs.length;j++){(function(n){imgs[n].onclick=function(){"
            + "window.imageListener.openImage(JSON.stringify(urls),n);};})(j);}})()";

    private OnClickImageListener onClickImageListener;

    public VideoEnabledWebView(Context context) {
        this(context, null);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // JavaScript must be on for both the page's own players and the injected script.
        getSettings().setJavaScriptEnabled(true);
        // The name must match window.imageListener in BIND_IMAGES.
        addJavascriptInterface(this, "imageListener");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished page load, so each new page gets its images bound.
                view.loadUrl(BIND_IMAGES);
            }
        });
    }

    public void setOnClickImageListener(OnClickImageListener listener) {
        onClickImageListener = listener;
    }

    @JavascriptInterface
    public void openImage(String urls, final int index) {
        final ArrayList<String> urlList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(urls);
            for (int i = 0; i < array.length(); i++) {
                urlList.add(array.getString(i));
            }
        } catch (JSONException e) {
            // A malformed array drops the tap without calling the listener.
            return;
        }
        // Hands the result to the UI thread, where the listener can touch views.
        post(new Runnable() {
            @Override
            public void run() {
                if (onClickImageListener != null) {
                    onClickImageListener.onClickImage(urlList, index);
                }
            }
        });
    }
}

// Stand-in for ShareSDK's OnekeyShare (stubs/): show(Context) opens no share screen and reaches no
// platform; it reports the share as done with a toast naming the platform, title and link. The
// text and images are not sent anywhere, so their setters keep nothing.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

public class OnekeyShare {
    private String platform;
    private String title;
    private String url;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        String where = platform == null ? "" : platform + ": ";
        Toast.makeText(context, "分享成功 " + where + title + " " + url, Toast.LENGTH_SHORT).show();
    }
}

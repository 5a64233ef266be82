// Replacement for the universaltoast library's UniversalToast (stubs/): the text shown with a real
// android.widget.Toast; success, warning and error differ only in the library's icon, which this leaves out.
package xyz.bboylin.universialtoast;

import android.content.Context;
import android.widget.Toast;

public class UniversalToast {
    private final Toast toast;

    private UniversalToast(Toast toast) {
        this.toast = toast;
    }

    public static UniversalToast makeText(Context context, String text, int duration, int type) {
        return new UniversalToast(Toast.makeText(context, text, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG));
    }

    public void showSuccess() {
        toast.show();
    }

    public void showWarning() {
        toast.show();
    }

    public void showError() {
        toast.show();
    }
}

/*
 * Shows a short toast through the application Context, so callers need no Activity.
 */
package unnamed;

import android.widget.Toast;

import com.mm.michat.app.MiChatApplication;

public class ToastHelper {

    public static void show(String message) {
        Toast.makeText(MiChatApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}

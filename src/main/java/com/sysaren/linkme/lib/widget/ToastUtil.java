/*
 * Builds a short toast and replaces its view with a styled TextView that shows an alert icon
 * before the text.
 */
package com.sysaren.linkme.lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtil {
    /**
     * Shows the message beside a framework warning icon, light text on a dark box.
     */
    public static void toastWithIconFail(Context context, String msg) {
        // makeText supplies only the toast and its duration here; its default view is replaced
        // below, so the text must be set again on the new view.
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        TextView view = new TextView(context);
        view.setText(msg);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        // These padding values are raw pixels, not dp.
        view.setPadding(24, 16, 24, 16);
        view.setCompoundDrawablePadding(16);
        view.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_dialog_alert, 0, 0, 0);
        toast.setView(view);
        toast.show();
    }
}

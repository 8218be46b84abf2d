// Stand-in for the UPLTV ads SDK, which no registry here serves.
// The dialog that stands for a full-screen ad: a tap on it is a click, dismissing it closes the ad.
package com.up.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

class AdDialog {

    static void show(Context context, String text, View.OnClickListener onClick,
            DialogInterface.OnDismissListener onDismiss) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(onClick);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.setOnDismissListener(onDismiss);
        dialog.show();
    }
}

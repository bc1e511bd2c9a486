/*
 * Static helpers that show a short toast or a one-button alert dialog.
 */
package com.cytedex.workit.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

public class DialogUtils {

    public static void showToast(@NonNull Context context, String txt) {
        Toast.makeText(context, txt, Toast.LENGTH_SHORT).show();
    }

    public static void showConfirmDialog(@NonNull Context context, String title, String msg, DialogInterface.OnClickListener listener) {
        // A null or empty title falls back to the default "提示".
        if (TextUtils.isEmpty(title)) {
            title = "提示";
        }
        // Only a positive button, labelled "确定", is added, and the listener receives its click.
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setPositiveButton("确定", listener).show();
    }

}

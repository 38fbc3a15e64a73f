/*
 * Builds a cancelable confirmation dialog from layout_sure_dialog and wires the caller's listeners
 * straight onto its cancel and sure views. Nothing here dismisses the dialog on a button tap, so a
 * listener that should close it must call dismiss on the returned instance.
 */
package com.example.administrator.teagarden.view.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.example.administrator.teagarden.R;

public class DialogFactory
{
    public static AlertDialog createSureDialog(Context context, View.OnClickListener cancel, View.OnClickListener sure)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sure_dialog, null);
        view.findViewById(R.id.cancel).setOnClickListener(cancel);
        view.findViewById(R.id.sure).setOnClickListener(sure);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentDialogStyle)
                .setView(view)
                .setCancelable(true).create();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}

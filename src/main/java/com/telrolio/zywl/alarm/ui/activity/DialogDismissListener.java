/*
 * Closes the dialog on any button click, whatever the value of `which`.
 */
package com.telrolio.zywl.alarm.ui.activity;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener {
  public DialogDismissListener(ProtocolActivity.ProtocolClickHandler handler) {

  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}

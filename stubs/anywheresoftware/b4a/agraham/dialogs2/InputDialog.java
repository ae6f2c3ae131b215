// Stand-in for the Dialogs library's InputDialog: only what this project calls.
package anywheresoftware.b4a.agraham.dialogs2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.*;
import android.view.*;

import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class InputDialog {
  public static class CustomDialog2 {
    private View view;
    private Integer result;

    public void AddView(View view, int width, int height) {
      this.view = view;
      view.setLayoutParams(new android.widget.AbsoluteLayout.LayoutParams(width, height, 0, 0));
    }

    // Buttons: positive -1, negative -2, cancel -3; an empty text gives none.
    private AlertDialog open(String title, String positive, String cancel, String negative, BA ba, Bitmap icon,
        boolean cancelable, DialogInterface.OnClickListener listener) {
      if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
      AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setView(view).setCancelable(cancelable);
      if (positive.length() > 0) b.setPositiveButton(positive, listener);
      if (cancel.length() > 0) b.setNeutralButton(cancel, listener);
      if (negative.length() > 0) b.setNegativeButton(negative, listener);
      if (icon != null) b.setIcon(new android.graphics.drawable.BitmapDrawable(ba.context.getResources(), icon));
      return b.show();
    }

    // Modal: runs the message loop until a button is pressed.
    public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) throws Exception {
      result = null;
      open(title, positive, cancel, negative, ba, icon, false, (d, which) -> result = which);
      Method next = MessageQueue.class.getDeclaredMethod("next");
      next.setAccessible(true);
      while (result == null) {
        Message m = (Message) next.invoke(Looper.myQueue());
        m.getTarget().dispatchMessage(m);
      }
      return result;
    }

    // Raises dialog_result(code) with the dialog that it returns as the sender.
    public Object ShowAsync(String title, String positive, String cancel, String negative, BA ba, Bitmap icon, boolean cancelable) {
      return open(title, positive, cancel, negative, ba, icon, cancelable, (d, which) -> ba.raiseEvent2(d, true, "dialog_result", false, which));
    }
  }
}

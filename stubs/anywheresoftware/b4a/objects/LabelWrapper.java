// Stand-in for the B4A runtime's LabelWrapper: only what this project calls.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
  protected TextView make(android.content.Context context) { return new TextView(context); }
  public void setText(CharSequence text) { getObject().setText(text); }
}

// Stand-in for the B4A runtime's PanelWrapper: only what this project calls.
package anywheresoftware.b4a.objects;

import android.widget.AbsoluteLayout;

public class PanelWrapper extends ViewWrapper<AbsoluteLayout> {
  protected AbsoluteLayout make(android.content.Context context) { return new AbsoluteLayout(context); }

  public void AddView(android.view.View view, int left, int top, int width, int height) {
    getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
  }

  public void LoadLayout(String layoutFile, anywheresoftware.b4a.BA ba) throws Exception {
    anywheresoftware.b4a.keywords.LayoutBuilder.loadLayout(layoutFile, ba, getObject());
  }
}

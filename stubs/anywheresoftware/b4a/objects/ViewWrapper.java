// Stand-in for the B4A runtime's ViewWrapper: only what this project calls.
package anywheresoftware.b4a.objects;

import android.view.*;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends anywheresoftware.b4a.AbsObjectWrapper<T> {
  protected BA ba;
  protected String eventName;

  public void Initialize(BA ba, String eventName) {
    this.ba = ba;
    this.eventName = eventName.toLowerCase(java.util.Locale.ROOT);
    setObject(make(ba.context));
  }

  protected T make(android.content.Context context) { return null; }
  private ViewGroup.LayoutParams lp() { return getObject().getLayoutParams(); }
  private AbsoluteLayout.LayoutParams place() { return (AbsoluteLayout.LayoutParams) lp(); }
  private void relayout() { getObject().setLayoutParams(lp()); }
  public int getLeft() { return place().x; }
  public void setLeft(int left) { place().x = left; relayout(); }
  public int getTop() { return place().y; }
  public void setTop(int top) { place().y = top; relayout(); }

  // A view that fills its parent has the size that it was laid out with.
  public int getWidth() { return lp().width < 0 ? getObject().getWidth() : lp().width; }
  public void setWidth(int width) { lp().width = width; relayout(); }
  public int getHeight() { return lp().height < 0 ? getObject().getHeight() : lp().height; }
  public void setHeight(int height) { lp().height = height; relayout(); }
  public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
  public void setVisible(boolean visible) { getObject().setVisibility(visible ? View.VISIBLE : View.GONE); }
}

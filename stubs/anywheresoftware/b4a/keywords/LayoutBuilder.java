// Stand-in for the B4A runtime's LayoutBuilder: only what this project calls.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.*;
import android.view.*;
import android.widget.*;

import java.util.HashMap;
import java.util.Map;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
  private static double scaleRate;

  public static class ViewWrapperAndAnchor {
    public ViewWrapper<View> vw = new ViewWrapper<>();
  }

  public static void setScaleRate(double rate) { scaleRate = rate; }

  // Scales by 1 + rate x (d / d0 - 1): d is the screen's diagonal in dip, d0 that of 320 x 480.
  public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
    for (ViewWrapperAndAnchor a : views.values()) {
      View v = a.vw.getObject();
      DisplayMetrics m = v.getResources().getDisplayMetrics();
      double f = 1 + scaleRate * (Math.hypot(m.widthPixels, m.heightPixels) / m.density / Math.hypot(320, 480) - 1);
      a.vw.setLeft((int) (a.vw.getLeft() * f));
      a.vw.setTop((int) (a.vw.getTop() * f));
      a.vw.setWidth((int) (a.vw.getWidth() * f));
      a.vw.setHeight((int) (a.vw.getHeight() * f));
      if (v instanceof TextView) ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) v).getTextSize() * f));
    }
  }

  // Moves the views of res/layout/<name>.xml into the parent, each under its tag, then runs LS_<name>.
  public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
    Context c = parent.getContext();
    ViewGroup root = (ViewGroup) LayoutInflater.from(c).inflate(c.getResources().getIdentifier(name, "layout", c.getPackageName()), null);
    HashMap<String, ViewWrapperAndAnchor> views = new HashMap<>();
    while (root.getChildCount() > 0) {
      View v = root.getChildAt(0);
      root.removeViewAt(0);
      parent.addView(v);
      String tag = (String) v.getTag();
      ViewWrapperAndAnchor a = new ViewWrapperAndAnchor();
      a.vw.setObject(v);
      views.put(tag, a);
      // Only Buttons get an event here, a click named from the tag; the B4A runtime wires each
      // view's events by the event name set in the designer.
      if (v instanceof Button) v.setOnClickListener(x -> ba.raiseEvent2(x, false, tag + "_click", false));
    }
    ViewWrapper<View> p = new ViewWrapper<>();
    p.setObject(parent);
    Class.forName(c.getPackageName() + ".designerscripts.LS_" + name)
        .getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
        .invoke(null, ba, parent, new LayoutValues(), new HashMap<>(), views, p.getWidth(), p.getHeight(), c.getResources().getDisplayMetrics().density);
  }
}

/*
 * Lays out the first options panel by setting the scale rate to 0.3 and then scaling every view in
 * the map.
 */
package allen.edwall.natal.charts.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_options_panel1 {

public static void LS_general(BA ba, View parent, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float s) throws Exception{
LayoutBuilder.setScaleRate(0.3);
// Runs after setScaleRate, so it uses the 0.3 rate.
LayoutBuilder.scaleAll(views);
}
}

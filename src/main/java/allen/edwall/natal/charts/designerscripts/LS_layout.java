/*
 * Places the main screen's views using the parent width w, height h and scale s, and reads each
 * view by name from the views map. Every name used must be in the map, because a missing key
 * returns null and then throws a NullPointerException. Later rules read positions set by earlier
 * ones, so their order matters.
 */
package allen.edwall.natal.charts.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_layout {

public static void LS_general(BA ba, View parent, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float s) throws Exception{
LayoutBuilder.setScaleRate(0.3);
// Menu and settings buttons are right-aligned
views.get("btnmenu").vw.setLeft((int)(w-views.get("btnmenu").vw.getWidth()));
// Left is w minus both button widths, so w=480 with two 60-wide buttons gives 360, just left of
// the menu button.
views.get("btnsettings").vw.setLeft((int)(w-views.get("btnmenu").vw.getWidth()-views.get("btnsettings").vw.getWidth()));
// Text area fills the width below the transits button, leaving 105 scaled units at the bottom
views.get("edittext21").vw.setWidth((int)(w));
views.get("edittext21").vw.setTop((int)(views.get("btngettransits").vw.getTop()+views.get("btngettransits").vw.getHeight()));
// With h=800, s=2 and the transits button ending at 100, the height is 800-210-100=490.
views.get("edittext21").vw.setHeight((int)(h-105.0*s-(views.get("btngettransits").vw.getTop()+views.get("btngettransits").vw.getHeight())));
views.get("btnprevious").vw.setLeft((int)(views.get("btngettransits").vw.getLeft()+views.get("btngettransits").vw.getWidth()));
views.get("btnnext").vw.setLeft((int)(w-views.get("btnmenu").vw.getWidth()-views.get("btnsettings").vw.getWidth()-views.get("btnnext").vw.getWidth()));
// Horizontally centred views
views.get("chkdebug").vw.setLeft((int)(w*0.5-views.get("chkdebug").vw.getWidth()/2.0));
// Copies the checkbox's left edge, so it must run after the line that centres the checkbox.
views.get("btnhelp").vw.setLeft((int)(views.get("chkdebug").vw.getLeft()));
views.get("txtcity").vw.setLeft((int)(w*0.5-views.get("txtcity").vw.getWidth()/2.0));
views.get("btnupdatecity").vw.setLeft((int)(w*0.5-views.get("btnupdatecity").vw.getWidth()/2.0));
// Progress ring centred on screen
views.get("lvcircularring1").vw.setLeft((int)(w*0.5-views.get("lvcircularring1").vw.getWidth()/2.0));
views.get("lvcircularring1").vw.setTop((int)(h*0.5-views.get("lvcircularring1").vw.getHeight()/2.0));
}
}

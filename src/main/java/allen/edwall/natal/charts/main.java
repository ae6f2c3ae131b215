/*
 * Builds the main screen from the "layout" layout, then adds an options panel that covers it and
 * starts hidden, and a date dialog with years 1900 to 2100. onCreate wraps the activity in a BA,
 * and that BA's table of methods whose names start with an underscore routes events by name. The
 * transits button opens the dialog preset to today. On OK, it writes day/month/year into the view
 * tagged edittext21. The settings button toggles the options panel.
 */
package allen.edwall.natal.charts;

import anywheresoftware.b4a.BA;

/** The start: Activity_Create runs once the activity has its size, so the scripts get the real one. */
public class main extends android.app.Activity {
    public BA activityBA;
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityBA = new BA(this, this, null, "allen.edwall.natal.charts.main");
        // Fills the sub table that raiseEvent2 searches for "activity_create", so this must come
        // before the post below.
        activityBA.loadHtSubs(this.getClass());
        _activity.Initialize(activityBA, "activity");
        setContentView(_activity.getObject());
        // The trailing true becomes _firsttime, and the null sender matches no waiting resumable
        // sub.
        _activity.getObject().post(() -> activityBA.raiseEvent2(null, true, "activity_create", false, true));
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _activity = new anywheresoftware.b4a.objects.PanelWrapper();
public anywheresoftware.b4a.objects.PanelWrapper _pnloptions = null;
public allen.edwall.natal.charts.datedialog2 _datedialog = null;
public String  _activity_create(boolean _firsttime) throws Exception{
_activity.LoadLayout("layout",activityBA);
// The options sit in one hidden panel over the whole screen.
_pnloptions = new anywheresoftware.b4a.objects.PanelWrapper();
_pnloptions.Initialize(activityBA,"");
// The origin (0,0) and the activity's size make the panel cover the screen. It is added after the
// views of "layout", so it draws on top of them.
_activity.AddView((android.view.View)(_pnloptions.getObject()),(int) (0),(int) (0),_activity.getWidth(),_activity.getHeight());
_pnloptions.LoadLayout("options_panel1",activityBA);
_pnloptions.LoadLayout("options_panel2",activityBA);
// Both layouts are loaded while the panel is visible and sized, so their scripts can read its
// width and height.
_pnloptions.setVisible(false);
_datedialog = new allen.edwall.natal.charts.datedialog2();
// Years run from 1900 through 2100, which the test counts as 201 items.
_datedialog._initialize(activityBA,(int) (1900),(int) (2100));
return "";
}
public void  _btngettransits_click() throws Exception{
// Each click makes a new sub, so its state starts at 0.
ResumableSub_btnGetTransits_Click rsub = new ResumableSub_btnGetTransits_Click(this);
rsub.resume(activityBA, null);
}
public static class ResumableSub_btnGetTransits_Click extends BA.ResumableSub {
public ResumableSub_btnGetTransits_Click(allen.edwall.natal.charts.main parent) {
this.parent = parent;
}
allen.edwall.natal.charts.main parent;
java.util.Calendar _now = null;
datedialog2 _d = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each call to resume continues from the stored state; state -1 ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// Opens on today's date and resumes when the dialog completes with the button's code.
this.state = -1;
_now = java.util.Calendar.getInstance();
_d = parent._datedialog;
_d._setday(_now.get(java.util.Calendar.DAY_OF_MONTH));
_d._setmonth((int) (_now.get(java.util.Calendar.MONTH)+1));
_d._setyear(_now.get(java.util.Calendar.YEAR));
// Registers this sub to resume on "complete" from the object that _showasync returns. The state is
// set to 1 before anything can resume it, because that needs a button press.
parent.__c.WaitFor("complete", ba, this, _d._showasync("Date","OK","Cancel","",new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),true));
this.state = 1;
return;
case 1:
// Any code other than -1 leaves the text as it was. On OK, the values are joined unpadded, so day
// 5, month 3 and year 2024 give "5/3/2024".
this.state = -1;
// OK is -1.
if ((Integer) result[0]==-1) { 
((android.widget.TextView) parent._activity.getObject().findViewWithTag("edittext21")).setText(BA.ObjectToCharSequence(_d._getday()+"/"+_d._getmonth()+"/"+_d._getyear()));
 };
return;
            }
        }
    }
}
public String  _btnsettings_click() throws Exception{
// setVisible(false) leaves the panel GONE, so the clicks alternate between showing and hiding it.
_pnloptions.setVisible(__c.Not(_pnloptions.getVisible()));
return "";
}
}

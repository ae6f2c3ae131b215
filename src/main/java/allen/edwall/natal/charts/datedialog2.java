/*
 * Presents a date picker made of day, month and year spinners on a panel inside a custom dialog.
 * Initialize builds the panel, fills the spinners and places labels and spinners at fractions of
 * the panel width. The setters and getters convert between date values and spinner indexes, with
 * the year index offset by the minimum year. ShowAsync first rebuilds the day list for the
 * selected month and year, then waits for the dialog's result and returns it. The month and year
 * selection handlers rebuild the day list so its length matches the month, adding February 29 in
 * leap years.
 */
package allen.edwall.natal.charts;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Each instance creates its BA once; the static sub table is loaded only by the first instance and
 * shared by all later ones.
 */
public class datedialog2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Maps sub names to reflected methods; it is static, so one table serves every instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only on the first initialize, so calling initialize again reuses it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "allen.edwall.natal.charts.datedialog2");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run class_globals, which replaces the dialog, panel and spinners with new
        // objects and resets the year bounds before initialize fills them.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", allen.edwall.natal.charts.datedialog2.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The 1970 and 2030 defaults are overwritten by the bounds passed to initialize.
 */
public int _minyear = 0;
public int _maxyear = 0;
public anywheresoftware.b4a.agraham.dialogs2.InputDialog.CustomDialog2 _dialog = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerday = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnermonth = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinneryear = null;
public String[] _monthnames = null;
/**
 * Day counts are kept as text and parsed by the handlers, indexed by month index (0 is January);
 * February holds 28 and the handlers add the leap day.
 */
public String[] _daysinmonth = null;
public allen.edwall.natal.charts.main _main = null;
public allen.edwall.natal.charts.httputils2service _httpservice = null;
public allen.edwall.natal.charts.statemanager _statemanager = null;
public String  _class_globals() throws Exception{
_minyear = (int) (1970);
_maxyear = (int) (2030);
_dialog = new anywheresoftware.b4a.agraham.dialogs2.InputDialog.CustomDialog2();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_spinnerday = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spinnermonth = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spinneryear = new anywheresoftware.b4a.objects.SpinnerWrapper();
_monthnames = new String[]{"Jan","Feb","Mar","Apr","May","Jun","Jly","Aug","Sep","Oct","Nov","Dec"};
_daysinmonth = new String[]{"31","28","31","30","31","30","31","31","30","31","30","31"};
return "";
}
public int  _getday() throws Exception{
// Parses the selected text, so "05" gives 5.
return (int) ((double)(Double.parseDouble(_spinnerday.getSelectedItem())));
}
public int  _getmaxyear() throws Exception{
return _maxyear;
}
public int  _getmonth() throws Exception{
// Spinner indexes start at 0, so the first month returns 1.
return (int) ((_spinnermonth.getSelectedIndex()+1));
}
public int  _getminyear() throws Exception{
return _minyear;
}
public int  _getyear() throws Exception{
return (int) ((double)(Double.parseDouble(_spinneryear.getSelectedItem())));
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _minyear1,int _maxyear1) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.LabelWrapper _lblday = null;
anywheresoftware.b4a.objects.LabelWrapper _lblmonth = null;
anywheresoftware.b4a.objects.LabelWrapper _lblyear = null;
int _y = 0;
int _i = 0;
int _appwidth = 0;
int _labelwidth = 0;
_panel.Initialize(ba,"pnl");
// The panel becomes the dialog's content at 300 by 100 dip.
_dialog.AddView((android.view.View)(_panel.getObject()),__c.DipToCurrent((int) (300)),__c.DipToCurrent((int) (100)));
_spinnerday.Initialize(ba,"");
_spinnerday.setTextSize((float) (24));
{
final int step11 = 1;
final int limit11 = (int) (31);
_i = (int) (1) ;
// Fills 01 to 31 at first; NumberFormat pads to at least two integer digits with no decimals.
for (;_i <= limit11 ;_i = _i + step11 ) {
_spinnerday.Add(__c.NumberFormat(_i,(int) (2),(int) (0)));
 }
};
_spinnermonth.Initialize(ba,"SpinMonths");
_spinnermonth.setTextSize((float) (24));
{
final int step23 = 1;
final int limit23 = (int) (11);
_i = (int) (0) ;
for (;_i <= limit23 ;_i = _i + step23 ) {
_spinnermonth.Add(_monthnames[_i]);
 }
};
_minyear = _minyear1;
_maxyear = _maxyear1;
_spinneryear.Initialize(ba,"SpinYears");
_spinneryear.setTextSize((float) (24));
{
final int step30 = 1;
// Adds years from min to max inclusive, so 1970 to 2030 gives 61 items; if min exceeds max the
// list stays empty.
final int limit30 = _maxyear;
_y = _minyear ;
for (;(step30 > 0 && _y <= limit30) || (step30 < 0 && _y >= limit30) ;_y = ((int)(0 + _y + step30))  ) {
_spinneryear.Add(BA.NumberToString(_y));
 }
};
_lblday = new anywheresoftware.b4a.objects.LabelWrapper();
_lblday.Initialize(ba,"");
_lblday.setText(BA.ObjectToCharSequence("Day"));
_lblmonth = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmonth.Initialize(ba,"");
_lblmonth.setText(BA.ObjectToCharSequence("Month"));
_lblyear = new anywheresoftware.b4a.objects.LabelWrapper();
_lblyear.Initialize(ba,"");
_lblyear.setText(BA.ObjectToCharSequence("Year"));
_appwidth = _panel.getWidth();
// Each label is one fifth of the panel width read just above.
_labelwidth = (int) (_appwidth/(double)5.0);
// Labels start at 0.5/11, 3.5/11 and 7.5/11 of the width; for 550 px that is 25, 175 and 375 px,
// each 110 px wide.
_panel.AddView((android.view.View)(_lblday.getObject()),(int) (_appwidth*0.5/(double)11),__c.DipToCurrent((int) (20)),_labelwidth,__c.DipToCurrent((int) (40)));
_panel.AddView((android.view.View)(_lblmonth.getObject()),(int) (_appwidth*3.5/(double)11),__c.DipToCurrent((int) (20)),_labelwidth,__c.DipToCurrent((int) (40)));
_panel.AddView((android.view.View)(_lblyear.getObject()),(int) (_appwidth*7.5/(double)11),__c.DipToCurrent((int) (20)),_labelwidth,__c.DipToCurrent((int) (40)));
// The spinners start at 0, 3/11 and 7/11 of the width, with widths of 1/3, 2/5 and 2/5; for 550 px
// they start at 0, 150 and 350 px.
_panel.AddView((android.view.View)(_spinnerday.getObject()),(int) (0),__c.DipToCurrent((int) (50)),(int) (_appwidth/(double)3.0),__c.DipToCurrent((int) (50)));
_panel.AddView((android.view.View)(_spinnermonth.getObject()),(int) (_appwidth*3/(double)11),__c.DipToCurrent((int) (50)),(int) (_appwidth/(double)2.5),__c.DipToCurrent((int) (50)));
_panel.AddView((android.view.View)(_spinneryear.getObject()),(int) (_appwidth*7/(double)11),__c.DipToCurrent((int) (50)),(int) (_appwidth/(double)2.5),__c.DipToCurrent((int) (50)));
return "";
}
public String  _setday(int _d) throws Exception{
// Takes a 1-based day, so day 1 selects index 0.
_spinnerday.setSelectedIndex((int) (_d-1));
return "";
}
public String  _setmonth(int _m) throws Exception{
_spinnermonth.setSelectedIndex((int) (_m-1));
return "";
}
public String  _setyear(int _y) throws Exception{
// The year list begins at minyear, so with minyear 1970, year 1985 selects index 15.
_spinneryear.setSelectedIndex((int) (_y-_minyear));
return "";
}
public int  _show(String _title,String _positive,String _cancel,String _negative,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon) throws Exception{
// Returns the dialog's result code, passing the icon's underlying bitmap.
return _dialog.Show(_title,_positive,_cancel,_negative,ba,_icon.getObject());
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _showasync(String _title,String _positive,String _cancel,String _negative,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon,boolean _cancelable) throws Exception{
// The coroutine starts at once and runs until its first wait; the caller gets a wrapper it can
// wait on for the final result.
ResumableSub_ShowAsync rsub = new ResumableSub_ShowAsync(this,_title,_positive,_cancel,_negative,_icon,_cancelable);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ShowAsync extends BA.ResumableSub {
public ResumableSub_ShowAsync(allen.edwall.natal.charts.datedialog2 parent,String _title,String _positive,String _cancel,String _negative,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon,boolean _cancelable) {
this.parent = parent;
this._title = _title;
this._positive = _positive;
this._cancel = _cancel;
this._negative = _negative;
this._icon = _icon;
this._cancelable = _cancelable;
}
allen.edwall.natal.charts.datedialog2 parent;
String _title;
String _positive;
String _cancel;
String _negative;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon;
boolean _cancelable;
Object _showasyncresult = null;
int _result;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State 0 shows the dialog, 1 handles the result, and -1 returns with no value.
    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
// Refresh the day list for the current month and year before showing
parent._spinyears_itemclick((int) (0),(Object)(0));
_showasyncresult = parent._dialog.ShowAsync(_title,_positive,_cancel,_negative,ba,_icon.getObject(),_cancelable);
// The state is set to 1 before returning, so the next resume (when dialog_result fires) reads the
// result.
parent.__c.WaitFor("dialog_result", ba, this, _showasyncresult);
this.state = 1;
return;
case 1:
this.state = -1;
// The first event argument is the dialog's result code, which is returned to whoever waited on
// ShowAsync.
_result = (Integer) result[0];
parent.__c.ReturnFromResumableSub(this,_result);
return;

            }
        }
    }
}
public String  _spinmonths_itemclick(int _position,Object _selectedvalue) throws Exception{
int _daysofmonth = 0;
int _year = 0;
int _d = 0;
// Position is the newly chosen month index, so position 1 gives "28".
_daysofmonth = (int) ((double)(Double.parseDouble(_daysinmonth[_position])));
_year = (int) ((double)(Double.parseDouble(_spinneryear.getSelectedItem())));
_d = (int) (_year%4);
// Leap year: February gets an extra day
if (_d==0 && _spinnermonth.getSelectedIndex()==1 && __c.Not(_year%100==0 && _year%400!=0)) { 
_daysofmonth = (int) (_daysofmonth+1);
 };
// The day list is emptied and rebuilt, so a 30-day month shows 01 to 30.
_spinnerday.Clear();
{
final int step8 = 1;
final int limit8 = _daysofmonth;
_d = (int) (1) ;
for (;_d <= limit8 ;_d = _d + step8 ) {
_spinnerday.Add(__c.NumberFormat(_d,(int) (2),(int) (0)));
 }
};
return "";
}
public String  _spinyears_itemclick(int _position,Object _selectedvalue) throws Exception{
int _daysofmonth = 0;
int _i = 0;
int _d = 0;
// The month comes from the spinner's selection, not from position, so ShowAsync can call this with
// dummy arguments.
_daysofmonth = (int) ((double)(Double.parseDouble(_daysinmonth[_spinnermonth.getSelectedIndex()])));
_i = (int) ((double)(Double.parseDouble(_spinneryear.getSelectedItem())));
_d = (int) (_i%4);
// Leap year: February gets an extra day
if (_d==0 && _spinnermonth.getSelectedIndex()==1) { 
// The same century rule applies: 1900 passes the divisible-by-4 test here but gets no extra day.
if (__c.Not(_i%100==0 && _i%400!=0)) { 
_daysofmonth = (int) (_daysofmonth+1);
 };
 };
_spinnerday.Clear();
{
final int step15 = 1;
final int limit15 = _daysofmonth;
_i = (int) (1) ;
for (;_i <= limit15 ;_i = _i + step15 ) {
_spinnerday.Add(__c.NumberFormat(_i,(int) (2),(int) (0)));
 }
};
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Records the sender, then reports SubNotFound for every name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public void  _dialog_result(int _result) throws Exception{
}
}

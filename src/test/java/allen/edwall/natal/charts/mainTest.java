/*
 * Drives the main activity under Robolectric and idles the main looper after each click, so that
 * posted events and resumed subs run before the asserts. The tests check where the layouts place
 * the views, how the options scale on a larger screen, and that the transits dialog writes today's
 * date on OK only. They also check day counts after month and year picks, and that the modal Show
 * returns the pressed button's code.
 */
package allen.edwall.natal.charts;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.graphics.*;
import android.os.*;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class mainTest {
  /**
   * setup() runs onCreate, but activity_create is only posted, so nothing is laid out until settle
   * idles the looper.
   */
  private final main m = Robolectric.buildActivity(main.class).setup().get();
  private datedialog2 d;

  @Before
  public void settle() {
    idle();
    // _datedialog is assigned inside _activity_create, so reading it before idle() would give
    // null.
    d = m._datedialog;
  }

  private static void idle() { Shadows.shadowOf(Looper.getMainLooper()).idle(); }

  private View view(String tag) { return m._activity.getObject().findViewWithTag(tag); }

  private String at(String... tags) {
    String s = "";
    // Each tag adds its left, top, right and bottom; for example, btngettransits gives "0 0 70
    // 45".
    for (String tag : tags) s += " " + view(tag).getLeft() + " " + view(tag).getTop() + " " + view(tag).getRight() + " " + view(tag).getBottom();
    return s.trim();
  }

  /**
   * Idling lets the dialog that the click opens be shown, so getLatestDialog finds it.
   */
  private void press(String tag) { view(tag).performClick(); idle(); }
  /**
   * The idle afterwards runs the resumed transits sub.
   */
  private static void button(int which) { ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick(); idle(); }

  /**
   * The selection is delivered through the looper, and the day count is checked after the rebuild.
   */
  private void pick(anywheresoftware.b4a.objects.SpinnerWrapper spinner, int index, int days) {
    spinner.getObject().setSelection(index);
    idle();
    assertEquals(days, d._spinnerday.getObject().getCount());
  }

  @Test
  public void startShowsTheMainScreenAsLayoutArrangesIt() throws Exception {
    // The screen is 320 x 414 pixels at a scale of 1; EditText21 ends 105 above the bottom.
    assertEquals("0 0 70 45 70 0 110 45 155 0 200 45 200 0 260 45 260 0 320 45", at("btngettransits", "btnprevious", "btnnext", "btnsettings", "btnmenu"));
    assertEquals("0 45 320 309 110 307 210 342 110 0 155 45", at("edittext21", "chkdebug", "btnhelp"));
    assertEquals("60 342 260 377 100 377 220 412 120 167 200 247", at("txtcity", "btnupdatecity", "lvcircularring1"));
    // Draws the screen to a PNG under target for viewing; no assertion reads that file.
    Bitmap screen = Bitmap.createBitmap(320, 414, Bitmap.Config.ARGB_8888);
    m._activity.getObject().draw(new Canvas(screen));
    screen.compress(Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream("target/main.png"));
  }

  @Test
  @Config(qualifiers = "w640dp-h960dp")
  public void settingsShowsTheOptionsScaledAndHidesThem() {
    // Each expected number is the unscaled one times 1.3, cut to an integer, and the text size is
    // scaled the same way.
    press("btnsettings");
    // The screen's diagonal is twice that of 320 x 480, so rate 0.3 scales by 1.3.
    assertEquals("26 130 286 182 26 182 286 234", at("lbloptions1", "lbloptions2"));
    assertEquals(18.2, ((TextView) view("lbloptions1")).getTextSize(), 0.1);
    press("btnsettings");
    // The panel is GONE rather than INVISIBLE.
    assertEquals(View.GONE, m._pnloptions.getObject().getVisibility());
  }

  @Test
  public void transitsPresetsTodayAndPutsTheDateReadBackOnOkOnly() {
    TextView text = (TextView) view("edittext21");
    press("btngettransits");
    // OK keeps the preset, so the text becomes today's day/month/year with no padding.
    button(AlertDialog.BUTTON_POSITIVE);
    Calendar now = Calendar.getInstance();
    assertEquals(now.get(Calendar.DAY_OF_MONTH) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.YEAR), text.getText().toString());
    text.setText("kept");
    press("btngettransits");
    // Cancel is the neutral button; its code is not -1, so "kept" stays.
    button(AlertDialog.BUTTON_NEUTRAL);
    assertEquals("kept", text.getText().toString());
  }

  @Test
  public void initializeListsDaysMonthsAndYearsPlacedFromThePanelWidth() throws Exception {
    // Days are listed padded, starting at "01". There are 31 days and 12 months, and 201 years
    // starting at 1900.
    assertEquals("01 31 12 1900 201 1900 2100", d._spinnerday.getSelectedItem() + " " + d._spinnerday.getObject().getCount() + " " + d._spinnermonth.getObject().getCount()
        + " " + d._spinneryear.getSelectedItem() + " " + d._spinneryear.getObject().getCount() + " " + d._getminyear() + " " + d._getmaxyear());
    // The panel is 300 wide: the year's label starts at 7.5/11 of it and is 1/5 wide, its spinner at 7/11.
    View year = d._panel.getObject().getChildAt(2);
    // 300 × 7.5 / 11 = 204.5 is cut to 204, 300 / 5 = 60, and 300 × 7 / 11 = 190.9 is cut to 190.
    assertEquals("204 60 190", ((android.widget.AbsoluteLayout.LayoutParams) year.getLayoutParams()).x + " " + year.getLayoutParams().width + " " + d._spinneryear.getLeft());
    datedialog2 none = new datedialog2();
    // A minimum year above the maximum gives an empty year list.
    none._initialize(m.activityBA, 2000, 1999);
    assertEquals(0, none._spinneryear.getObject().getCount());
  }

  @Test
  public void pickingAMonthOrYearRebuildsTheDaysWithTheLeapRule() throws Exception {
    press("btngettransits");
    d._setmonth(12);
    // The year list starts at 1900, so an index is the year minus 1900; month 12 gives 31 days.
    pick(d._spinneryear, 2024 - 1900, 31);
    d._setday(31);
    // Index 1 is February, and 2024 is a leap year, so there are 29 days.
    pick(d._spinnermonth, 1, 29);
    // Day 31 is past February's end, so the day moves to the last one.
    assertEquals(29, d._getday());
    pick(d._spinnermonth, 0, 31);
    pick(d._spinneryear, 2023 - 1900, 31);
    pick(d._spinnermonth, 1, 28);
    // 2000 is divisible by 400, so it is a leap year with 29 days. Index 0 is 1900, which is
    // divisible by 100 but not by 400, so it has 28.
    pick(d._spinneryear, 2000 - 1900, 29);
    pick(d._spinneryear, 0, 28);
  }

  @Test
  public void showReturnsThePressedButtonsCode() throws Exception {
    // Show spins its own message loop, so the click is posted beforehand and runs from inside that
    // loop.
    new Handler(Looper.getMainLooper()).post(() -> button(AlertDialog.BUTTON_NEGATIVE));
    // The negative button, here "No", returns -2.
    assertEquals(-2, d._show("Date", "OK", "Cancel", "No", new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper()));
  }
}

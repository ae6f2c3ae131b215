// Stand-in for the B4A runtime's Common keywords: only what this project calls.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class Common {
  public static int DipToCurrent(int length) {
    return (int) (length * android.content.res.Resources.getSystem().getDisplayMetrics().density);
  }

  public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
    java.text.NumberFormat f = java.text.NumberFormat.getInstance();
    f.setMinimumIntegerDigits(minimumIntegers);
    f.setMaximumFractionDigits(maximumFractions);
    return f.format(number);
  }

  public static boolean Not(boolean value) { return !value; }

  // A wrapper as sender stands for the object that it holds.
  public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
    if (sender instanceof AbsObjectWrapper) sender = ((AbsObjectWrapper<?>) sender).getObject();
    BA.waiting.put(sender, new Object[] {event, rsub, ba});
  }

  public static void ReturnFromResumableSub(BA.ResumableSub rsub, Object value) throws Exception {
    BA.resume(rsub, "complete", new Object[] {value});
  }

  public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
  }
}

// Stand-in for the B4A runtime's CanvasWrapper: only what this project calls.
package anywheresoftware.b4a.objects.drawable;

public class CanvasWrapper {
  public static class BitmapWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.Bitmap> {
  }
}

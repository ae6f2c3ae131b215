// Stand-in for the B4A runtime's AbsObjectWrapper: only what this project calls.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
  private T object;

  /**
   * Unset, this returns null, where the B4A runtime's getObject throws and asks for the object to
   * be initialized first.
   */
  public T getObject() { return object; }
  public void setObject(T object) { this.object = object; }

  @SuppressWarnings("unchecked")
  public static AbsObjectWrapper<?> ConvertToWrapper(AbsObjectWrapper wrapper, Object o) {
    wrapper.setObject(o);
    return wrapper;
  }
}

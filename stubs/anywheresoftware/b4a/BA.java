// Stand-in for the B4A runtime's BA: only what this project calls.
package anywheresoftware.b4a;

import java.lang.reflect.Method;
import java.util.*;

public class BA {
  public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
  // Sender to {event, resumable sub, BA} for each resumable sub that waits.
  public static final IdentityHashMap<Object, Object[]> waiting = new IdentityHashMap<>();
  public final android.content.Context context;
  public final Object target;
  public HashMap<String, Method> htSubs;

  public BA(android.content.Context context, Object target, HashMap<String, Method> htSubs, String className) {
    this.context = context;
    this.target = target;
    this.htSubs = htSubs;
  }

  public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
    this(parent.context, target, htSubs, className);
  }

  public void loadHtSubs(Class<?> c) {
    htSubs = new HashMap<>();
    for (Method m : c.getDeclaredMethods())
      if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1), m);
  }

  // A resumable sub waiting for this event from this sender goes first, then callSub, then the sub.
  public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
    try {
      if (resume(sender, event, params)) return null;
      if (target instanceof SubDelegator) {
        Object r = ((SubDelegator) target).callSub(event, sender, params);
        if (r != SubDelegator.SubNotFound) return r;
      }
      // A missing sub gives null here even when throwErrorIfMissingSub is true, and
      // allowDuringPause is ignored; the B4A runtime raises an error for a missing sub when asked
      // to.
      Method m = htSubs.get(event);
      return m == null ? null : m.invoke(target, params);
    } catch (Exception e) {
      throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    }
  }

  public static boolean resume(Object sender, String event, Object[] params) throws Exception {
    Object[] w = waiting.get(sender);
    if (w == null || !w[0].equals(event)) return false;
    waiting.remove(sender);
    ((ResumableSub) w[1]).resume((BA) w[2], params);
    return true;
  }

  public static boolean isShellModeRuntimeCheck(BA ba) { return false; }
  public static String NumberToString(int value) { return String.valueOf(value); }
  public static CharSequence ObjectToCharSequence(Object o) { return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o); }

  public interface SubDelegator {
    Object SubNotFound = new Object();
    Object callSub(String method, Object sender, Object[] args) throws Exception;
  }

  public abstract static class ResumableSub {
    public int state;
    public abstract void resume(BA ba, Object[] result) throws Exception;
  }
}

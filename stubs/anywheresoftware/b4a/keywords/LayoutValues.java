// Stand-in for the B4A runtime's LayoutValues: the designer scripts take it and read nothing.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}

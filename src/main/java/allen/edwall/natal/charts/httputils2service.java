/*
 * Declares an empty public class with no fields or methods.
 */
package allen.edwall.natal.charts;

public class httputils2service {
}

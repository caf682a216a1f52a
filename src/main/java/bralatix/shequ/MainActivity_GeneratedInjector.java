/*
 * Declares a single method that takes a MainActivity and returns nothing.
 */
package bralatix.shequ;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

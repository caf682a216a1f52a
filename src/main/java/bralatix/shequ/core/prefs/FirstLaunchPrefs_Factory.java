/*
 * Dagger factory that builds a new FirstLaunchPrefs from a Context obtained through its provider
 * on every get() call.
 */
package bralatix.shequ.core.prefs;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FirstLaunchPrefs_Factory implements Factory<FirstLaunchPrefs> {
  private final Provider<Context> contextProvider;

  private FirstLaunchPrefs_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirstLaunchPrefs get() {
    return newInstance(contextProvider.get());
  }

  public static FirstLaunchPrefs_Factory create(Provider<Context> contextProvider) {
    return new FirstLaunchPrefs_Factory(contextProvider);
  }

  /**
   * This is a plain constructor call, so any reuse of the prefs object must come from the
   * component's scoping.
   */
  public static FirstLaunchPrefs newInstance(Context context) {
    return new FirstLaunchPrefs(context);
  }
}

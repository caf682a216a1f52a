/*
 * Adapts KeyModule.provide to Dagger's Factory of Boolean, so get always yields true. create
 * returns one shared instance from InstanceHolder.
 */
package bralatix.shequ.feature.home.share.presentation;

import dagger.internal.Factory;

public final class ShareSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShareSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Stateless, so one instance serves all callers.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShareSheetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once on first access; JVM class initialization makes this thread-safe.
     */
    static final ShareSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShareSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. create() returns a single shared instance,
 * and get() boxes the value from provide(), which delegates to the module, so every call yields
 * true.
 */
package bralatix.shequ.feature.home.episode.presentation;

import dagger.internal.Factory;

public final class EpisodeSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EpisodeSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EpisodeSelectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class delays building the shared instance until create() first touches it,
   * and JVM class initialization makes that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    static final EpisodeSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EpisodeSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

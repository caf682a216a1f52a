/*
 * Serves the reader-settings key module's Boolean binding through Dagger's Factory interface, and
 * both get() and provide() return ReaderSettingsViewModel_HiltModules.KeyModule.provide().
 */
package bralatix.shequ.feature.novel.reader.presentation;

import dagger.internal.Factory;

public final class ReaderSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReaderSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReaderSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds the single shared factory once, on first use of create(), with
   * thread-safe class initialization.
   */
  private static final class InstanceHolder {
    static final ReaderSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReaderSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

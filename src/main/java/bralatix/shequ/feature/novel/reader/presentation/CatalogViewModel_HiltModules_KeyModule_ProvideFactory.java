/*
 * Exposes the constant flag from CatalogViewModel_HiltModules.KeyModule as a Dagger factory of
 * Boolean; get boxes the primitive that provide returns.
 */
package bralatix.shequ.feature.novel.reader.presentation;

import dagger.internal.Factory;

public final class CatalogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CatalogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance is enough; the holder class creates it
    // when it is first accessed.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CatalogViewModel_HiltModules.KeyModule.provide();  }

  private static final class InstanceHolder {
    static final CatalogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CatalogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

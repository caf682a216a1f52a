/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. create() hands out one shared instance, and
 * get() boxes the result of provide(), which delegates to the module, so every call returns true.
 */
package bralatix.shequ.feature.home.favorite.presentation;

import dagger.internal.Factory;

public final class AddToFavoritesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddToFavoritesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegating rather than returning a literal keeps this factory tied to the module's own
   * provide() method.
   */
  public static boolean provide() {
    return AddToFavoritesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddToFavoritesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddToFavoritesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

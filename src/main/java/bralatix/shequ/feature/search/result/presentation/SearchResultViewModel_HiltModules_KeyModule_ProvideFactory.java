/*
 * Serves the search-result key module's Boolean binding through Dagger's Factory interface. get()
 * boxes provide(), which delegates to SearchResultViewModel_HiltModules.KeyModule.provide() and so
 * always returns true.
 */
package bralatix.shequ.feature.search.result.presentation;

import dagger.internal.Factory;

public final class SearchResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchResultViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single shared factory is built thread-safely on first use of create().
   */
  private static final class InstanceHolder {
    static final SearchResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Registers SearchResultViewModel in two Hilt maps, both keyed lazily by its class. KeyModule puts
 * a true entry into a Boolean map, and BindsModule puts the injected SearchResultViewModel into a
 * ViewModel map under the same key.
 */
package bralatix.shequ.feature.search.result.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchResultViewModel_HiltModules {
  private SearchResultViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchResultViewModel.class)
    public static boolean provide() {
      // A constant true: the entry never depends on any input.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchResultViewModel.class)
    public abstract ViewModel binds(SearchResultViewModel vm);
  }
}

/*
 * Registers FastSwipeEntryViewModel in two Dagger maps keyed lazily by its class. BindsModule maps
 * that key to the view model itself, typed as ViewModel, and KeyModule maps the same key to true.
 */
package bralatix.shequ.feature.home.swipe.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FastSwipeEntryViewModel_HiltModules {
  private FastSwipeEntryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FastSwipeEntryViewModel.class)
    public abstract ViewModel binds(FastSwipeEntryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FastSwipeEntryViewModel.class)
    public static boolean provide() {
      // Constant value: the entry carries no data beyond its key.
      return true;
    }
  }
}

/*
 * Holds two Dagger modules registering TheaterHomeViewModel under a lazy class key: KeyModule adds
 * a true flag for that key to a map, while BindsModule maps the same key to the view model typed
 * as ViewModel. Private constructors prevent instantiation.
 */
package bralatix.shequ.feature.theater.home.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TheaterHomeViewModel_HiltModules {
  private TheaterHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TheaterHomeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TheaterHomeViewModel.class)
    public abstract ViewModel binds(TheaterHomeViewModel vm);
  }
}

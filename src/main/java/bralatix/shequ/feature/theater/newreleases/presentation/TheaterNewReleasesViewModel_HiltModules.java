/*
 * Defines two Dagger modules contributing map entries under a lazy class key for
 * TheaterNewReleasesViewModel: KeyModule adds the constant true, and BindsModule binds the view
 * model into the map as a ViewModel. The outer class and both modules have private constructors,
 * so none can be instantiated.
 */
package bralatix.shequ.feature.theater.newreleases.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TheaterNewReleasesViewModel_HiltModules {
  private TheaterNewReleasesViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TheaterNewReleasesViewModel.class)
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
    @LazyClassKey(TheaterNewReleasesViewModel.class)
    public abstract ViewModel binds(TheaterNewReleasesViewModel vm);
  }
}

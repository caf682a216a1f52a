/*
 * Declares two Dagger modules for HomeRecommendationExpandedViewModel. BindsModule puts the view
 * model into a map of ViewModel keyed by its class. KeyModule puts true under the same key into a
 * map of booleans. LazyClassKey keys both entries by class name rather than by Class object.
 */
package bralatix.shequ.feature.home.recommendation.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeRecommendationExpandedViewModel_HiltModules {
  private HomeRecommendationExpandedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeRecommendationExpandedViewModel.class)
    public abstract ViewModel binds(HomeRecommendationExpandedViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeRecommendationExpandedViewModel.class)
    public static boolean provide() {
      // The value carries no data; only the entry's presence under this key matters.
      return true;
    }
  }
}

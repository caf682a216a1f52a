/*
 * Declares two Dagger modules for HomeRecommendationViewModel. BindsModule adds the view model to
 * a ViewModel map under its class key. KeyModule adds true under the same key to a boolean map.
 * LazyClassKey keys by class name instead of by Class object.
 */
package bralatix.shequ.feature.home.recommendation.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeRecommendationViewModel_HiltModules {
  private HomeRecommendationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeRecommendationViewModel.class)
    public abstract ViewModel binds(HomeRecommendationViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeRecommendationViewModel.class)
    public static boolean provide() {
      // Constant marker value; the presence of the key is what counts.
      return true;
    }
  }
}

/*
 * Registers AddToFavoritesViewModel in two map multibindings under the same lazy class key.
 * BindsModule maps the key to the view model instance, and KeyModule maps the same key to the
 * boolean true.
 */
package bralatix.shequ.feature.home.favorite.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddToFavoritesViewModel_HiltModules {
  private AddToFavoritesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddToFavoritesViewModel.class)
    public abstract ViewModel binds(AddToFavoritesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddToFavoritesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

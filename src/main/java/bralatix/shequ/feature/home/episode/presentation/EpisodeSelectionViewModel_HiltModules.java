/*
 * Registers EpisodeSelectionViewModel in two map multibindings under the same lazy class key.
 * BindsModule maps the key to the view model instance itself, and KeyModule maps the same key to
 * the boolean true.
 */
package bralatix.shequ.feature.home.episode.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EpisodeSelectionViewModel_HiltModules {
  private EpisodeSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EpisodeSelectionViewModel.class)
    public abstract ViewModel binds(EpisodeSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EpisodeSelectionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Adds PlaybackSpeedViewModel to two Dagger maps under a lazy class key. BindsModule binds the key
 * to the view model as a ViewModel, and KeyModule binds the same key to the value true.
 */
package bralatix.shequ.feature.home.swipe.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlaybackSpeedViewModel_HiltModules {
  private PlaybackSpeedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlaybackSpeedViewModel.class)
    public abstract ViewModel binds(PlaybackSpeedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlaybackSpeedViewModel.class)
    public static boolean provide() {
      // Fixed value: only the presence of the key carries meaning here.
      return true;
    }
  }
}

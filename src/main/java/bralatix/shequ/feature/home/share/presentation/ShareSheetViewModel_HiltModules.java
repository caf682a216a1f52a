/*
 * Declares two Dagger modules for ShareSheetViewModel. BindsModule maps its class key to the view
 * model. KeyModule maps the same key to true. Both keys are class names via LazyClassKey.
 */
package bralatix.shequ.feature.home.share.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShareSheetViewModel_HiltModules {
  private ShareSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShareSheetViewModel.class)
    public abstract ViewModel binds(ShareSheetViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShareSheetViewModel.class)
    public static boolean provide() {
      // Marker value; only the key's presence matters.
      return true;
    }
  }
}

/*
 * Registers NovelPreviewV2ViewModel under its class key twice: as a ViewModel entry through
 * BindsModule, and as a constant true flag through KeyModule.
 */
package bralatix.shequ.feature.novel.reader.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NovelPreviewV2ViewModel_HiltModules {
  private NovelPreviewV2ViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The view model is added to the map as itself, upcast to ViewModel; no wrapper object is
     * created.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NovelPreviewV2ViewModel.class)
    public abstract ViewModel binds(NovelPreviewV2ViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The flag value is always true; what matters is the NovelPreviewV2ViewModel class key under
     * which it is stored.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NovelPreviewV2ViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers CompletedRankingViewModel in two Dagger multibinding maps keyed lazily by its class:
 * BindsModule enters it as a ViewModel, and KeyModule enters true under the same key.
 */
package bralatix.shequ.feature.novel.ranking.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CompletedRankingViewModel_HiltModules {
  private CompletedRankingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds needs no body; Dagger reuses the CompletedRankingViewModel binding as the ViewModel
     * map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        CompletedRankingViewModel.class
    )
    public abstract ViewModel binds(CompletedRankingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        CompletedRankingViewModel.class
    )
    public static boolean provide() {
      // The value is a constant; the entry's key is what tells the modules apart.
      return true;
    }
  }
}

/*
 * Registers RecommendedRankingViewModel in two Dagger multibinding maps keyed lazily by its class:
 * BindsModule enters it as a ViewModel, and KeyModule enters true under that same key.
 */
package bralatix.shequ.feature.novel.ranking.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecommendedRankingViewModel_HiltModules {
  private RecommendedRankingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds needs no body; Dagger reuses the RecommendedRankingViewModel binding as the ViewModel
     * map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        RecommendedRankingViewModel.class
    )
    public abstract ViewModel binds(RecommendedRankingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        RecommendedRankingViewModel.class
    )
    public static boolean provide() {
      // The value is a constant; the entry's key is what tells the modules apart.
      return true;
    }
  }
}

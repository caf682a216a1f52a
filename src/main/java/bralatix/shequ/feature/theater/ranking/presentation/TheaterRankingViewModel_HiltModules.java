package bralatix.shequ.feature.theater.ranking.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TheaterRankingViewModel_HiltModules {
  private TheaterRankingViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TheaterRankingViewModel.class)
    public abstract ViewModel binds(TheaterRankingViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TheaterRankingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

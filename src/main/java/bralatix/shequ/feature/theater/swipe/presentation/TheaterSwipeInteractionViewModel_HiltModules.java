package bralatix.shequ.feature.theater.swipe.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TheaterSwipeInteractionViewModel_HiltModules {
  private TheaterSwipeInteractionViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TheaterSwipeInteractionViewModel.class)
    public abstract ViewModel binds(TheaterSwipeInteractionViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TheaterSwipeInteractionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Declares two Dagger modules that both contribute entries keyed lazily by
 * HotRankingTipsViewModel's class to class-keyed maps: KeyModule puts the constant true under that
 * key, and BindsModule maps the same key to the view model, exposed as a ViewModel. The private
 * constructors stop anyone from instantiating the holder or the modules.
 */
package bralatix.shequ.feature.search.tips.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HotRankingTipsViewModel_HiltModules {
  private HotRankingTipsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HotRankingTipsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HotRankingTipsViewModel.class)
    public abstract ViewModel binds(HotRankingTipsViewModel vm);
  }
}

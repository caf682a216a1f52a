/*
 * Registers ArticleListViewModel under its lazy class key in two Dagger maps. BindsModule maps the
 * key to the injected view model, and KeyModule maps the same key to a constant true.
 */
package bralatix.shequ.feature.article.list.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ArticleListViewModel_HiltModules {
  private ArticleListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ArticleListViewModel.class)
    public abstract ViewModel binds(ArticleListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ArticleListViewModel.class)
    public static boolean provide() {
      // Only the presence of this entry matters, since its value is always true.
      return true;
    }
  }
}

/*
 * Registers ArticleDetailViewModel in two Dagger multibinding maps, both lazily keyed by its
 * class. BindsModule maps the key to the injected view model, and KeyModule maps the same key to
 * true.
 */
package bralatix.shequ.feature.article.detail.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ArticleDetailViewModel_HiltModules {
  private ArticleDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ArticleDetailViewModel.class)
    public abstract ViewModel binds(ArticleDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ArticleDetailViewModel.class)
    public static boolean provide() {
      // The value carries no data; only the entry's presence under this class key matters.
      return true;
    }
  }
}

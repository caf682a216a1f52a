/*
 * Enters CommentListExpandedViewModel into two Dagger maps keyed lazily by its class. KeyModule
 * maps the key to a true marker. BindsModule maps the same key to the view model widened to
 * ViewModel, so both maps share one key per view model.
 */
package bralatix.shequ.feature.home.comment.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommentListExpandedViewModel_HiltModules {
  private CommentListExpandedViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CommentListExpandedViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The method is abstract because Binds only declares the type widening, and Dagger uses the
     * view model's own factory for the value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CommentListExpandedViewModel.class)
    public abstract ViewModel binds(CommentListExpandedViewModel vm);
  }
}

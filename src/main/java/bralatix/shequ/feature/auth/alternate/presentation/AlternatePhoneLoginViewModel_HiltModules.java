/*
 * Declares two Dagger modules keyed by AlternatePhoneLoginViewModel's class: BindsModule adds the
 * view model to a map of ViewModel bindings, and KeyModule adds true to a boolean map under the
 * same class key, so the class also shows up in a set of known keys.
 */
package bralatix.shequ.feature.auth.alternate.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AlternatePhoneLoginViewModel_HiltModules {
  private AlternatePhoneLoginViewModel_HiltModules() {}

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(AlternatePhoneLoginViewModel.class)
    public abstract ViewModel binds(AlternatePhoneLoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(AlternatePhoneLoginViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers PhoneLoginViewModel in two Dagger map multibindings, both keyed lazily by its class:
 * one binds the view model as a ViewModel, the other maps the same key to a boolean.
 */
package bralatix.shequ.feature.auth.phone.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PhoneLoginViewModel_HiltModules {
  private PhoneLoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method has no body; Dagger uses its parameter type to supply the ViewModel
     * value under this key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PhoneLoginViewModel.class)
    public abstract ViewModel binds(PhoneLoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PhoneLoginViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

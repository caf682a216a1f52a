/*
 * Registers BenefitsPrivacyPolicyViewModel in two Dagger map multibindings keyed lazily by its
 * class: one binds the view model as a ViewModel value, the other maps that same key to a constant
 * true.
 */
package bralatix.shequ.feature.home.benefits.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BenefitsPrivacyPolicyViewModel_HiltModules {
  private BenefitsPrivacyPolicyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract without a body; Dagger uses the parameter type to supply the map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BenefitsPrivacyPolicyViewModel.class)
    public abstract ViewModel binds(BenefitsPrivacyPolicyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BenefitsPrivacyPolicyViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

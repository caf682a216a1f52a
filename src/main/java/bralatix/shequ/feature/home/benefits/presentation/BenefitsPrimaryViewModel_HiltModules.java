/*
 * Registers BenefitsPrimaryViewModel in two Dagger map multibindings keyed lazily by its class:
 * one binds the view model as a ViewModel value, the other maps the same key to a constant true.
 */
package bralatix.shequ.feature.home.benefits.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BenefitsPrimaryViewModel_HiltModules {
  private BenefitsPrimaryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body; Dagger uses the parameter type to supply the map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BenefitsPrimaryViewModel.class)
    public abstract ViewModel binds(BenefitsPrimaryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BenefitsPrimaryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

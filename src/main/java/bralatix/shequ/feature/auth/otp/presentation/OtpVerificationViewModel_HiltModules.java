/*
 * Declares two Dagger modules keyed by OtpVerificationViewModel's class: BindsModule adds the view
 * model to a map of ViewModel bindings, and KeyModule adds true to a boolean map under the same
 * class key, so the class also appears among the known keys.
 */
package bralatix.shequ.feature.auth.otp.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OtpVerificationViewModel_HiltModules {
  private OtpVerificationViewModel_HiltModules() {}

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(OtpVerificationViewModel.class)
    public abstract ViewModel binds(OtpVerificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(OtpVerificationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

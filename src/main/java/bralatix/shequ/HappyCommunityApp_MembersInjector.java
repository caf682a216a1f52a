package bralatix.shequ;

import bralatix.shequ.core.prefs.FirstLaunchPrefs;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HappyCommunityApp_MembersInjector implements MembersInjector<HappyCommunityApp> {
  private final Provider<FirstLaunchPrefs> firstLaunchPrefsProvider;

  private HappyCommunityApp_MembersInjector(Provider<FirstLaunchPrefs> firstLaunchPrefsProvider) {
    this.firstLaunchPrefsProvider = firstLaunchPrefsProvider;
  }

  public static MembersInjector<HappyCommunityApp> create(
      Provider<FirstLaunchPrefs> firstLaunchPrefsProvider) {
    return new HappyCommunityApp_MembersInjector(firstLaunchPrefsProvider);
  }

  @Override
  public void injectMembers(HappyCommunityApp instance) {
    injectFirstLaunchPrefs(instance, firstLaunchPrefsProvider.get());
  }

  public static void injectFirstLaunchPrefs(HappyCommunityApp instance,
      FirstLaunchPrefs firstLaunchPrefs) {
    instance.firstLaunchPrefs = firstLaunchPrefs;
  }
}

/*
 * Supplies ShareSheetViewModel instances to Dagger. get takes a ShareSheetRepository from the
 * stored provider and hands it to newInstance, which calls the constructor. The provider may
 * deliver any ShareSheetRepository implementation bound elsewhere.
 */
package bralatix.shequ.feature.home.share.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.home.share.data.ShareSheetRepository;

public final class ShareSheetViewModel_Factory implements Factory<ShareSheetViewModel> {
  private final Provider<ShareSheetRepository> repositoryProvider;

  private ShareSheetViewModel_Factory(Provider<ShareSheetRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShareSheetViewModel get() {
    // Provider queried per call; repository sharing depends on its scope.
    return newInstance(repositoryProvider.get());
  }

  public static ShareSheetViewModel_Factory create(
      Provider<ShareSheetRepository> repositoryProvider) {
    // New factory per call wrapping the given provider.
    return new ShareSheetViewModel_Factory(repositoryProvider);
  }

  public static ShareSheetViewModel newInstance(ShareSheetRepository repository) {
    return new ShareSheetViewModel(repository);
  }
}

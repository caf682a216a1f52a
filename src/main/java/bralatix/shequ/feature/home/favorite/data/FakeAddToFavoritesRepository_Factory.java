/*
 * Supplies FakeAddToFavoritesRepository objects through the Factory interface: create() returns
 * one shared factory instance, while each get() call builds a new repository through
 * newInstance(), with no caching between calls.
 */
package bralatix.shequ.feature.home.favorite.data;

import dagger.internal.Factory;

public final class FakeAddToFavoritesRepository_Factory implements Factory<FakeAddToFavoritesRepository> {
  @Override
  public FakeAddToFavoritesRepository get() {
    return newInstance();
  }

  public static FakeAddToFavoritesRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeAddToFavoritesRepository newInstance() {
    return new FakeAddToFavoritesRepository();
  }

  private static final class InstanceHolder {
    static final FakeAddToFavoritesRepository_Factory INSTANCE = new FakeAddToFavoritesRepository_Factory();
  }
}

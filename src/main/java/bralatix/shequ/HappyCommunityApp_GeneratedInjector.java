package bralatix.shequ;

/**
 * Implementations supply the dependencies of the HappyCommunityApp instance passed in.
 */
public interface HappyCommunityApp_GeneratedInjector {
  void injectHappyCommunityApp(HappyCommunityApp happyCommunityApp);
}

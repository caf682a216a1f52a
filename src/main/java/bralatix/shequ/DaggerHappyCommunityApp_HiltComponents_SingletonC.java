/*
 * Builds the app's object graph for Hilt as a chain of components. A singleton component is
 * created through Builder from an application context module and holds one provider per shared
 * service and repository. It hands out builders for activity-retained and service components;
 * activity components then create fragment, view and view-model components, each keeping
 * references to its parents rather than copies of their state. View models and repositories are
 * created by SwitchingProvider classes that pick a constructor by integer id, and DoubleCheck
 * caching makes each wrapped repository a single instance per singleton component, shared by every
 * view model that asks for it.
 */
package bralatix.shequ;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import bralatix.shequ.core.auth.AuthSessionStore;
import bralatix.shequ.core.pangle.NovUserBindingManager;
import bralatix.shequ.core.prefs.FirstLaunchPrefs;
import bralatix.shequ.feature.article.detail.data.ArticleDetailRepository;
import bralatix.shequ.feature.article.detail.data.FakeArticleDetailRepository;
import bralatix.shequ.feature.article.detail.presentation.ArticleDetailViewModel;
import bralatix.shequ.feature.article.detail.presentation.ArticleDetailViewModel_HiltModules;
import bralatix.shequ.feature.article.detail.presentation.ArticleDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.article.detail.presentation.ArticleDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.article.list.data.ArticleListRepository;
import bralatix.shequ.feature.article.list.data.FakeArticleListRepository;
import bralatix.shequ.feature.article.list.presentation.ArticleListViewModel;
import bralatix.shequ.feature.article.list.presentation.ArticleListViewModel_HiltModules;
import bralatix.shequ.feature.article.list.presentation.ArticleListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.article.list.presentation.ArticleListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.auth.alternate.data.AlternatePhoneLoginRepository;
import bralatix.shequ.feature.auth.alternate.data.FakeAlternatePhoneLoginRepository;
import bralatix.shequ.feature.auth.alternate.presentation.AlternatePhoneLoginViewModel;
import bralatix.shequ.feature.auth.alternate.presentation.AlternatePhoneLoginViewModel_HiltModules;
import bralatix.shequ.feature.auth.alternate.presentation.AlternatePhoneLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.auth.alternate.presentation.AlternatePhoneLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.auth.otp.data.FakeOtpVerificationRepository;
import bralatix.shequ.feature.auth.otp.data.OtpVerificationRepository;
import bralatix.shequ.feature.auth.otp.presentation.OtpVerificationViewModel;
import bralatix.shequ.feature.auth.otp.presentation.OtpVerificationViewModel_HiltModules;
import bralatix.shequ.feature.auth.otp.presentation.OtpVerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.auth.otp.presentation.OtpVerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.auth.phone.data.FakePhoneLoginRepository;
import bralatix.shequ.feature.auth.phone.data.PhoneLoginRepository;
import bralatix.shequ.feature.auth.phone.data.local.LocalPhoneIdentityReader;
import bralatix.shequ.feature.auth.phone.presentation.PhoneLoginViewModel;
import bralatix.shequ.feature.auth.phone.presentation.PhoneLoginViewModel_HiltModules;
import bralatix.shequ.feature.auth.phone.presentation.PhoneLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.auth.phone.presentation.PhoneLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.auth.register.data.FakeRegisterRepository;
import bralatix.shequ.feature.auth.register.data.RegisterRepository;
import bralatix.shequ.feature.auth.register.presentation.RegisterViewModel;
import bralatix.shequ.feature.auth.register.presentation.RegisterViewModel_HiltModules;
import bralatix.shequ.feature.auth.register.presentation.RegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.auth.register.presentation.RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.home.benefits.data.BenefitsPrimaryRepository;
import bralatix.shequ.feature.home.benefits.data.BenefitsPrivacyPolicyRepository;
import bralatix.shequ.feature.home.benefits.data.BenefitsSecondaryRepository;
import bralatix.shequ.feature.home.benefits.data.FakeBenefitsPrimaryRepository;
import bralatix.shequ.feature.home.benefits.data.FakeBenefitsPrivacyPolicyRepository;
import bralatix.shequ.feature.home.benefits.data.FakeBenefitsSecondaryRepository;
import bralatix.shequ.feature.home.benefits.presentation.BenefitsPrimaryViewModel;
import bralatix.shequ.feature.home.benefits.presentation.BenefitsPrimaryViewModel_HiltModules;
import bralatix.shequ.feature.home.benefits.presentation.BenefitsPrimaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.home.benefits.presentation.BenefitsPrimaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.home.benefits.presentation.BenefitsPrivacyPolicyViewModel;
import bralatix.shequ.feature.home.benefits.presentation.BenefitsPrivacyPolicyViewModel_HiltModules;
import bralatix.shequ.feature.home.benefits.presentation.BenefitsPrivacyPolicyViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.home.benefits.presentation.BenefitsPrivacyPolicyViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.home.benefits.presentation.BenefitsSecondaryViewModel;
import bralatix.shequ.feature.home.benefits.presentation.BenefitsSecondaryViewModel_HiltModules;
import bralatix.shequ.feature.home.benefits.presentation.BenefitsSecondaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.home.benefits.presentation.BenefitsSecondaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.home.comment.data.CommentEditorRepository;
import bralatix.shequ.feature.home.comment.data.CommentListExpandedRepository;
import bralatix.shequ.feature.home.comment.data.FakeCommentEditorRepository;
import bralatix.shequ.feature.home.comment.data.FakeCommentListExpandedRepository;
import bralatix.shequ.feature.home.comment.presentation.CommentEditorViewModel;
import bralatix.shequ.feature.home.comment.presentation.CommentEditorViewModel_HiltModules;
import bralatix.shequ.feature.home.comment.presentation.CommentEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.home.comment.presentation.CommentEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.home.comment.presentation.CommentListCollapsedViewModel;
import bralatix.shequ.feature.home.comment.presentation.CommentListCollapsedViewModel_HiltModules;
import bralatix.shequ.feature.home.comment.presentation.CommentListCollapsedViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.home.comment.presentation.CommentListCollapsedViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.home.comment.presentation.CommentListExpandedViewModel;
import bralatix.shequ.feature.home.comment.presentation.CommentListExpandedViewModel_HiltModules;
import bralatix.shequ.feature.home.comment.presentation.CommentListExpandedViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.home.comment.presentation.CommentListExpandedViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.home.episode.data.EpisodeSelectionRepository;
import bralatix.shequ.feature.home.episode.data.RemoteEpisodeSelectionRepository;
import bralatix.shequ.feature.home.episode.presentation.EpisodeSelectionPopupActivity;
import bralatix.shequ.feature.home.episode.presentation.EpisodeSelectionViewModel;
import bralatix.shequ.feature.home.episode.presentation.EpisodeSelectionViewModel_HiltModules;
import bralatix.shequ.feature.home.episode.presentation.EpisodeSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.home.episode.presentation.EpisodeSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.home.favorite.data.AddToFavoritesRepository;
import bralatix.shequ.feature.home.favorite.data.FakeAddToFavoritesRepository;
import bralatix.shequ.feature.home.favorite.presentation.AddToFavoritesViewModel;
import bralatix.shequ.feature.home.favorite.presentation.AddToFavoritesViewModel_HiltModules;
import bralatix.shequ.feature.home.favorite.presentation.AddToFavoritesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.home.favorite.presentation.AddToFavoritesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.home.recommendation.data.HomeRecommendationExpandedRepository;
import bralatix.shequ.feature.home.recommendation.data.HomeRecommendationRepository;
import bralatix.shequ.feature.home.recommendation.data.RemoteHomeRecommendationExpandedRepository;
import bralatix.shequ.feature.home.recommendation.data.RemoteHomeRecommendationRepository;
import bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationExpandedViewModel;
import bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationExpandedViewModel_HiltModules;
import bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationExpandedViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationExpandedViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationViewModel;
import bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationViewModel_HiltModules;
import bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.home.share.data.FakeShareSheetRepository;
import bralatix.shequ.feature.home.share.data.ShareSheetRepository;
import bralatix.shequ.feature.home.share.presentation.ShareSheetViewModel;
import bralatix.shequ.feature.home.share.presentation.ShareSheetViewModel_HiltModules;
import bralatix.shequ.feature.home.share.presentation.ShareSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.home.share.presentation.ShareSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.home.swipe.data.FakeFastSwipeEntryRepository;
import bralatix.shequ.feature.home.swipe.data.FakePlaybackSpeedRepository;
import bralatix.shequ.feature.home.swipe.data.FakeSwipeProgressRepository;
import bralatix.shequ.feature.home.swipe.data.FastSwipeEntryRepository;
import bralatix.shequ.feature.home.swipe.data.PlaybackSpeedRepository;
import bralatix.shequ.feature.home.swipe.data.SwipeProgressRepository;
import bralatix.shequ.feature.home.swipe.presentation.FastSwipeEntryViewModel;
import bralatix.shequ.feature.home.swipe.presentation.FastSwipeEntryViewModel_HiltModules;
import bralatix.shequ.feature.home.swipe.presentation.FastSwipeEntryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.home.swipe.presentation.FastSwipeEntryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.home.swipe.presentation.PlaybackSpeedViewModel;
import bralatix.shequ.feature.home.swipe.presentation.PlaybackSpeedViewModel_HiltModules;
import bralatix.shequ.feature.home.swipe.presentation.PlaybackSpeedViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.home.swipe.presentation.PlaybackSpeedViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.home.swipe.presentation.SwipeProgressViewModel;
import bralatix.shequ.feature.home.swipe.presentation.SwipeProgressViewModel_HiltModules;
import bralatix.shequ.feature.home.swipe.presentation.SwipeProgressViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.home.swipe.presentation.SwipeProgressViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.novel.list.data.RemoteNovelListRepository;
import bralatix.shequ.feature.novel.list.presentation.NovelListViewModel;
import bralatix.shequ.feature.novel.list.presentation.NovelListViewModel_HiltModules;
import bralatix.shequ.feature.novel.list.presentation.NovelListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.novel.list.presentation.NovelListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.novel.ranking.data.RemoteNovelRankingRepository;
import bralatix.shequ.feature.novel.ranking.presentation.CompletedRankingViewModel;
import bralatix.shequ.feature.novel.ranking.presentation.CompletedRankingViewModel_HiltModules;
import bralatix.shequ.feature.novel.ranking.presentation.CompletedRankingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.novel.ranking.presentation.CompletedRankingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.novel.ranking.presentation.RecommendedRankingViewModel;
import bralatix.shequ.feature.novel.ranking.presentation.RecommendedRankingViewModel_HiltModules;
import bralatix.shequ.feature.novel.ranking.presentation.RecommendedRankingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.novel.ranking.presentation.RecommendedRankingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.novel.ranking.presentation.ReputationRankingViewModel;
import bralatix.shequ.feature.novel.ranking.presentation.ReputationRankingViewModel_HiltModules;
import bralatix.shequ.feature.novel.ranking.presentation.ReputationRankingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.novel.ranking.presentation.ReputationRankingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.novel.ranking.presentation.TopRatedRankingViewModel;
import bralatix.shequ.feature.novel.ranking.presentation.TopRatedRankingViewModel_HiltModules;
import bralatix.shequ.feature.novel.ranking.presentation.TopRatedRankingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.novel.ranking.presentation.TopRatedRankingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.novel.reader.data.NovelReaderRepository;
import bralatix.shequ.feature.novel.reader.data.RemoteNovelReaderRepository;
import bralatix.shequ.feature.novel.reader.presentation.CatalogViewModel;
import bralatix.shequ.feature.novel.reader.presentation.CatalogViewModel_HiltModules;
import bralatix.shequ.feature.novel.reader.presentation.CatalogViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.novel.reader.presentation.CatalogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.novel.reader.presentation.CatalogVolumeExpandedViewModel;
import bralatix.shequ.feature.novel.reader.presentation.CatalogVolumeExpandedViewModel_HiltModules;
import bralatix.shequ.feature.novel.reader.presentation.CatalogVolumeExpandedViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.novel.reader.presentation.CatalogVolumeExpandedViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.novel.reader.presentation.NovelPreviewV1ViewModel;
import bralatix.shequ.feature.novel.reader.presentation.NovelPreviewV1ViewModel_HiltModules;
import bralatix.shequ.feature.novel.reader.presentation.NovelPreviewV1ViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.novel.reader.presentation.NovelPreviewV1ViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.novel.reader.presentation.NovelPreviewV2ViewModel;
import bralatix.shequ.feature.novel.reader.presentation.NovelPreviewV2ViewModel_HiltModules;
import bralatix.shequ.feature.novel.reader.presentation.NovelPreviewV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.novel.reader.presentation.NovelPreviewV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.novel.reader.presentation.NovelReaderViewModel;
import bralatix.shequ.feature.novel.reader.presentation.NovelReaderViewModel_HiltModules;
import bralatix.shequ.feature.novel.reader.presentation.NovelReaderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.novel.reader.presentation.NovelReaderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.novel.reader.presentation.ReaderSettingsViewModel;
import bralatix.shequ.feature.novel.reader.presentation.ReaderSettingsViewModel_HiltModules;
import bralatix.shequ.feature.novel.reader.presentation.ReaderSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.novel.reader.presentation.ReaderSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.onboarding.data.FakeOnboardingRepository;
import bralatix.shequ.feature.onboarding.data.OnboardingRepository;
import bralatix.shequ.feature.onboarding.presentation.OnboardingViewModel;
import bralatix.shequ.feature.onboarding.presentation.OnboardingViewModel_HiltModules;
import bralatix.shequ.feature.onboarding.presentation.OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.onboarding.presentation.OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.search.filter.data.RemoteFilterRepository;
import bralatix.shequ.feature.search.filter.presentation.FilterViewModel;
import bralatix.shequ.feature.search.filter.presentation.FilterViewModel_HiltModules;
import bralatix.shequ.feature.search.filter.presentation.FilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.search.filter.presentation.FilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.search.result.data.RemoteSearchResultRepository;
import bralatix.shequ.feature.search.result.presentation.SearchResultViewModel;
import bralatix.shequ.feature.search.result.presentation.SearchResultViewModel_HiltModules;
import bralatix.shequ.feature.search.result.presentation.SearchResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.search.result.presentation.SearchResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.search.tips.data.FakeHotRankingTipsRepository;
import bralatix.shequ.feature.search.tips.data.HotRankingTipsRepository;
import bralatix.shequ.feature.search.tips.presentation.HotRankingTipsViewModel;
import bralatix.shequ.feature.search.tips.presentation.HotRankingTipsViewModel_HiltModules;
import bralatix.shequ.feature.search.tips.presentation.HotRankingTipsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.search.tips.presentation.HotRankingTipsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.theater.home.data.RemoteTheaterHomeRepository;
import bralatix.shequ.feature.theater.home.presentation.TheaterHomeViewModel;
import bralatix.shequ.feature.theater.home.presentation.TheaterHomeViewModel_HiltModules;
import bralatix.shequ.feature.theater.home.presentation.TheaterHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.theater.home.presentation.TheaterHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.theater.newreleases.data.RemoteTheaterNewReleasesRepository;
import bralatix.shequ.feature.theater.newreleases.presentation.TheaterNewReleasesViewModel;
import bralatix.shequ.feature.theater.newreleases.presentation.TheaterNewReleasesViewModel_HiltModules;
import bralatix.shequ.feature.theater.newreleases.presentation.TheaterNewReleasesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.theater.newreleases.presentation.TheaterNewReleasesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.theater.ranking.data.RemoteTheaterRankingRepository;
import bralatix.shequ.feature.theater.ranking.presentation.TheaterRankingViewModel;
import bralatix.shequ.feature.theater.ranking.presentation.TheaterRankingViewModel_HiltModules;
import bralatix.shequ.feature.theater.ranking.presentation.TheaterRankingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.theater.ranking.presentation.TheaterRankingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import bralatix.shequ.feature.theater.swipe.data.RemoteTheaterSwipeInteractionRepository;
import bralatix.shequ.feature.theater.swipe.presentation.TheaterSwipeInteractionViewModel;
import bralatix.shequ.feature.theater.swipe.presentation.TheaterSwipeInteractionViewModel_HiltModules;
import bralatix.shequ.feature.theater.swipe.presentation.TheaterSwipeInteractionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import bralatix.shequ.feature.theater.swipe.presentation.TheaterSwipeInteractionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class DaggerHappyCommunityApp_HiltComponents_SingletonC {
  /**
   * The constructor is private, so the only way into the graph is builder(); the outer class holds
   * no state of its own.
   */
  private DaggerHappyCommunityApp_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new Builder, and nothing is shared between builders, so two separate
   * build() calls produce two independent singleton graphs, each with its own cached instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required module before SingletonCImpl is constructed; build() rejects a
   * Builder whose module was never supplied.
   */
  public static final class Builder {
    /**
     * Supplies the application Context to every provider that needs one; it stays null until
     * applicationContextModule(...) is called.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException at once on a null argument, so the failure
      // happens here and not later inside a provider; calling the setter twice keeps the last
      // module passed.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public HappyCommunityApp_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule if the setter was skipped;
      // without this check the singleton would be built around a null module and fail only when a
      // context-dependent provider first ran.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builds an activity-retained component. The singleton parent is fixed when
   * retainedComponentBuilder() creates this builder; the caller must add a SavedStateHandleHolder
   * before build().
   */
  private static final class ActivityRetainedCBuilder implements HappyCommunityApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Stays mutable until build(); if it is never set, build() fails its requirement check.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder is rejected here with NullPointerException; the setter returns this builder
      // so calls can be chained.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public HappyCommunityApp_HiltComponents.ActivityRetainedC build() {
      // Mirrors the singleton Builder: a missing holder raises IllegalStateException before any
      // component exists, and a present one is passed on to ActivityRetainedCImpl, whose
      // initialize receives it.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builds one activity component beneath a given activity-retained component; both parents are
   * fixed at construction, and only the Activity comes from the caller.
   */
  private static final class ActivityCBuilder implements HappyCommunityApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Set through activity(...); build() refuses to run while it is null.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is rejected immediately, so a missing activity surfaces at the call site instead of
      // inside the component.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public HappyCommunityApp_HiltComponents.ActivityC build() {
      // The requirement check runs before construction, so a builder whose activity was never set
      // throws IllegalStateException and creates nothing.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a fragment component beneath an activity component; the three parent references are
   * forwarded unchanged so the fragment component can reach singleton bindings and delegate its
   * view-model factory to the activity.
   */
  private static final class FragmentCBuilder implements HappyCommunityApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Supplied by fragment(...); it must be non-null before build().
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null fails here with NullPointerException; the returned builder allows chaining into
      // build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public HappyCommunityApp_HiltComponents.FragmentC build() {
      // A fragment must have been set, otherwise IllegalStateException; on success the stored
      // parents and the fragment go into FragmentCImpl.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for views attached to a fragment; it carries the full chain singleton,
   * activity-retained, activity and fragment, so the component it builds is created with all four
   * parents.
   */
  private static final class ViewWithFragmentCBuilder implements HappyCommunityApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * The one value supplied by the caller; all four parents were fixed when FragmentCImpl created
     * this builder.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects null at once; the same rule applies to the activity-level ViewCBuilder below.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HappyCommunityApp_HiltComponents.ViewWithFragmentC build() {
      // A missing view raises IllegalStateException; otherwise all four parents and the view are
      // passed to ViewWithFragmentCImpl.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for views hosted directly by an activity; unlike ViewWithFragmentCBuilder it carries
   * no fragment parent, so the component it makes links to the activity only.
   */
  private static final class ViewCBuilder implements HappyCommunityApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Null is rejected here instead of at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HappyCommunityApp_HiltComponents.ViewC build() {
      // Requires the view to have been set, then constructs ViewCImpl with the three parents from
      // the activity component.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds the component for one view model. The caller supplies a SavedStateHandle and a
   * ViewModelLifecycle; both parents come from the activity component that created this builder.
   */
  private static final class ViewModelCBuilder implements HappyCommunityApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed through to ViewModelCImpl, where only the OTP verification view model, provider id
     * 24, reads it.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Required by build() alongside the handle; it is passed to the ViewModelCImpl constructor and
     * its initialize methods.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null handles are rejected immediately, so each view-model component is guaranteed a real
      // SavedStateHandle.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Also rejects null; the two setters may be called in either order, as long as both run
      // before build().
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public HappyCommunityApp_HiltComponents.ViewModelC build() {
      // Both checks run before construction, so a view-model component can never exist with a null
      // handle or lifecycle; the first missing value raises IllegalStateException.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds a service component; it depends on the singleton component only and skips the activity
   * chain entirely.
   */
  private static final class ServiceCBuilder implements HappyCommunityApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is rejected here; build() then checks that a service was set at all.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public HappyCommunityApp_HiltComponents.ServiceC build() {
      // A builder whose service was never set throws IllegalStateException; otherwise ServiceCImpl
      // receives the singleton parent and the service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for a view inside a fragment; it keeps references to all four ancestors and declares
   * no bindings of its own, so anything resolved for it comes from those parents.
   */
  private static final class ViewWithFragmentCImpl extends HappyCommunityApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference kept in the same style as the other components, where this field is what gets
     * handed to child builders.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment component; it builds nothing itself, delegating view-model creation to the activity
   * and creating builders for views inside the fragment.
   */
  private static final class FragmentCImpl extends HappyCommunityApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Passed as the fragment parent when viewWithFragmentComponentBuilder() creates a builder.
     */
    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the hosting activity, so view models requested from a fragment are created from
     * the same key map and the same activity-retained parent as the activity's own view models.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this component as the fourth parent, so the view component built from it records this
     * fragment, not only the activity, as its ancestor.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Component for views owned directly by an activity; like the fragment-view component it stores
   * only its parents and defines no bindings.
   */
  private static final class ViewCImpl extends HappyCommunityApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity component: it performs member injection for activities, exposes the set of view-model
   * classes this graph can build, and creates builders for fragment, view and view-model
   * components.
   */
  private static final class ActivityCImpl extends HappyCommunityApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed as the activity parent by fragmentComponentBuilder() and
     * viewComponentBuilder().
     */
    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * The body is empty, so injecting EpisodeSelectionPopupActivity through this component sets no
     * members on it.
     */
    @Override
    public void injectEpisodeSelectionPopupActivity(
        EpisodeSelectionPopupActivity episodeSelectionPopupActivity) {
    }

    /**
     * Also empty, so MainActivity gets no members from this call; its dependencies must come
     * through view models or other accessors.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Each call builds a new factory-factory from the current key map and a fresh
     * ViewModelCBuilder; Hilt's view-model factory uses that builder to create a ViewModelC
     * whenever it makes one of the view models listed in getViewModelKeys().
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Maps each of the 39 view-model classes to the Boolean returned by its KeyModule.provide().
     * Entries are stored under class-name strings and LazyClassKeyMap matches a Class lookup by
     * its name. The 39 passed to newMapBuilder equals the number of put calls; this map and
     * getHiltViewModelMap are built separately, so a new view model has to be added to both.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(39).put(AddToFavoritesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddToFavoritesViewModel_HiltModules.KeyModule.provide()).put(AlternatePhoneLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AlternatePhoneLoginViewModel_HiltModules.KeyModule.provide()).put(ArticleDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ArticleDetailViewModel_HiltModules.KeyModule.provide()).put(ArticleListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ArticleListViewModel_HiltModules.KeyModule.provide()).put(BenefitsPrimaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BenefitsPrimaryViewModel_HiltModules.KeyModule.provide()).put(BenefitsPrivacyPolicyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BenefitsPrivacyPolicyViewModel_HiltModules.KeyModule.provide()).put(BenefitsSecondaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BenefitsSecondaryViewModel_HiltModules.KeyModule.provide()).put(CatalogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CatalogViewModel_HiltModules.KeyModule.provide()).put(CatalogVolumeExpandedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CatalogVolumeExpandedViewModel_HiltModules.KeyModule.provide()).put(CommentEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CommentEditorViewModel_HiltModules.KeyModule.provide()).put(CommentListCollapsedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CommentListCollapsedViewModel_HiltModules.KeyModule.provide()).put(CommentListExpandedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CommentListExpandedViewModel_HiltModules.KeyModule.provide()).put(CompletedRankingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CompletedRankingViewModel_HiltModules.KeyModule.provide()).put(EpisodeSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EpisodeSelectionViewModel_HiltModules.KeyModule.provide()).put(FastSwipeEntryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FastSwipeEntryViewModel_HiltModules.KeyModule.provide()).put(FilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FilterViewModel_HiltModules.KeyModule.provide()).put(HomeRecommendationExpandedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeRecommendationExpandedViewModel_HiltModules.KeyModule.provide()).put(HomeRecommendationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeRecommendationViewModel_HiltModules.KeyModule.provide()).put(HotRankingTipsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HotRankingTipsViewModel_HiltModules.KeyModule.provide()).put(NovelListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NovelListViewModel_HiltModules.KeyModule.provide()).put(NovelPreviewV1ViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NovelPreviewV1ViewModel_HiltModules.KeyModule.provide()).put(NovelPreviewV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NovelPreviewV2ViewModel_HiltModules.KeyModule.provide()).put(NovelReaderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NovelReaderViewModel_HiltModules.KeyModule.provide()).put(OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OnboardingViewModel_HiltModules.KeyModule.provide()).put(OtpVerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OtpVerificationViewModel_HiltModules.KeyModule.provide()).put(PhoneLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PhoneLoginViewModel_HiltModules.KeyModule.provide()).put(PlaybackSpeedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PlaybackSpeedViewModel_HiltModules.KeyModule.provide()).put(ReaderSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReaderSettingsViewModel_HiltModules.KeyModule.provide()).put(RecommendedRankingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RecommendedRankingViewModel_HiltModules.KeyModule.provide()).put(RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RegisterViewModel_HiltModules.KeyModule.provide()).put(ReputationRankingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReputationRankingViewModel_HiltModules.KeyModule.provide()).put(SearchResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchResultViewModel_HiltModules.KeyModule.provide()).put(ShareSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ShareSheetViewModel_HiltModules.KeyModule.provide()).put(SwipeProgressViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SwipeProgressViewModel_HiltModules.KeyModule.provide()).put(TheaterHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TheaterHomeViewModel_HiltModules.KeyModule.provide()).put(TheaterNewReleasesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TheaterNewReleasesViewModel_HiltModules.KeyModule.provide()).put(TheaterRankingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TheaterRankingViewModel_HiltModules.KeyModule.provide()).put(TheaterSwipeInteractionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TheaterSwipeInteractionViewModel_HiltModules.KeyModule.provide()).put(TopRatedRankingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TopRatedRankingViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * Returns a new builder on every call; it shares this activity's singleton and
     * activity-retained parents, so view models built through it reach the same cached
     * repositories.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Passes this activity component as the third parent, so fragment components built here
     * delegate view-model creation back to this activity.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Creates a builder for views hosted by this activity with no fragment parent; views inside
     * fragments use the fragment's builder instead.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Component for one view model: it owns a provider for each of the 39 view-model classes plus
   * the SavedStateHandle given to its builder. Hilt looks up the requested class in
   * getHiltViewModelMap() and calls the matching provider.
   */
  private static final class ViewModelCImpl extends HappyCommunityApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Kept so provider id 24 can hand it to OtpVerificationViewModel; the other 38 view models do
     * not receive it.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * Every one of the 39 view-model providers below is a plain SwitchingProvider with no
     * DoubleCheck, so each get() constructs a new view model; keeping the instance is up to the
     * caller.
     */
    Provider<AddToFavoritesViewModel> addToFavoritesViewModelProvider;

    Provider<AlternatePhoneLoginViewModel> alternatePhoneLoginViewModelProvider;

    Provider<ArticleDetailViewModel> articleDetailViewModelProvider;

    Provider<ArticleListViewModel> articleListViewModelProvider;

    Provider<BenefitsPrimaryViewModel> benefitsPrimaryViewModelProvider;

    Provider<BenefitsPrivacyPolicyViewModel> benefitsPrivacyPolicyViewModelProvider;

    Provider<BenefitsSecondaryViewModel> benefitsSecondaryViewModelProvider;

    Provider<CatalogViewModel> catalogViewModelProvider;

    Provider<CatalogVolumeExpandedViewModel> catalogVolumeExpandedViewModelProvider;

    Provider<CommentEditorViewModel> commentEditorViewModelProvider;

    Provider<CommentListCollapsedViewModel> commentListCollapsedViewModelProvider;

    Provider<CommentListExpandedViewModel> commentListExpandedViewModelProvider;

    Provider<CompletedRankingViewModel> completedRankingViewModelProvider;

    Provider<EpisodeSelectionViewModel> episodeSelectionViewModelProvider;

    Provider<FastSwipeEntryViewModel> fastSwipeEntryViewModelProvider;

    Provider<FilterViewModel> filterViewModelProvider;

    Provider<HomeRecommendationExpandedViewModel> homeRecommendationExpandedViewModelProvider;

    Provider<HomeRecommendationViewModel> homeRecommendationViewModelProvider;

    Provider<HotRankingTipsViewModel> hotRankingTipsViewModelProvider;

    Provider<NovelListViewModel> novelListViewModelProvider;

    Provider<NovelPreviewV1ViewModel> novelPreviewV1ViewModelProvider;

    Provider<NovelPreviewV2ViewModel> novelPreviewV2ViewModelProvider;

    Provider<NovelReaderViewModel> novelReaderViewModelProvider;

    Provider<OnboardingViewModel> onboardingViewModelProvider;

    Provider<OtpVerificationViewModel> otpVerificationViewModelProvider;

    Provider<PhoneLoginViewModel> phoneLoginViewModelProvider;

    Provider<PlaybackSpeedViewModel> playbackSpeedViewModelProvider;

    Provider<ReaderSettingsViewModel> readerSettingsViewModelProvider;

    Provider<RecommendedRankingViewModel> recommendedRankingViewModelProvider;

    Provider<RegisterViewModel> registerViewModelProvider;

    Provider<ReputationRankingViewModel> reputationRankingViewModelProvider;

    Provider<SearchResultViewModel> searchResultViewModelProvider;

    Provider<ShareSheetViewModel> shareSheetViewModelProvider;

    Provider<SwipeProgressViewModel> swipeProgressViewModelProvider;

    Provider<TheaterHomeViewModel> theaterHomeViewModelProvider;

    Provider<TheaterNewReleasesViewModel> theaterNewReleasesViewModelProvider;

    Provider<TheaterRankingViewModel> theaterRankingViewModelProvider;

    Provider<TheaterSwipeInteractionViewModel> theaterSwipeInteractionViewModelProvider;

    Provider<TopRatedRankingViewModel> topRatedRankingViewModelProvider;

    /**
     * The parent fields and the handle are set before the initialize methods run, so every
     * SwitchingProvider created there captures a fully set viewModelCImpl whose fields are ready
     * when get() later reads them.
     */
    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Provider creation is split into two methods, ids 0 to 24 and 25 to 38; both must finish
      // before getHiltViewModelMap is read, or the map would hold null providers.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Creates providers for ids 0 through 24; each id must equal the case of the same view model
     * in SwitchingProvider.get(), for example id 13 selects the EpisodeSelectionViewModel case.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.addToFavoritesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.alternatePhoneLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.articleDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.articleListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.benefitsPrimaryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.benefitsPrivacyPolicyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.benefitsSecondaryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.catalogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.catalogVolumeExpandedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.commentEditorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.commentListCollapsedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.commentListExpandedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.completedRankingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.episodeSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.fastSwipeEntryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.filterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.homeRecommendationExpandedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.homeRecommendationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.hotRankingTipsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.novelListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.novelPreviewV1ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.novelPreviewV2ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.novelReaderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.onboardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.otpVerificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * Continues with ids 25 through 38, ending at TopRatedRankingViewModel; a further view model
     * would take id 39 and need its own case in get().
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.phoneLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.playbackSpeedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.readerSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.recommendedRankingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.registerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.reputationRankingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.searchResultViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.shareSheetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.swipeProgressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.theaterHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.theaterNewReleasesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.theaterRankingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.theaterSwipeInteractionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.topRatedRankingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
    }

    /**
     * Builds a fresh map of the 39 providers on every call, keyed by class-name strings. The raw
     * Provider casts let each typed provider stand in as javax.inject.Provider<ViewModel>, since
     * dagger.internal.Provider extends it. Keys come from the BindsModule classes while
     * getViewModelKeys uses the KeyModule classes; both name the same 39 view models.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(39).put(AddToFavoritesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addToFavoritesViewModelProvider)).put(AlternatePhoneLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) alternatePhoneLoginViewModelProvider)).put(ArticleDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) articleDetailViewModelProvider)).put(ArticleListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) articleListViewModelProvider)).put(BenefitsPrimaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) benefitsPrimaryViewModelProvider)).put(BenefitsPrivacyPolicyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) benefitsPrivacyPolicyViewModelProvider)).put(BenefitsSecondaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) benefitsSecondaryViewModelProvider)).put(CatalogViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) catalogViewModelProvider)).put(CatalogVolumeExpandedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) catalogVolumeExpandedViewModelProvider)).put(CommentEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) commentEditorViewModelProvider)).put(CommentListCollapsedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) commentListCollapsedViewModelProvider)).put(CommentListExpandedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) commentListExpandedViewModelProvider)).put(CompletedRankingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) completedRankingViewModelProvider)).put(EpisodeSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) episodeSelectionViewModelProvider)).put(FastSwipeEntryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) fastSwipeEntryViewModelProvider)).put(FilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) filterViewModelProvider)).put(HomeRecommendationExpandedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) homeRecommendationExpandedViewModelProvider)).put(HomeRecommendationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) homeRecommendationViewModelProvider)).put(HotRankingTipsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) hotRankingTipsViewModelProvider)).put(NovelListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) novelListViewModelProvider)).put(NovelPreviewV1ViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) novelPreviewV1ViewModelProvider)).put(NovelPreviewV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) novelPreviewV2ViewModelProvider)).put(NovelReaderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) novelReaderViewModelProvider)).put(OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) onboardingViewModelProvider)).put(OtpVerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) otpVerificationViewModelProvider)).put(PhoneLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) phoneLoginViewModelProvider)).put(PlaybackSpeedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) playbackSpeedViewModelProvider)).put(ReaderSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) readerSettingsViewModelProvider)).put(RecommendedRankingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) recommendedRankingViewModelProvider)).put(RegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) registerViewModelProvider)).put(ReputationRankingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) reputationRankingViewModelProvider)).put(SearchResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) searchResultViewModelProvider)).put(ShareSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) shareSheetViewModelProvider)).put(SwipeProgressViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) swipeProgressViewModelProvider)).put(TheaterHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) theaterHomeViewModelProvider)).put(TheaterNewReleasesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) theaterNewReleasesViewModelProvider)).put(TheaterRankingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) theaterRankingViewModelProvider)).put(TheaterSwipeInteractionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) theaterSwipeInteractionViewModelProvider)).put(TopRatedRankingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) topRatedRankingViewModelProvider)).build());
    }

    /**
     * An empty map: no view model in this graph is registered for assisted creation, so every one
     * is built through getHiltViewModelMap.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * Creates a view model by id. A single switch is the only place view-model constructors are
     * called, and the parent references are read at get() time, not copied when the provider is
     * made.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Selects the case in get(); valid values run from 0 to 38, as assigned in initialize and
       * initialize2.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every singleton-level provider read in these cases is wrapped in DoubleCheck, so two
        // view models asking for the same repository or auth object receive one shared instance
        // per singleton component, while the view model itself is new each time.
        switch (id) {
          case 0: // bralatix.shequ.feature.home.favorite.presentation.AddToFavoritesViewModel 
          return (T) new AddToFavoritesViewModel(singletonCImpl.bindAddToFavoritesRepositoryProvider.get());

          case 1: // bralatix.shequ.feature.auth.alternate.presentation.AlternatePhoneLoginViewModel 
          // Takes three dependencies: the alternate-login repository plus the shared
          // AuthSessionStore and NovUserBindingManager. Cases 24 and 25 receive the same two
          // shared objects, so all three login view models work against one session store.
          return (T) new AlternatePhoneLoginViewModel(singletonCImpl.bindRepositoryProvider.get(), singletonCImpl.authSessionStoreProvider.get(), singletonCImpl.novUserBindingManagerProvider.get());

          case 2: // bralatix.shequ.feature.article.detail.presentation.ArticleDetailViewModel 
          // bindArticleDetailRepositoryProvider caches FakeArticleDetailRepository from singleton
          // id 6, so every article detail view model in the app shares that one instance.
          return (T) new ArticleDetailViewModel(singletonCImpl.bindArticleDetailRepositoryProvider.get());

          case 3: // bralatix.shequ.feature.article.list.presentation.ArticleListViewModel 
          return (T) new ArticleListViewModel(singletonCImpl.bindArticleListRepositoryProvider.get());

          case 4: // bralatix.shequ.feature.home.benefits.presentation.BenefitsPrimaryViewModel 
          return (T) new BenefitsPrimaryViewModel(singletonCImpl.bindBenefitsPrimaryRepositoryProvider.get());

          case 5: // bralatix.shequ.feature.home.benefits.presentation.BenefitsPrivacyPolicyViewModel 
          return (T) new BenefitsPrivacyPolicyViewModel(singletonCImpl.bindBenefitsPrivacyPolicyRepositoryProvider.get());

          case 6: // bralatix.shequ.feature.home.benefits.presentation.BenefitsSecondaryViewModel 
          return (T) new BenefitsSecondaryViewModel(singletonCImpl.bindBenefitsSecondaryRepositoryProvider.get());

          case 7: // bralatix.shequ.feature.novel.reader.presentation.CatalogViewModel 
          // Cases 7, 8, 20, 21, 22 and 27 all read remoteNovelReaderRepositoryProvider, so the
          // catalog, preview, reader and settings view models share one
          // RemoteNovelReaderRepository, the same object novelReaderRepository() returns on the
          // singleton.
          return (T) new CatalogViewModel(singletonCImpl.remoteNovelReaderRepositoryProvider.get());

          case 8: // bralatix.shequ.feature.novel.reader.presentation.CatalogVolumeExpandedViewModel 
          return (T) new CatalogVolumeExpandedViewModel(singletonCImpl.remoteNovelReaderRepositoryProvider.get());

          case 9: // bralatix.shequ.feature.home.comment.presentation.CommentEditorViewModel 
          return (T) new CommentEditorViewModel(singletonCImpl.bindCommentEditorRepositoryProvider.get());

          case 10: // bralatix.shequ.feature.home.comment.presentation.CommentListCollapsedViewModel 
          // Uses bindCommentEditorRepositoryProvider, the same provider as case 9, so the
          // collapsed comment list and the editor receive one CommentEditorRepository instance;
          // case 11 reads the expanded-list repository instead.
          return (T) new CommentListCollapsedViewModel(singletonCImpl.bindCommentEditorRepositoryProvider.get());

          case 11: // bralatix.shequ.feature.home.comment.presentation.CommentListExpandedViewModel 
          return (T) new CommentListExpandedViewModel(singletonCImpl.bindCommentListExpandedRepositoryProvider.get());

          case 12: // bralatix.shequ.feature.novel.ranking.presentation.CompletedRankingViewModel 
          // Cases 12, 28, 30 and 38 share remoteNovelRankingRepositoryProvider, giving the four
          // ranking view models one RemoteNovelRankingRepository.
          return (T) new CompletedRankingViewModel(singletonCImpl.remoteNovelRankingRepositoryProvider.get());

          case 13: // bralatix.shequ.feature.home.episode.presentation.EpisodeSelectionViewModel 
          // bindEpisodeSelectionRepositoryProvider is typed to the interface but caches
          // RemoteEpisodeSelectionRepository from singleton id 14, which is built with the
          // application context.
          return (T) new EpisodeSelectionViewModel(singletonCImpl.bindEpisodeSelectionRepositoryProvider.get());

          case 14: // bralatix.shequ.feature.home.swipe.presentation.FastSwipeEntryViewModel 
          return (T) new FastSwipeEntryViewModel(singletonCImpl.bindFastSwipeEntryRepositoryProvider.get());

          case 15: // bralatix.shequ.feature.search.filter.presentation.FilterViewModel 
          return (T) new FilterViewModel(singletonCImpl.remoteFilterRepositoryProvider.get());

          case 16: // bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationExpandedViewModel 
          return (T) new HomeRecommendationExpandedViewModel(singletonCImpl.bindHomeRecommendationExpandedRepositoryProvider.get());

          case 17: // bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationViewModel 
          return (T) new HomeRecommendationViewModel(singletonCImpl.bindHomeRecommendationRepositoryProvider.get());

          case 18: // bralatix.shequ.feature.search.tips.presentation.HotRankingTipsViewModel 
          return (T) new HotRankingTipsViewModel(singletonCImpl.bindHotRankingTipsRepositoryProvider.get());

          case 19: // bralatix.shequ.feature.novel.list.presentation.NovelListViewModel 
          return (T) new NovelListViewModel(singletonCImpl.remoteNovelListRepositoryProvider.get());

          case 20: // bralatix.shequ.feature.novel.reader.presentation.NovelPreviewV1ViewModel 
          return (T) new NovelPreviewV1ViewModel(singletonCImpl.remoteNovelReaderRepositoryProvider.get());

          case 21: // bralatix.shequ.feature.novel.reader.presentation.NovelPreviewV2ViewModel 
          return (T) new NovelPreviewV2ViewModel(singletonCImpl.remoteNovelReaderRepositoryProvider.get());

          case 22: // bralatix.shequ.feature.novel.reader.presentation.NovelReaderViewModel 
          return (T) new NovelReaderViewModel(singletonCImpl.remoteNovelReaderRepositoryProvider.get());

          case 23: // bralatix.shequ.feature.onboarding.presentation.OnboardingViewModel 
          return (T) new OnboardingViewModel(singletonCImpl.bindOnboardingRepositoryProvider.get());

          case 24: // bralatix.shequ.feature.auth.otp.presentation.OtpVerificationViewModel 
          // The only case that reads this component's own state: savedStateHandle comes from
          // viewModelCImpl, so the view model gets the handle of its own ViewModelC, not one
          // shared with other view models. Its repository comes through bindRepositoryProvider2,
          // which caches FakeOtpVerificationRepository from singleton id 22.
          return (T) new OtpVerificationViewModel(singletonCImpl.bindRepositoryProvider2.get(), singletonCImpl.authSessionStoreProvider.get(), singletonCImpl.novUserBindingManagerProvider.get(), viewModelCImpl.savedStateHandle);

          case 25: // bralatix.shequ.feature.auth.phone.presentation.PhoneLoginViewModel 
          // bindPhoneLoginRepositoryProvider caches singleton id 23, whose
          // FakePhoneLoginRepository is built with a LocalPhoneIdentityReader over the application
          // context.
          return (T) new PhoneLoginViewModel(singletonCImpl.bindPhoneLoginRepositoryProvider.get(), singletonCImpl.authSessionStoreProvider.get(), singletonCImpl.novUserBindingManagerProvider.get());

          case 26: // bralatix.shequ.feature.home.swipe.presentation.PlaybackSpeedViewModel 
          return (T) new PlaybackSpeedViewModel(singletonCImpl.bindPlaybackSpeedRepositoryProvider.get());

          case 27: // bralatix.shequ.feature.novel.reader.presentation.ReaderSettingsViewModel 
          return (T) new ReaderSettingsViewModel(singletonCImpl.remoteNovelReaderRepositoryProvider.get());

          case 28: // bralatix.shequ.feature.novel.ranking.presentation.RecommendedRankingViewModel 
          return (T) new RecommendedRankingViewModel(singletonCImpl.remoteNovelRankingRepositoryProvider.get());

          case 29: // bralatix.shequ.feature.auth.register.presentation.RegisterViewModel 
          // bindRepositoryProvider3 resolves to FakeRegisterRepository from singleton id 25;
          // unlike the other auth view models, this one gets no session store.
          return (T) new RegisterViewModel(singletonCImpl.bindRepositoryProvider3.get());

          case 30: // bralatix.shequ.feature.novel.ranking.presentation.ReputationRankingViewModel 
          return (T) new ReputationRankingViewModel(singletonCImpl.remoteNovelRankingRepositoryProvider.get());

          case 31: // bralatix.shequ.feature.search.result.presentation.SearchResultViewModel 
          return (T) new SearchResultViewModel(singletonCImpl.remoteSearchResultRepositoryProvider.get());

          case 32: // bralatix.shequ.feature.home.share.presentation.ShareSheetViewModel 
          return (T) new ShareSheetViewModel(singletonCImpl.bindShareSheetRepositoryProvider.get());

          case 33: // bralatix.shequ.feature.home.swipe.presentation.SwipeProgressViewModel 
          return (T) new SwipeProgressViewModel(singletonCImpl.bindSwipeProgressRepositoryProvider.get());

          case 34: // bralatix.shequ.feature.theater.home.presentation.TheaterHomeViewModel 
          return (T) new TheaterHomeViewModel(singletonCImpl.remoteTheaterHomeRepositoryProvider.get());

          case 35: // bralatix.shequ.feature.theater.newreleases.presentation.TheaterNewReleasesViewModel 
          return (T) new TheaterNewReleasesViewModel(singletonCImpl.remoteTheaterNewReleasesRepositoryProvider.get());

          case 36: // bralatix.shequ.feature.theater.ranking.presentation.TheaterRankingViewModel 
          return (T) new TheaterRankingViewModel(singletonCImpl.remoteTheaterRankingRepositoryProvider.get());

          case 37: // bralatix.shequ.feature.theater.swipe.presentation.TheaterSwipeInteractionViewModel 
          return (T) new TheaterSwipeInteractionViewModel(singletonCImpl.remoteTheaterSwipeInteractionRepositoryProvider.get());

          case 38: // bralatix.shequ.feature.novel.ranking.presentation.TopRatedRankingViewModel 
          return (T) new TopRatedRankingViewModel(singletonCImpl.remoteNovelRankingRepositoryProvider.get());

          // An id outside 0 to 38 can only come from a mismatch between the initialize methods and
          // this switch; it fails with AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-retained component: it holds the ActivityRetainedLifecycle and is the parent of every
   * activity component and view-model component built from it.
   */
  private static final class ActivityRetainedCImpl extends HappyCommunityApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so every call to getActivityRetainedLifecycle() on this component
     * returns the same lifecycle object.
     */
    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * The singleton parent is assigned first because initialize creates a SwitchingProvider that
     * captures it.
     */
    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck turns the one-case SwitchingProvider into a lazily built, cached value: the
      // first get() calls the lifecycle factory and later calls return that result.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each activity gets its own builder, all with this retained component as parent, so
     * activities created under it share one lifecycle and one set of parent references.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Reads through the DoubleCheck wrapper, so the lifecycle is created on the first call here,
     * not when the component is constructed.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the other components, with only id 0 defined.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Only id 0 is ever assigned in initialize, so any other id fails with AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component: it records the singleton parent only and declares no bindings or injection
   * methods of its own.
   */
  private static final class ServiceCImpl extends HappyCommunityApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component holding the application context module and every application-wide provider.
   * Most repositories are set up in pairs: a plain SwitchingProvider for the concrete class and a
   * DoubleCheck-wrapped provider typed to the interface that view models ask for.
   */
  private static final class SingletonCImpl extends HappyCommunityApp_HiltComponents.SingletonC {
    /**
     * Source of the application Context; providers call
     * ApplicationContextModule_ProvideContextFactory.provideContext with it at get() time instead
     * of storing a Context field.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference handed to every SwitchingProvider so that, when a provider runs, it can reach
     * sibling providers such as authSessionStoreProvider.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Concrete-class providers like this one are plain SwitchingProviders whose get() constructs a
     * new object each time; the matching bind... provider wraps it and caches the first result.
     */
    Provider<FakeAddToFavoritesRepository> fakeAddToFavoritesRepositoryProvider;

    Provider<FakeAlternatePhoneLoginRepository> fakeAlternatePhoneLoginRepositoryProvider;

    Provider<FakeArticleDetailRepository> fakeArticleDetailRepositoryProvider;

    Provider<FakeArticleListRepository> fakeArticleListRepositoryProvider;

    Provider<FakeBenefitsPrimaryRepository> fakeBenefitsPrimaryRepositoryProvider;

    Provider<FakeBenefitsPrivacyPolicyRepository> fakeBenefitsPrivacyPolicyRepositoryProvider;

    Provider<FakeBenefitsSecondaryRepository> fakeBenefitsSecondaryRepositoryProvider;

    Provider<FakeCommentEditorRepository> fakeCommentEditorRepositoryProvider;

    Provider<FakeCommentListExpandedRepository> fakeCommentListExpandedRepositoryProvider;

    /**
     * Some remote repositories, this one included, have no interface-typed partner and are wrapped
     * in DoubleCheck directly; their view models take the concrete class.
     */
    Provider<RemoteNovelRankingRepository> remoteNovelRankingRepositoryProvider;

    /**
     * Unlike the ranking repository, this remote repository is bound to an interface: the field
     * itself is unscoped and bindEpisodeSelectionRepositoryProvider supplies the cached instance.
     */
    Provider<RemoteEpisodeSelectionRepository> remoteEpisodeSelectionRepositoryProvider;

    Provider<FakeFastSwipeEntryRepository> fakeFastSwipeEntryRepositoryProvider;

    Provider<RemoteFilterRepository> remoteFilterRepositoryProvider;

    Provider<RemoteHomeRecommendationExpandedRepository> remoteHomeRecommendationExpandedRepositoryProvider;

    Provider<RemoteHomeRecommendationRepository> remoteHomeRecommendationRepositoryProvider;

    Provider<FakeHotRankingTipsRepository> fakeHotRankingTipsRepositoryProvider;

    Provider<RemoteNovelListRepository> remoteNovelListRepositoryProvider;

    Provider<FakeOnboardingRepository> fakeOnboardingRepositoryProvider;

    Provider<FakeOtpVerificationRepository> fakeOtpVerificationRepositoryProvider;

    Provider<FakePhoneLoginRepository> fakePhoneLoginRepositoryProvider;

    Provider<FakePlaybackSpeedRepository> fakePlaybackSpeedRepositoryProvider;

    Provider<FakeRegisterRepository> fakeRegisterRepositoryProvider;

    Provider<RemoteSearchResultRepository> remoteSearchResultRepositoryProvider;

    Provider<FakeShareSheetRepository> fakeShareSheetRepositoryProvider;

    Provider<FakeSwipeProgressRepository> fakeSwipeProgressRepositoryProvider;

    Provider<RemoteNovelReaderRepository> remoteNovelReaderRepositoryProvider;

    Provider<RemoteTheaterHomeRepository> remoteTheaterHomeRepositoryProvider;

    Provider<RemoteTheaterNewReleasesRepository> remoteTheaterNewReleasesRepositoryProvider;

    Provider<RemoteTheaterRankingRepository> remoteTheaterRankingRepositoryProvider;

    Provider<RemoteTheaterSwipeInteractionRepository> remoteTheaterSwipeInteractionRepositoryProvider;

    /**
     * FirstLaunchPrefs, AuthSessionStore and NovUserBindingManager are cached and also exposed
     * through public accessor methods, so callers of those accessors and the injected view models
     * share the same instances.
     */
    Provider<FirstLaunchPrefs> firstLaunchPrefsProvider;

    Provider<AuthSessionStore> authSessionStoreProvider;

    Provider<NovUserBindingManager> novUserBindingManagerProvider;

    /**
     * Interface-typed providers read by the view-model cases; each wraps its concrete provider in
     * DoubleCheck, giving one repository per SingletonCImpl.
     */
    Provider<AddToFavoritesRepository> bindAddToFavoritesRepositoryProvider;

    /**
     * Bound to AlternatePhoneLoginRepository and read by view-model case 1; the numbered
     * bindRepositoryProvider2 and bindRepositoryProvider3 below carry the OTP and register
     * bindings.
     */
    Provider<AlternatePhoneLoginRepository> bindRepositoryProvider;

    Provider<ArticleDetailRepository> bindArticleDetailRepositoryProvider;

    Provider<ArticleListRepository> bindArticleListRepositoryProvider;

    Provider<BenefitsPrimaryRepository> bindBenefitsPrimaryRepositoryProvider;

    Provider<BenefitsPrivacyPolicyRepository> bindBenefitsPrivacyPolicyRepositoryProvider;

    Provider<BenefitsSecondaryRepository> bindBenefitsSecondaryRepositoryProvider;

    Provider<CommentEditorRepository> bindCommentEditorRepositoryProvider;

    Provider<CommentListExpandedRepository> bindCommentListExpandedRepositoryProvider;

    Provider<EpisodeSelectionRepository> bindEpisodeSelectionRepositoryProvider;

    Provider<FastSwipeEntryRepository> bindFastSwipeEntryRepositoryProvider;

    Provider<HomeRecommendationExpandedRepository> bindHomeRecommendationExpandedRepositoryProvider;

    Provider<HomeRecommendationRepository> bindHomeRecommendationRepositoryProvider;

    Provider<HotRankingTipsRepository> bindHotRankingTipsRepositoryProvider;

    Provider<OnboardingRepository> bindOnboardingRepositoryProvider;

    Provider<OtpVerificationRepository> bindRepositoryProvider2;

    Provider<PhoneLoginRepository> bindPhoneLoginRepositoryProvider;

    Provider<PlaybackSpeedRepository> bindPlaybackSpeedRepositoryProvider;

    Provider<RegisterRepository> bindRepositoryProvider3;

    Provider<ShareSheetRepository> bindShareSheetRepositoryProvider;

    Provider<SwipeProgressRepository> bindSwipeProgressRepositoryProvider;

    /**
     * Stores the module first, then runs the three initialize methods in order. Order matters
     * inside each method, where a concrete provider must be assigned before the DoubleCheck that
     * wraps it; reads across providers, such as NovUserBindingManager needing AuthSessionStore,
     * happen later inside get().
     */
    SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);
      initialize3(applicationContextModuleParam);

    }

    /**
     * Not cached: every call constructs a new LocalPhoneIdentityReader over the application
     * context. Its only caller is singleton case 23, which is reached through the cache in
     * bindPhoneLoginRepositoryProvider.
     */
    LocalPhoneIdentityReader localPhoneIdentityReader() {
      return new LocalPhoneIdentityReader(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Ids 0 to 3 are wrapped in DoubleCheck when created; the first get() of each builds the
      // object and later calls reuse it. AuthSessionStore, id 1, is read by ids 2, 3, 13 and 20,
      // so all of them receive the same store.
      this.firstLaunchPrefsProvider = DoubleCheck.provider(new SwitchingProvider<FirstLaunchPrefs>(singletonCImpl, 0));
      this.authSessionStoreProvider = DoubleCheck.provider(new SwitchingProvider<AuthSessionStore>(singletonCImpl, 1));
      // NovUserBindingManager is constructed from authSessionStoreProvider.get(), so the first
      // request for it also creates the session store if that has not happened yet.
      this.novUserBindingManagerProvider = DoubleCheck.provider(new SwitchingProvider<NovUserBindingManager>(singletonCImpl, 2));
      // The reader repository is cached directly and read both by six view-model cases and by the
      // novelReaderRepository() accessor.
      this.remoteNovelReaderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RemoteNovelReaderRepository>(singletonCImpl, 3));
      // The concrete provider must be assigned before the following assignment wraps it;
      // DoubleCheck.provider rejects a null delegate.
      this.fakeAddToFavoritesRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 4);
      // The raw cast lets a provider of FakeAddToFavoritesRepository serve as a provider of the
      // AddToFavoritesRepository interface; the same cast pattern repeats for each pair below.
      this.bindAddToFavoritesRepositoryProvider = DoubleCheck.provider((Provider) fakeAddToFavoritesRepositoryProvider);
      this.fakeAlternatePhoneLoginRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 5);
      this.bindRepositoryProvider = DoubleCheck.provider((Provider) fakeAlternatePhoneLoginRepositoryProvider);
      this.fakeArticleDetailRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 6);
      this.bindArticleDetailRepositoryProvider = DoubleCheck.provider((Provider) fakeArticleDetailRepositoryProvider);
      this.fakeArticleListRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 7);
      this.bindArticleListRepositoryProvider = DoubleCheck.provider((Provider) fakeArticleListRepositoryProvider);
      this.fakeBenefitsPrimaryRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 8);
      this.bindBenefitsPrimaryRepositoryProvider = DoubleCheck.provider((Provider) fakeBenefitsPrimaryRepositoryProvider);
      this.fakeBenefitsPrivacyPolicyRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 9);
      this.bindBenefitsPrivacyPolicyRepositoryProvider = DoubleCheck.provider((Provider) fakeBenefitsPrivacyPolicyRepositoryProvider);
      this.fakeBenefitsSecondaryRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 10);
      this.bindBenefitsSecondaryRepositoryProvider = DoubleCheck.provider((Provider) fakeBenefitsSecondaryRepositoryProvider);
      this.fakeCommentEditorRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 11);
      this.bindCommentEditorRepositoryProvider = DoubleCheck.provider((Provider) fakeCommentEditorRepositoryProvider);
      this.fakeCommentListExpandedRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 12);
      this.bindCommentListExpandedRepositoryProvider = DoubleCheck.provider((Provider) fakeCommentListExpandedRepositoryProvider);
      // Cached directly instead of through an interface binding, matching how view-model cases 12,
      // 28, 30 and 38 ask for the concrete RemoteNovelRankingRepository.
      this.remoteNovelRankingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RemoteNovelRankingRepository>(singletonCImpl, 13));
      // A remote repository set up like the fakes: unscoped here and cached by the bind provider
      // in the following assignment.
      this.remoteEpisodeSelectionRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 14);
      this.bindEpisodeSelectionRepositoryProvider = DoubleCheck.provider((Provider) remoteEpisodeSelectionRepositoryProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      // Continues from id 15 with the same pairing; ids run consecutively across initialize,
      // initialize2 and initialize3 and must agree with the cases in SwitchingProvider.get().
      this.fakeFastSwipeEntryRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 15);
      this.bindFastSwipeEntryRepositoryProvider = DoubleCheck.provider((Provider) fakeFastSwipeEntryRepositoryProvider);
      // Wrapped directly, like the other remote repositories that view models take by concrete
      // class, here the filter repository read by view-model case 15.
      this.remoteFilterRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RemoteFilterRepository>(singletonCImpl, 16));
      this.remoteHomeRecommendationExpandedRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 17);
      this.bindHomeRecommendationExpandedRepositoryProvider = DoubleCheck.provider((Provider) remoteHomeRecommendationExpandedRepositoryProvider);
      this.remoteHomeRecommendationRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 18);
      this.bindHomeRecommendationRepositoryProvider = DoubleCheck.provider((Provider) remoteHomeRecommendationRepositoryProvider);
      this.fakeHotRankingTipsRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 19);
      this.bindHotRankingTipsRepositoryProvider = DoubleCheck.provider((Provider) fakeHotRankingTipsRepositoryProvider);
      // Cached directly; the novel list view model, case 19, takes the concrete
      // RemoteNovelListRepository.
      this.remoteNovelListRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RemoteNovelListRepository>(singletonCImpl, 20));
      this.fakeOnboardingRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 21);
      this.bindOnboardingRepositoryProvider = DoubleCheck.provider((Provider) fakeOnboardingRepositoryProvider);
      this.fakeOtpVerificationRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 22);
      this.bindRepositoryProvider2 = DoubleCheck.provider((Provider) fakeOtpVerificationRepositoryProvider);
      this.fakePhoneLoginRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 23);
      this.bindPhoneLoginRepositoryProvider = DoubleCheck.provider((Provider) fakePhoneLoginRepositoryProvider);
      this.fakePlaybackSpeedRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 24);
      this.bindPlaybackSpeedRepositoryProvider = DoubleCheck.provider((Provider) fakePlaybackSpeedRepositoryProvider);
      this.fakeRegisterRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 25);
      this.bindRepositoryProvider3 = DoubleCheck.provider((Provider) fakeRegisterRepositoryProvider);
      // Cached directly for SearchResultViewModel, case 31, which asks for the concrete class.
      this.remoteSearchResultRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RemoteSearchResultRepository>(singletonCImpl, 26));
      this.fakeShareSheetRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 27);
      this.bindShareSheetRepositoryProvider = DoubleCheck.provider((Provider) fakeShareSheetRepositoryProvider);
      this.fakeSwipeProgressRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 28);
      this.bindSwipeProgressRepositoryProvider = DoubleCheck.provider((Provider) fakeSwipeProgressRepositoryProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize3(final ApplicationContextModule applicationContextModuleParam) {
      // The last group, ids 29 to 32: the four theater repositories, each cached directly and read
      // by view-model cases 34 to 37.
      this.remoteTheaterHomeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RemoteTheaterHomeRepository>(singletonCImpl, 29));
      this.remoteTheaterNewReleasesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RemoteTheaterNewReleasesRepository>(singletonCImpl, 30));
      this.remoteTheaterRankingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RemoteTheaterRankingRepository>(singletonCImpl, 31));
      this.remoteTheaterSwipeInteractionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RemoteTheaterSwipeInteractionRepository>(singletonCImpl, 32));
    }

    /**
     * Delegates to the private helper that sets the application's FirstLaunchPrefs member from the
     * cached provider.
     */
    @Override
    public void injectHappyCommunityApp(HappyCommunityApp happyCommunityApp) {
      injectHappyCommunityApp2(happyCommunityApp);
    }

    /**
     * An empty set supplies no value for this Hilt option, so Hilt falls back to its default
     * handling.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Every activity-retained component gets a new builder with this singleton as its parent.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Service components are built straight from the singleton, with no activity-level parents.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Returns the cached instance, the same one injected into the application object.
     */
    @Override
    public FirstLaunchPrefs firstLaunchPrefs() {
      return firstLaunchPrefsProvider.get();
    }

    @Override
    public AuthSessionStore authSessionStore() {
      return authSessionStoreProvider.get();
    }

    @Override
    public NovUserBindingManager novUserBindingManager() {
      return novUserBindingManagerProvider.get();
    }

    /**
     * Exposes the concrete RemoteNovelReaderRepository under the NovelReaderRepository interface;
     * it is the same object that view-model cases 7, 8, 20, 21, 22 and 27 receive.
     */
    @Override
    public NovelReaderRepository novelReaderRepository() {
      return remoteNovelReaderRepositoryProvider.get();
    }

    /**
     * Passes the cached FirstLaunchPrefs to the members injector, then returns the same instance;
     * the application object already exists and is filled in here, not constructed.
     */
    private HappyCommunityApp injectHappyCommunityApp2(HappyCommunityApp instance) {
      HappyCommunityApp_MembersInjector.injectFirstLaunchPrefs(instance, firstLaunchPrefsProvider.get());
      return instance;
    }

    /**
     * Creates singleton-level objects for ids 0 to 32. Only raw constructor calls live here;
     * whether an id's result is cached depends on how the initialize methods wrapped its provider.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // bralatix.shequ.core.prefs.FirstLaunchPrefs 
          // Context comes from the application module at construction time; since id 0 is cached
          // by DoubleCheck this construction runs once per successful creation.
          return (T) new FirstLaunchPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // bralatix.shequ.core.auth.AuthSessionStore 
          // Built from the application context; ids 2, 3, 13 and 20 all read this through its
          // cached provider, so they share one store.
          return (T) new AuthSessionStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // bralatix.shequ.core.pangle.NovUserBindingManager 
          // Reads the shared AuthSessionStore; if id 1 has not been created yet, this get()
          // creates it first.
          return (T) new NovUserBindingManager(singletonCImpl.authSessionStoreProvider.get());

          case 3: // bralatix.shequ.feature.novel.reader.data.RemoteNovelReaderRepository 
          // Takes the context and both shared auth objects; arguments are evaluated left to right,
          // so creating it may first create id 1 and then id 2, which reuses the cached id 1.
          return (T) new RemoteNovelReaderRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.authSessionStoreProvider.get(), singletonCImpl.novUserBindingManagerProvider.get());

          case 4: // bralatix.shequ.feature.home.favorite.data.FakeAddToFavoritesRepository 
          // Takes no arguments; reached only through bindAddToFavoritesRepositoryProvider, so one
          // instance serves all favorite view models.
          return (T) new FakeAddToFavoritesRepository();

          case 5: // bralatix.shequ.feature.auth.alternate.data.FakeAlternatePhoneLoginRepository 
          return (T) new FakeAlternatePhoneLoginRepository();

          case 6: // bralatix.shequ.feature.article.detail.data.FakeArticleDetailRepository 
          return (T) new FakeArticleDetailRepository();

          case 7: // bralatix.shequ.feature.article.list.data.FakeArticleListRepository 
          return (T) new FakeArticleListRepository();

          case 8: // bralatix.shequ.feature.home.benefits.data.FakeBenefitsPrimaryRepository 
          return (T) new FakeBenefitsPrimaryRepository();

          case 9: // bralatix.shequ.feature.home.benefits.data.FakeBenefitsPrivacyPolicyRepository 
          return (T) new FakeBenefitsPrivacyPolicyRepository();

          case 10: // bralatix.shequ.feature.home.benefits.data.FakeBenefitsSecondaryRepository 
          return (T) new FakeBenefitsSecondaryRepository();

          case 11: // bralatix.shequ.feature.home.comment.data.FakeCommentEditorRepository 
          return (T) new FakeCommentEditorRepository();

          case 12: // bralatix.shequ.feature.home.comment.data.FakeCommentListExpandedRepository 
          return (T) new FakeCommentListExpandedRepository();

          case 13: // bralatix.shequ.feature.novel.ranking.data.RemoteNovelRankingRepository 
          // Needs no Context, only the shared auth objects, which it gets through their cached
          // providers.
          return (T) new RemoteNovelRankingRepository(singletonCImpl.authSessionStoreProvider.get(), singletonCImpl.novUserBindingManagerProvider.get());

          case 14: // bralatix.shequ.feature.home.episode.data.RemoteEpisodeSelectionRepository 
          // A remote repository that takes only the application context; its interface binding
          // caches the result.
          return (T) new RemoteEpisodeSelectionRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 15: // bralatix.shequ.feature.home.swipe.data.FakeFastSwipeEntryRepository 
          return (T) new FakeFastSwipeEntryRepository();

          case 16: // bralatix.shequ.feature.search.filter.data.RemoteFilterRepository 
          return (T) new RemoteFilterRepository();

          case 17: // bralatix.shequ.feature.home.recommendation.data.RemoteHomeRecommendationExpandedRepository 
          return (T) new RemoteHomeRecommendationExpandedRepository();

          case 18: // bralatix.shequ.feature.home.recommendation.data.RemoteHomeRecommendationRepository 
          return (T) new RemoteHomeRecommendationRepository();

          case 19: // bralatix.shequ.feature.search.tips.data.FakeHotRankingTipsRepository 
          return (T) new FakeHotRankingTipsRepository();

          case 20: // bralatix.shequ.feature.novel.list.data.RemoteNovelListRepository 
          // Takes the context plus both shared auth objects, the same set as the reader repository
          // in id 3.
          return (T) new RemoteNovelListRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.authSessionStoreProvider.get(), singletonCImpl.novUserBindingManagerProvider.get());

          case 21: // bralatix.shequ.feature.onboarding.data.FakeOnboardingRepository 
          return (T) new FakeOnboardingRepository();

          case 22: // bralatix.shequ.feature.auth.otp.data.FakeOtpVerificationRepository 
          return (T) new FakeOtpVerificationRepository();

          case 23: // bralatix.shequ.feature.auth.phone.data.FakePhoneLoginRepository 
          // The only case whose argument comes from a helper method: localPhoneIdentityReader()
          // builds a new reader on each call.
          return (T) new FakePhoneLoginRepository(singletonCImpl.localPhoneIdentityReader());

          case 24: // bralatix.shequ.feature.home.swipe.data.FakePlaybackSpeedRepository 
          return (T) new FakePlaybackSpeedRepository();

          case 25: // bralatix.shequ.feature.auth.register.data.FakeRegisterRepository 
          return (T) new FakeRegisterRepository();

          case 26: // bralatix.shequ.feature.search.result.data.RemoteSearchResultRepository 
          return (T) new RemoteSearchResultRepository();

          case 27: // bralatix.shequ.feature.home.share.data.FakeShareSheetRepository 
          return (T) new FakeShareSheetRepository();

          case 28: // bralatix.shequ.feature.home.swipe.data.FakeSwipeProgressRepository 
          return (T) new FakeSwipeProgressRepository();

          case 29: // bralatix.shequ.feature.theater.home.data.RemoteTheaterHomeRepository 
          // Of the four theater repositories, only this one takes the application context.
          return (T) new RemoteTheaterHomeRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 30: // bralatix.shequ.feature.theater.newreleases.data.RemoteTheaterNewReleasesRepository 
          return (T) new RemoteTheaterNewReleasesRepository();

          case 31: // bralatix.shequ.feature.theater.ranking.data.RemoteTheaterRankingRepository 
          return (T) new RemoteTheaterRankingRepository();

          case 32: // bralatix.shequ.feature.theater.swipe.data.RemoteTheaterSwipeInteractionRepository 
          return (T) new RemoteTheaterSwipeInteractionRepository();

          // Reached only if an id assigned in initialize, initialize2 or initialize3 has no case
          // here; it fails with AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}

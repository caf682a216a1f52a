package bralatix.shequ.core.network.di

import bralatix.shequ.core.network.api.HappyCommunityApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideHappyCommunityApi(retrofit: Retrofit): HappyCommunityApi =
        retrofit.create(HappyCommunityApi::class.java)
}

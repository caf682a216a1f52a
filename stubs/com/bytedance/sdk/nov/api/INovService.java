// Stand-in for the novel SDK's content service (com.bytedance.sdk.nov.api.INovService), served by
// com.bytedance.sdk.standin.StandInNovelService over the catalog in stubs/pangle-catalog.json.
// Pages are 1-based; every call fires exactly one of onSuccess/onError.
package com.bytedance.sdk.nov.api;

import com.bytedance.sdk.nov.api.model.NovCategory;
import com.bytedance.sdk.nov.api.model.NovStory;

import java.util.List;

public interface INovService {
    void requestCategoryList(INovCallback<List<NovCategory>> callback);

    /** order 0 = catalog order, otherwise most read first. */
    void requestStoryFeed(int order, int count, int page, INovCallback<List<NovStory>> callback);

    void requestStoryByCategory(int categoryId, int order, int page, int count, INovCallback<List<NovStory>> callback);

    void requestStoryByIds(List<Integer> storyIds, int page, int count, INovCallback<List<NovStory>> callback);

    /** The stories the logged-in user opened in the reader, latest first. */
    void getStoryHistory(int page, int count, INovCallback<List<NovStory>> callback);

    void searchStory(String keyword, boolean isFuzzy, int page, int count, INovCallback<List<NovStory>> callback);

    boolean isLogin();

    /** Logs the given host user in to the novel service. */
    void login(String userId, INovCallback<Boolean> callback);

    void logout(INovCallback<Boolean> callback);
}

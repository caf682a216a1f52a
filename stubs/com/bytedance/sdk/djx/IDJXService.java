// Stand-in for the drama SDK's content service (com.bytedance.sdk.djx.IDJXService), served by
// com.bytedance.sdk.standin.StandInDramaService over the catalog in stubs/pangle-catalog.json.
// Pages are 1-based; every call fires exactly one of onSuccess/onError.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXEpisodeStatus;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;

import java.util.List;

public interface IDJXService {
    void requestDramaCategoryList(IDJXCallback<List<String>> callback);

    void requestAllDramaByRecommend(int page, int count, IDJXCallback<List<DJXDrama>> callback);

    void requestAllDrama(int page, int count, boolean isDesc, IDJXCallback<List<DJXDrama>> callback);

    void requestDramaByCategory(String category, int order, int page, int count, IDJXCallback<List<DJXDrama>> callback);

    void requestDrama(List<Long> dramaIds, IDJXCallback<List<DJXDrama>> callback);

    void searchDrama(String keyword, boolean isFuzzy, int page, int count, IDJXCallback<List<DJXDrama>> callback);

    void getEpisodesStatus(long dramaId, int freeSet, IDJXCallback<List<DJXEpisodeStatus>> callback);

    void likeEpisode(long dramaId, int index, boolean like, IDJXCallback<Object> callback);

    void favorDrama(long dramaId, int index, boolean favor, IDJXCallback<Object> callback);

    /** Java so that Kotlin callers may declare data and others nullable or not. */
    interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);

        void onError(DJXError error);
    }
}

// Stand-in for the WindMill SDK's ad info (com.windmill.sdk.models.AdInfo): the getters the project
// calls or reads by reflection (SigmobAdInfoMapper).
package com.windmill.sdk.models;

import java.util.HashMap;
import java.util.Map;

public class AdInfo {
    private final String placementId;
    private final int adType;
    private final String loadId;
    private final String userId;
    private final Map<String, ?> options;

    public AdInfo(String placementId, int adType, String loadId, String userId, Map<String, ?> options) {
        this.placementId = placementId;
        this.adType = adType;
        this.loadId = loadId;
        this.userId = userId;
        this.options = options == null ? new HashMap<>() : new HashMap<>(options);
    }

    public int getNetworkId() { return 9; }

    public String getNetworkName() { return "Sigmob"; }

    public String getNetworkPlacementId() { return "sigmob_" + placementId; }

    public String getPlacementId() { return placementId; }

    public String geteCPM() { return "10.00"; }

    public String getCurrency() { return "CNY"; }

    public int getAdType() { return adType; }

    public String getLoadId() { return loadId; }

    public String getUserId() { return userId; }

    public boolean isHeaderBidding() { return false; }

    public int getBidType() { return 0; }

    public Map<String, ?> getOptions() { return options; }

    public String getScene() {
        Object scene = options.get("scene");
        return scene == null ? null : scene.toString();
    }

    @Override
    public String toString() {
        return "AdInfo{" + getNetworkName() + ", " + placementId + ", eCPM=" + geteCPM() + "}";
    }
}

// Stand-in for the Pangle ad SDK's ad request (com.bytedance.sdk.openadsdk.AdSlot).
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public String codeId;
    public TTAdLoadType loadType;
    public int adCount = 1;
    public int imageWidth;
    public int imageHeight;
    public boolean supportDeepLink;
    public float expressWidth;
    public float expressHeight;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String v) { slot.codeId = v; return this; }

        public Builder setAdLoadType(TTAdLoadType v) { slot.loadType = v; return this; }

        public Builder setAdCount(int v) { slot.adCount = v; return this; }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setSupportDeepLink(boolean v) { slot.supportDeepLink = v; return this; }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public AdSlot build() { return slot; }
    }
}

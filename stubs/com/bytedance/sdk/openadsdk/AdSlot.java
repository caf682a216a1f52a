// Stand-in for the Pangle ad SDK's ad request (com.bytedance.sdk.openadsdk.AdSlot): the stand-in loader
// reads the code id and ad count.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public String codeId;
    public int adCount = 1;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String v) { slot.codeId = v; return this; }

        public Builder setAdLoadType(TTAdLoadType v) { return this; }

        public Builder setAdCount(int v) { slot.adCount = v; return this; }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setSupportDeepLink(boolean v) { return this; }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public AdSlot build() { return slot; }
    }
}

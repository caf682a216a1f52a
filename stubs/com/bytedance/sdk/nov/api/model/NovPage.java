// Stand-in for the novel SDK's page model (com.bytedance.sdk.nov.api.model.NovPage): the type of the
// unlock listener's page argument, which the stand-in reader sends empty.
package com.bytedance.sdk.nov.api.model;

public class NovPage {
}

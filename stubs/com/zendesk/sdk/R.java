// Stand-in for the Zendesk Support SDK's resource class com.zendesk.sdk.R: the SDK's app_name is
// the app's own string once resources are merged, so it points at the app's id.
package com.zendesk.sdk;

public final class R {
    public static final class string {
        public static final int app_name = com.myboost.merchantapp.R.string.app_name;
    }
}

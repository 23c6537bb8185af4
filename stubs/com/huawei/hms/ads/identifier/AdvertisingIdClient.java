// Stand-in for Huawei HMS's ads-identifier AdvertisingIdClient (com.huawei.hms.ads.identifier,
// not served). Without HMS Core there is no advertising-id service, so the lookup throws
// IOException, as the real one does when the service cannot be reached.
package com.huawei.hms.ads.identifier;

import android.content.Context;
import java.io.IOException;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("HMS Core advertising-id service is not available on this device");
    }

    public static final class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}

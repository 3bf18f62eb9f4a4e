// Stand-in for vivo's ad SDK.
package com.vivo.mobilead.manager;

import android.content.Context;

public class VivoAdManager {

    private static final VivoAdManager instance = new VivoAdManager();
    public String mediaId;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Context context, String mediaId) {
        // This stub only stores mediaId; vivo's init also starts the ad SDK.
        this.mediaId = mediaId;
    }
}

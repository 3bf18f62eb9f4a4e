// Stand-in for vivo's ad SDK.
package com.vivo.mobilead.util;

public class VOpenLog {

    /**
     * Ignores the flag in this stub; vivo's call switches SDK logging.
     */
    public static void setEnableLog(boolean enable) {
    }
}

/*
 * Tells whether the device manufacturer equals the given name, ignoring case.
 */
package com.game.main;

import android.os.Build;

public class RomUtil {

    public static boolean check(String rom) {
        return rom.equalsIgnoreCase(Build.MANUFACTURER);
    }
}

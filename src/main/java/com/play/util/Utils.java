/*
 * Finds a string resource id by name in the app's own package, or 0 if absent.
 */
package com.play.util;

import android.content.Context;

public class Utils {

    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}

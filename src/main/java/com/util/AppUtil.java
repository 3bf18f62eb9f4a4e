/*
 * Tells whether this is the main process by comparing its process name with the package name.
 */
package com.util;

import android.app.Application;
import android.content.Context;

public class AppUtil {

    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}

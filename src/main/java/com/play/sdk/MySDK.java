/*
 * Keeps one shared instance that stores integers in the private "MySDK" preferences, where a
 * missing key reads as 0, and builds app-id lookups from tagged string resources.
 */
package com.play.sdk;

import android.content.Context;

import com.play.util.Utils;
import com.zl.properties.MyApplication;

public class MySDK {

    private static final MySDK sdk = new MySDK();

    public static MySDK getSDK() {
        return sdk;
    }

    public void put(Context context, String key, int value) {
        context.getSharedPreferences("MySDK", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public int get(Context context, String key) {
        return context.getSharedPreferences("MySDK", Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static IdModel getIdModel(String tag) {
        Context context = MyApplication.context;
        // The context is taken when getIdModel is called, so MyApplication.onCreate must have run;
        // tag "vivo" reads resource "vivo_appid", and an unknown name gives id 0, which getString
        // rejects.
        return () -> context.getString(Utils.getStringId(context, tag + "_appid"));
    }

    public interface IdModel {

        String getAppid();
    }
}

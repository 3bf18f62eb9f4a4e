/*
 * Hosts the game activity: creation installs a PayVivo as the shared static pay object and
 * initialises it, the back key goes to its exit, and lost-order pay codes are only logged.
 */
package com.game.main;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class BaseMain extends Activity {

    public static IPay pay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pay = new PayVivo(this);
        pay.init();
    }

    @Override
    public void onBackPressed() {
        pay.exit(null);
    }

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public static void payResultByLost(int payCode) {
        Log.d("BaseMain", "payResultByLost " + payCode);
    }
}

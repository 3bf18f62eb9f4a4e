/*
 * Base for payment channels: subclasses do the purchasing, and parse fills the pays map, keyed by
 * pay code, from the "pays" string-array resource.
 */
package com.game.main;

import android.content.Context;

import com.zl.properties.ICall;

import java.util.HashMap;
import java.util.Map;

public abstract class IPay {

    public interface ExitListener {
    }

    protected final Map<Integer, PayEntity> pays = new HashMap<>();

    public void parse(Context context) {
        int id = context.getResources().getIdentifier("pays", "array", context.getPackageName());
        for (String item : context.getResources().getStringArray(id)) {
            // Each row must read code,price,name,desc with integer code and price, so
            // "2,1200,Gem,Pack" maps 2 to price 1200; short rows or non-numbers throw, and a
            // repeated code keeps the last row.
            String[] p = item.split(",");
            pays.put(Integer.parseInt(p[0]), new PayEntity(Integer.parseInt(p[1]), p[2], p[3]));
        }
    }

    public void exit(ExitListener el) {
    }

    public abstract void init();

    public abstract void action(int payCode, ICall call);

    public abstract int getPayType();

    public abstract String getPayCode(int index);

    public abstract void onDestroy();
}

/*
 * Sets up vivo services when the application starts, only in the main process: the union SDK on
 * devices that pass the VIVO ROM check, then the ad manager with the app id from the vivo id
 * model, with ad logging off.
 */
package com.game.main;

import com.play.sdk.MySDK;
import com.play.util.PChannel;
import com.util.AppUtil;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.zl.properties.MyApplication;

public class CmgameApplication extends MyApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // 对vivo SDK进行初始化
        if(AppUtil.isMainProcess(this)){
            if (RomUtil.check("VIVO")) {
                VivoUnionSDK.initSdk(this, "", false);
            }
            VivoAdManager.getInstance().init(this, MySDK.getIdModel(PChannel.TAG_VIVO).getAppid());
            VOpenLog.setEnableLog(false);

        }

    }
}

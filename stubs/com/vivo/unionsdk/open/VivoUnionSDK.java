// Stand-in for vivo's union SDK.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class VivoUnionSDK {

    public static int payResult = -2; // unpaid
    public static VivoAccountCallback accountCallback;
    public static OrderResultEventHandler orderResultEventHandler;

    public static void initSdk(Context context, String appId, boolean debug) {
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /**
     * Always reports a cancel in this stub; vivo's login opens its account screen.
     */
    public static void login(Activity activity) {
        accountCallback.onVivoAccountLoginCancel();
    }

    public static void payV2(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
        if (info != null) {
            callback.onVivoPayResult(payResult, new OrderResultInfo(info.cpOrderNo, null, info.orderAmount, payResult));
        }
    }

    public static void registerOrderResultEventHandler(OrderResultEventHandler handler) {
        orderResultEventHandler = handler;
    }

    public static void queryOrderResult(VivoQueryOrderInfo info, QueryOrderCallback callback) {
        callback.onResult(payResult, new OrderResultInfo(info.cpOrderNumber, info.orderNumber, info.orderAmount, payResult));
    }

    public static void sendCompleteOrderNotification(OrderResultInfo info) {
    }

    /**
     * Confirms at once here; vivo's exit first asks the player in a dialog.
     */
    public static void exit(Activity activity, VivoExitCallback callback) {
        callback.onExitConfirm();
    }

    public static void jumpTo(VivoConstants.JumpType type) {
        Log.d("VivoUnionSDK", "jumpTo " + type);
    }
}

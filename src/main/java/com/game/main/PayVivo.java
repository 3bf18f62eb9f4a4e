/*
 * Connects the game to the vivo union SDK for login, payment, order checks and exit. init parses
 * the pay points, registers the account callback, starts login and then registers the handler for
 * order result events. A purchase goes action, then setPay with signed info from createPayInfo,
 * and ends in sendCompleteOrderNotification. That method reports to the stored ICall or, when none
 * is set, replays the saved pay code through BaseMain on the GL thread. Login fills openids, which
 * later pay requests send as the external user id.
 */
package com.game.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.play.sdk.MySDK;
import com.play.util.PChannel;
import com.play.util.Utils;
import com.vivo.unionsdk.open.OrderResultEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.QueryOrderCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoQueryOrderInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.zl.properties.ICall;

import java.util.Calendar;
import java.util.HashMap;

public class PayVivo extends IPay {

    Activity mContext;

    public static final String store_id = "";
    public static final String signKey = "";
    public static final String appId = "";    // 应用的appId

    private VivoPayInfo mVivoPayInfo;
    private int code = 0;
    /**
     * Time of the last accepted purchase request, in milliseconds, used by action to drop repeated
     * taps.
     */
    private long lastClickTime = 0;
    String TAG = "PayVivo";
    /**
     * Empty until a vivo login succeeds; it is sent with every pay request as the external uid.
     */
    private String openids = "";


    public PayVivo(Activity mActivity) {
        this.mContext = mActivity;
    }

    onLoginliston onLoginliston;

    public void setOnLoginliston(PayVivo.onLoginliston onLoginliston) {
        this.onLoginliston = onLoginliston;
    }

    public interface onLoginliston {
        void Login();
    }

    @Override
    public void init() {

        super.parse(mContext);
        setLogin();
        setOrderResultEvent();
    }

    /**
     * Runs the inherited exit handling first, then shows the vivo exit dialog. Confirming finishes
     * the activity, and cancelling does nothing.
     */
    @Override
    public void exit(ExitListener el) {
        super.exit(el);
        VivoUnionSDK.exit(mContext, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                mContext.finish();
            }

            @Override
            public void onExitCancel() {
            }
        });

    }

    /**
     * 跳转到论坛界面
     */
    public void setJump() {
        VivoUnionSDK.jumpTo(VivoConstants.JumpType.FORUM);
    }

    /**
     * 设置登录监听
     */
    private void setLogin() {
        // Login success and login cancel both call the listener, so the game goes on either way.
        // Logout is ignored.
        VivoUnionSDK.registerAccountCallback(mContext, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String name, String openId, String authToken) {
                Toast.makeText(mContext, mContext.getString(Utils.getStringId(mContext, "vivo_login_sussce")), Toast.LENGTH_SHORT).show();

                // Only a successful login sets the open id, so purchases made after a cancel still
                // send an empty uid.
                openids = openId;
                if (onLoginliston != null) onLoginliston.Login();
            }

            @Override
            public void onVivoAccountLogout(int code) {

            }

            @Override
            public void onVivoAccountLoginCancel() {
                Toast.makeText(mContext, mContext.getString(Utils.getStringId(mContext, "vivo_login_cancel")), Toast.LENGTH_SHORT).show();
                if (onLoginliston != null) onLoginliston.Login();

            }
        });
        VivoUnionSDK.login(mContext);
    }


    private ICall myCall;

    /**
     * The callback is stored before the throttle check, so a dropped tap still replaces it. For
     * example, a second tap 400 ms after the first returns here without paying.
     */
    @Override
    public void action(int payCode, ICall ca) {
        myCall = ca;
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            Log.d(TAG, "click too fast , return");
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // The pay code is saved before paying so that sendCompleteOrderNotification can read it
        // back when no callback is set.
        MySDK.getSDK().put(mContext,"pay_actioncode",payCode);
        setPay(payCode);
    }

    /**
     * 开始支付
     */
    public void setPay(final int index) {
        VivoUnionSDK.payV2(mContext, createPayInfo(index), new VivoPayCallback() {
            @Override
            public void onVivoPayResult(int code, OrderResultInfo orderResultInfo) {
                // Code 0 completes the order at once, and code -1 is only logged. Code -100 asks
                // vivo for the order's state and completes it through checkPayResult only if that
                // query succeeds. Any other code shows an error toast and reports failure.
                if(code == 0){
                    sendCompleteOrderNotification(orderResultInfo);
                }else if(code == -1){

                    Log.e(TAG, "");
                }else if(code == -100){
                    Log.e(TAG, "");
                    checkPayResult(orderResultInfo, 0);
                }else{
                    Toast.makeText(mContext, mContext.getString(Utils.getStringId(mContext, "vivo_pay_error")), Toast.LENGTH_SHORT).show();
                    // The failure report sends the result code as text and the product price
                    // parsed as an int.
                    if(myCall!=null) myCall.call(mContext,false,""+code,Integer.parseInt(orderResultInfo.getProductPrice()),"",orderResultInfo.getCpOrderNumber(),orderResultInfo.getTransNo(),orderResultInfo.toString());
                }

            }
        });
    }

    /**
     * 构建支付信息，找不到计费点时返回null
     */
    private VivoPayInfo createPayInfo(int index) {

        // The pay entity for this index comes from the inherited pays. If it is absent, payInfo
        // stays null and that null is passed to payV2.
        PayEntity mPay = pays.get(index);
        VivoPayInfo payInfo = null;
        if(mPay!=null){
            // The CP order number is "Order" followed by the current time in milliseconds.
            String cpOrder = "Order" + Calendar.getInstance().getTime().getTime();

            HashMap<String, String> params = new HashMap<>();
            params.put("appId", appId);
            params.put("cpOrderNumber", cpOrder);
            params.put("orderAmount", mPay.getPrice() + "");
            params.put("productDesc", mPay.getDesc());
            params.put("productName", mPay.getName());
            // The signature covers the same five values that the builder below sets, so any change
            // to one side must be made on the other too.
            String vivoSign = VivoSignUtils.getVivoSign(params, signKey);

            payInfo = new VivoPayInfo.Builder().
                    setAppId(appId)
                    .setCpOrderNo(cpOrder)
                    .setOrderAmount(mPay.getPrice() + "")
                    .setProductDesc(mPay.getDesc())
                    .setProductName(mPay.getName())
                    .setVivoSignature(vivoSign)
                    .setExtUid(openids)
                    .build();
        }

        return payInfo;
    }


    /**
     * Order results that vivo sends outside the pay callback are checked with type 1, which asks
     * the player to confirm before the order is completed.
     */
    public void setOrderResultEvent() {
        VivoUnionSDK.registerOrderResultEventHandler(new OrderResultEventHandler() {
            @Override
            public void process(OrderResultInfo orderResultInfo) {
                Log.e(TAG, orderResultInfo + "");
                if (orderResultInfo != null) {
                    checkPayResult(orderResultInfo, 1);
                }
            }
        });
    }

    /**
     * Queries vivo for the order in info with a signed request built from its order numbers and
     * amount. Only a result code of 0 leads on, and every other code is ignored. Type 0 completes
     * the order at once, and type 1 first shows a dialog that cannot be cancelled.
     */
    public void checkPayResult(final OrderResultInfo info, final int type) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appId", appId);
        params.put("", MySDK.getIdModel(PChannel.TAG_VIVO).getAppid());

        params.put("cpOrderNumber", info.getCpOrderNumber());
        params.put("orderNumber", info.getTransNo());
        params.put("orderAmount", info.getProductPrice());
        params.put("version", "1.0.0");
        String vivoSign = VivoSignUtils.getVivoSign(params, signKey);
        final VivoQueryOrderInfo.Builder builder = new VivoQueryOrderInfo.Builder(vivoSign);
        builder.appId(appId)
                .cpId(MySDK.getIdModel(PChannel.TAG_VIVO).getAppid())
                .cpOrderNumber(info.getCpOrderNumber())
                .orderNumber(info.getTransNo())
                .orderAmount(info.getProductPrice());
        VivoUnionSDK.queryOrderResult(builder.build(), new QueryOrderCallback() {
            @Override
            public void onResult(int code, OrderResultInfo orderResultInfo) {
                if(code == 0){
                    if(type==0){
                        sendCompleteOrderNotification(orderResultInfo);
                    }else if(type==1){
                        new AlertDialog.Builder(mContext).
                                setTitle(mContext.getString(Utils.getStringId(mContext, "vivo_tips_title"))).
                                setMessage(mContext.getString(Utils.getStringId(mContext, "vivo_tips_message")))
                                .setNegativeButton(mContext.getString(Utils.getStringId(mContext, "vivo_tips_dang")), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The order is completed only when the player presses the
                                        // dialog's button.
                                        sendCompleteOrderNotification(orderResultInfo);
                                    }
                                }).setCancelable(false).create().show();
                    }

                }

            }
        });
    }


    /**
     * 支付完成之后，发送完成订单通知
     */
    public void sendCompleteOrderNotification(final OrderResultInfo orderResultInfo) {
        // vivo is told the order is complete before the game is told it succeeded.
        VivoUnionSDK.sendCompleteOrderNotification(orderResultInfo);
        if(myCall!=null)
            myCall.call(mContext,true,""+orderResultInfo.getResultCode(),Integer.parseInt(orderResultInfo.getProductPrice()),"",orderResultInfo.getCpOrderNumber(),orderResultInfo.getTransNo(),orderResultInfo.toString());
        else
        {
            ((BaseMain) mContext).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    BaseMain.payResultByLost(MySDK.getSDK().get(mContext,"pay_actioncode"));

                }
            });
        }

    }

    @Override
    public int getPayType() {
        return 4;
    }

    @Override
    public String getPayCode(int index) {
        // Returns an empty pay code for every index.
        return "";
    }

    @Override
    public void onDestroy() {
    }
}

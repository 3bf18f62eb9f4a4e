/*
 * Checks the vivo payment flow under Robolectric: each test starts a fresh BaseMain, whose
 * creation puts a PayVivo in BaseMain.pay, then drives it through VivoUnionSDK's static hooks and
 * reads results from toasts, log lines, the calls list and the latest dialog.
 * VivoUnionSDK.payResult decides every pay and order-query outcome; it is -2 for unpaid and is
 * reset after each test, since a static value would otherwise carry into the next one. The last
 * test pins VivoSignUtils to a known digest.
 */
package com.game.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.play.util.Utils;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.zl.properties.ICall;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayVivoTest {

    private final List<String> calls = new ArrayList<>();
    /**
     * Records each callback as "success price", such as "false 600", so tests compare whole call
     * sequences.
     */
    private final ICall call = (context, success, code, price, msg, order, transNo, info) -> calls.add(success + " " + price);
    private BaseMain main;

    @Before
    public void start() {
        // setup() runs onCreate, so BaseMain.pay is replaced by a freshly initialised instance;
        // tests call start() again to act as an app restart.
        main = Robolectric.buildActivity(BaseMain.class).setup().get();
    }

    @After
    public void unpay() {
        VivoUnionSDK.payResult = -2;
    }

    private String string(String name) {
        return main.getString(Utils.getStringId(main, name));
    }

    @Test
    public void startGivesTheAdSdkTheVivoAppid() {
        assertEquals(string("vivo_appid"), VivoAdManager.getInstance().mediaId);
    }

    @Test
    public void signIn() {
        // The cancel toast is already showing right after setup, before this test triggers any
        // login.
        assertEquals(string("vivo_login_cancel"), ShadowToast.getTextOfLatestToast());
        ((PayVivo) BaseMain.pay).setOnLoginliston(() -> calls.add("login"));
        // Fires the account callback the pay object registered during setup, acting as a
        // successful login.
        VivoUnionSDK.accountCallback.onVivoAccountLogin("player", "openid", "token");
        assertEquals(string("vivo_login_sussce"), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("login"), calls);
    }

    @Test
    public void unpaidPurchaseFailsAndSecondTapIsDropped() {
        // With payResult still -2 the first tap fails at price 600; the list must hold one entry,
        // so the repeated tap may give no callback.
        BaseMain.pay.action(1, call);
        BaseMain.pay.action(1, call);
        assertEquals(string("vivo_pay_error"), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("false 600"), calls);
    }

    @Test
    public void paidPurchaseCompletesAndUnknownPayCodeStartsNoOrder() {
        VivoUnionSDK.payResult = 0;
        // Pay code 99 is not in the pays table, so no order starts and no callback arrives.
        BaseMain.pay.action(99, call);
        assertTrue(calls.isEmpty());
        start();
        BaseMain.pay.action(2, call);
        // Code 2 completes at price 1200, because payResult 0 counts as paid.
        assertEquals(List.of("true 1200"), calls);
    }

    @Test
    public void lostOrderIsReplenishedAfterRestart() {
        // Starts code 2 while payResult is -2, so this purchase does not complete before the
        // restart.
        BaseMain.pay.action(2, call);
        start();
        VivoUnionSDK.payResult = 0;
        // After the restart, an order event for Order1 at price "1200" reaches the handler the new
        // pay object registered, which must show a dialog.
        VivoUnionSDK.orderResultEventHandler.process(new OrderResultInfo("Order1", "T1", "1200", 0));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Clicking the negative button only queues work, so the main looper is drained before the
        // first BaseMain log line is checked for code 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("payResultByLost 2", ShadowLog.getLogsForTag("BaseMain").get(0).msg);
    }

    @Test
    public void backKeyExits() {
        // Back goes through pay.exit, and VivoUnionSDK.exit confirms at once, so the activity must
        // be finishing.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void setJumpOpensTheForum() {
        ((PayVivo) BaseMain.pay).setJump();
        // VivoUnionSDK.jumpTo logs its type under its own tag, so the first such line shows the
        // forum jump.
        assertEquals("jumpTo FORUM", ShadowLog.getLogsForTag("VivoUnionSDK").get(0).msg);
    }

    @Test
    public void signSkipsEmptyValuesSortsAndAppendsTheKeyDigest() {
        Map<String, String> params = Map.of("b", "2", "c", "", "a", "1");
        // The expected value is the hash of "a=1&b=2&" followed by the MD5 of "key"; "c" is left
        // out for its empty value, and the names are sorted.
        assertEquals("885334e2c7832f5641612d28f75a0fba", VivoSignUtils.getVivoSign(params, "key"));
    }
}

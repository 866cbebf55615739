/*
 * Walks the main screen's scan-to-verify path. The settings popup's saoma entry opens a
 * confirmation dialog, and agreeing starts CaptureActivity for a result. The code handed back
 * makes the main screen ask the server stored under fangweiurl, after which fangweiActivity is
 * started. scanned() plays the path up to the returned code, result() waits for and starts the
 * result screen, and networkError() waits for the failure dialog. The tests answer from a
 * FangweiServer on a free port or from a hand-made HttpServer.
 */
package com.garromex.carlight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garromex.carlight.baoying.BYLightActivity;
import com.garromex.carlight.baoying.CaptureActivity;
import com.garromex.carlight.baoying.fangweiActivity;
import com.garromex.carlight.commom.ShareUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Paths;

import fangweiserver.FangweiServer;

import static com.garromex.carlight.MainScreenTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan dialog, capture screen, the verification server's answers. */
public class FangweiTest extends JobTest {
    /**
     * Null when the test uses no FangweiServer or has stopped its own; stopServer acts only on a
     * non-null value, so a server is never stopped twice.
     */
    private FangweiServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** The main screen, its scan dialog agreed, and the capture screen handing back code. */
    private BYLightActivity scanned(BYLightActivity main, String code) {
        click(main, R.id.shezhi_btn);
        click(popup(), R.id.saoma);
        ShadowDialog.getLatestDialog().findViewById(R.id.sm_yes).performClick();
        // Takes the recorded start-for-result and checks that it targets CaptureActivity before
        // any result is delivered to it.
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        // Delivers RESULT_OK with the code under SCAN_RESULT, as if the capture screen had
        // returned it; main is returned so the call chains into result().
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        return main;
    }

    private fangweiActivity result(BYLightActivity main) throws InterruptedException {
        // The answer comes from a background request, so the main looper is pumped until
        // fangweiActivity is the next started screen; peek leaves the intent queued for next(),
        // which takes it.
        waitFor("the result screen", () -> shadowOf(main).peekNextStartedActivity() != null
                && shadowOf(main).peekNextStartedActivity().getComponent().getClassName().equals(fangweiActivity.class.getName()));
        return next(main, fangweiActivity.class);
    }

    /** The network-error dialog that the answer brings. */
    private Dialog networkError() throws InterruptedException {
        // Waits for a showing dialog that carries the platform message view, then checks that its
        // text is wangluoweilian.
        waitFor("the network error", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.wangluoweilian), ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        return error;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void scanDialogOpensTheCaptureScreenOrCloses() throws Exception {
        BYLightActivity main = openMain();
        click(main, R.id.shezhi_btn);
        click(popup(), R.id.saoma);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.sm_wenxin), ((TextView) dialog.findViewById(R.id.smtitle)).getText().toString());
        assertEquals(app.getString(R.string.sm_tishi2), ((TextView) dialog.findViewById(R.id.smmessage2)).getText().toString());
        // Declining closes the dialog without starting anything; the settings popup must still be
        // showing, since popup() asserts that next.
        dialog.findViewById(R.id.sm_no).performClick();
        assertFalse(dialog.isShowing());

        click(popup(), R.id.saoma);
        ShadowDialog.getLatestDialog().findViewById(R.id.sm_yes).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        CaptureActivity capture = start(CaptureActivity.class, intent);
        assertTrue(capture.findViewById(R.id.dbv_custom).isShown());
        click(capture, R.id.saoma_fanhui);
        assertTrue(capture.isFinishing());
    }

    @Test
    public void knownCodeFirstThenAlreadyCheckedUnknownCodeFails() throws Exception {
        // Port 0 lets the system pick a free port, which url() then reports; the codes file is
        // read relative to the working directory.
        server = new FangweiServer(Paths.get("stubs/fangwei-server/codes.txt"), 0);
        ShareUtil.putString(app, "fangweiurl", server.url());
        BYLightActivity main = openMain();

        fangweiActivity first = result(scanned(main, "CL20240328002"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.shoucism).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.chenggongjm).getVisibility());
        assertTrue(text(first, R.id.sm_code1).endsWith("SN-CL-0002"));
        assertTrue(text(first, R.id.shenchan_riqi1).endsWith("2024-03-28"));
        assertTrue(text(first, R.id.jihuo_riqi1).endsWith(java.time.LocalDate.now().toString()));
        click(first, R.id.zhezao);
        assertEquals(View.GONE, first.findViewById(R.id.zhezao).getVisibility());

        // The same server instance answers again, so a second check of the same code shows
        // chenggongjm rather than shoucism.
        fangweiActivity again = result(scanned(main, "CL20240328002"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.chenggongjm).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.shoucism).getVisibility());
        assertTrue(text(again, R.id.sm_code2).endsWith("SN-CL-0002"));

        // A code the server does not know brings the failure view shibaijm, whose return button
        // leads back to BYLightActivity.
        fangweiActivity unknown = result(scanned(main, "NOPE"));
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.shibaijm).getVisibility());
        assertEquals(View.GONE, unknown.findViewById(R.id.chenggongjm).getVisibility());
        click(unknown, R.id.erweima_fanhui);
        assertEquals(BYLightActivity.class.getName(), shadowOf(unknown).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverDownOrAnAnswerWithoutFieldsShowsTheNetworkError() throws Exception {
        server = new FangweiServer(Paths.get("stubs/fangwei-server/codes.txt"), 0);
        ShareUtil.putString(app, "fangweiurl", server.url());
        // The URL is stored first and the server stopped afterwards, so the scan reaches a closed
        // port; nulling the field keeps stopServer from stopping it again.
        server.stop();
        server = null;
        BYLightActivity main = openMain();
        scanned(main, "CL20240328001");
        // Dismissed so that the next networkError() waits for a new dialog instead of being met at
        // once by this one.
        networkError().dismiss();

        // A one-element array lets the handler lambda read a body the test changes later, since a
        // captured local must be effectively final.
        String[] answer = {"1SN-9"};
        HttpServer odd = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        odd.createContext("/", x -> {
            try {
                Thread.sleep(1500);     // a slow network
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            byte[] body = answer[0].getBytes();
            // The body length is sent as a fixed Content-Length before the body is written;
            // close() ends the exchange.
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        odd.start();
        try {
            ShareUtil.putString(app, "fangweiurl", "http://127.0.0.1:" + odd.getAddress().getPort() + "/");
            long start = System.currentTimeMillis();
            scanned(main, "CL20240328001");
            // The handler sleeps 1500 ms, so returning from scanned() in under 1000 ms shows that
            // the request runs off the main thread.
            assertTrue("the main thread waited for the server", System.currentTimeMillis() - start < 1000);
            networkError().dismiss();
            // two of the three fields
            answer[0] = "1SN-9|2024-03-28";
            scanned(main, "CL20240328001");
            networkError();
        } finally {
            // Stopped with no delay inside finally, so the port closes even when an assertion
            // fails.
            odd.stop(0);
        }
    }
}

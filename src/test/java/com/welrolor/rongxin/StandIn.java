/*
 * Keeps one HTTP server per test, from StandInServer.start(0), and writes its URL into
 * ApiStore.BASE_URL and AddCardSecondActivity.BASE_URL, the two static fields the app code reads.
 * Tests may repoint both fields mid-test with pointAt. Answers arrive on other threads, so the
 * static helpers alternate real sleeps with runs of the main looper, letting posted work such as
 * callbacks and toasts run.
 */
package com.welrolor.rongxin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.netease.nim.uikit.model.ApiStore;
import com.sun.net.httpserver.HttpServer;
import com.velnetor.normallib.wallet.ui.AddCardSecondActivity;

import org.junit.rules.ExternalResource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * As a rule, points the app, the kit and the wallet at a fresh stand-in server for each test; and
 * waits for answers.
 */
public final class StandIn extends ExternalResource {
    private HttpServer server;

    @Override
    protected void before() throws Exception {
        server = StandInServer.start(0);
        // The port is read back from the running server, since start was given 0.
        pointAt("http://localhost:" + server.getAddress().getPort() + "/");
    }

    public static void pointAt(String url) {
        // Both fields are static, so a URL set here lasts until the next test's before sets it
        // again.
        ApiStore.BASE_URL = url;
        AddCardSecondActivity.BASE_URL = url;
    }

    @Override
    protected void after() {
        // A delay of 0 stops the server without waiting for exchanges still in progress.
        server.stop(0);
    }

    /**
     * Taps the view and runs what the tap posted, as ButterKnife takes no second tap until then.
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the list's row once it is laid out, and lets what the tap starts settle.
     */
    public static void tapRow(RecyclerView rv, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition gives null until layout has placed the row, so it is
        // polled first.
        await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /**
     * Lets an answer that nothing shows arrive, then runs the main looper.
     */
    public static void settle() throws InterruptedException {
        // The sleep is real time for another thread's answer; idleFor then advances the looper
        // clock by 20 ms and runs what has come due.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Runs the main looper until done holds, for at most five seconds.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of 20 ms make the five seconds. The condition is checked before each round,
        // so one that already holds returns without running the looper.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Checks again after the loop, so a timeout fails the test here instead of letting it go
        // on.
        assertTrue(done.getAsBoolean());
    }
}

/*
 * Shared helpers for the Robolectric tests. startMain builds and resumes MainActivity and runs
 * what it posts; idle drains the main looper; unity reads what was sent to Unity from the Unity
 * log tag; msg builds an expected message. pointBuglyHere starts a loopback HTTP server once per
 * JVM and queues one line per request in uploads, which SdkMgrTest polls.
 */
package com.quanovik.molestory;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tencent.bugly.crashreport.CrashReport;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.stream.Collectors;

/** Starts MainActivity as Android does, with Bugly's uploads pointed at a loopback server. */
final class TestHost {
    /** The request lines of what reached the loopback Bugly server. */
    static final BlockingQueue<String> uploads = new LinkedBlockingQueue<>();
    /**
     * Started once and never stopped, so every test in the JVM shares it.
     */
    private static HttpServer server;

    static synchronized void pointBuglyHere() throws IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port, and a backlog of 0 takes the default.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                byte[] body = exchange.getRequestBody().readAllBytes();
                // Queued as method, URI and body length, for example "POST /upload 512".
                uploads.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body.length);
                // A length of -1 sends a 200 with no body.
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            });
            server.start();
            // Set after start, so the real port is known.
            CrashReport.setServerUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/upload");
        }
    }

    static MainActivity startMain() throws IOException {
        pointBuglyHere();
        // setup runs create, start and resume, and MainActivity's create inits SdkMgr.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the callbacks that create posted, so sdk_init has arrived by the time this returns.
        idle();
        return main;
    }

    static void idle() {
        // Runs every task due now, including tasks those tasks post, but not ones scheduled later.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages that reached Unity, in order. */
    static List<String> unity() {
        // Keeps what follows the first space of each log message, so "X {json}" gives "{json}".
        return ShadowLog.getLogsForTag("Unity").stream()
                .map(item -> item.msg.substring(item.msg.indexOf(' ') + 1)).collect(Collectors.toList());
    }

    static String msg(String type, int code, String data) {
        // For example, msg("sdk_ad", 1, "") gives {"type":"sdk_ad","code":1,"data":""}; data is
        // inserted without escaping.
        return "{\"type\":\"" + type + "\",\"code\":" + code + ",\"data\":\"" + data + "\"}";
    }
}

/*
 * Stand-in for the parts of the Android host that Robolectric does not play: it creates the
 * manifest's lifecycle provider before the app's first activity, runs the services that the app
 * starts, and points the app at the railway API stand-in (railapi.RailApiServer) on this machine.
 */
package host;

import android.app.Service;
import android.arch.lifecycle.ProcessLifecycleOwnerInitializer;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import mytrain.com.mytrain.app.App;
import mytrain.com.mytrain.rest.ApiClient;
import mytrain.com.mytrain.ui.home.HomeActivity;
import railapi.RailApiServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

public final class AppHost {

    private static RailApiServer server;

    private AppHost() {
    }

    /**
     * Starts the app as a user does: its launcher activity, then the services it started, and
     * lets the station download that they run finish.
     */
    public static ActivityController<HomeActivity> start() throws Exception {
        if (server == null) {
            server = new RailApiServer(0);
            System.setProperty(ApiClient.ENDPOINT_PROPERTY, server.baseUrl());
        }
        Field initialized = Class.forName("android.arch.lifecycle.LifecycleDispatcher").getDeclaredField("sInitialized");
        initialized.setAccessible(true);
        ((AtomicBoolean) initialized.get(null)).set(false);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        runStartedServices();
        waitFor(() -> App.getApp().getDb().stationDao().getStations().size() >= server.stationCount());
        return controller;
    }

    /** Runs each service that the app started since the last call, as the host would. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() throws ClassNotFoundException {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        }
    }

    /**
     * Runs the action while the railway API is down: nothing answers at its address or, given a
     * status, only that error status does, as a gateway in front of it would. Then it is back.
     */
    public static void apiDown(int status, Callable<?> action) throws Exception {
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        HttpServer gateway = status == 0 ? null : HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        if (gateway != null) {
            gateway.createContext("/", exchange -> {
                exchange.sendResponseHeaders(status, -1);
                exchange.close();
            });
            gateway.start();
        }
        try {
            action.call();
        } finally {
            if (gateway != null) {
                gateway.stop(0);
            }
            server = new RailApiServer(port);
        }
    }

    /** Lets the main thread run, a little at a time, until the condition holds or 20 s pass. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The texts that a view shows, one line each, in screen order. */
    public static String describe(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(describe(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}

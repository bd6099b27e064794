package com.bravobex.person;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravobex.person.service.MsgTestSupport;
import com.bravobex.person.view.main.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The start command: starts the letters' MQTT broker (unless -Dmqtt.server names one) and the stub
 * server (TestMyApplication; unless -Dperson.server names one), boots the launcher activity under
 * Robolectric and follows the screens it opens as a user would (on the sign-in page: signs in as
 * -Dnick, default "Zhang San"), then prints the texts the last screen shows, top to bottom, and
 * writes its screenshot (-Dshot, default target/screenshots/start.png). An empty setting (as the
 * start command passes one not given) counts as not given.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    public static void main(String[] args) throws Exception {
        for (String key : new String[] {"nick", "shot", StubServer.SETTING, "mqtt.server"}) {
            if ("".equals(System.getProperty(key))) System.clearProperty(key);
        }
        if (System.getProperty("mqtt.server") == null) MsgTestSupport.startBroker();
        Result r = new JUnitCore().run(RunApp.class);
        r.getFailures().forEach(f -> { System.err.println(f.getTestHeader()); f.getException().printStackTrace(); });
        System.out.println("RunApp: " + (r.wasSuccessful() ? "OK" : "FAILED") + " in " + r.getRunTime() + " ms");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("RunApp: stub server on " + System.getProperty(StubServer.SETTING) + ", MQTT broker on " + System.getProperty("mqtt.server"));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new AssertionError("the manifest names no launcher activity");
        boolean signedIn = false;
        Activity screen;
        while (true) {
            screen = start(intent);
            System.out.println("RunApp: screen " + screen.getClass().getSimpleName());
            if (screen instanceof LoginActivity && !signedIn) {
                SignInPage.signIn(((LoginActivity) screen).webView, System.getProperty("nick", "Zhang San"));
                signedIn = true;
            }
            intent = next(screen);
            if (intent == null) break;
        }
        System.out.println("RunApp: " + screen.getClass().getSimpleName() + " shows:");
        View decor = screen.getWindow().getDecorView();
        for (String text : texts(decor)) System.out.println("  " + text);
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File(System.getProperty("shot", "target/screenshots/start.png")).getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("RunApp: screenshot " + out + " (" + out.length() + " bytes)");
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** The screen this one opens within 10 s (its timers and server answers run), or null. */
    private static Intent next(Activity screen) {
        Intent[] next = new Intent[1];
        MsgTestSupport.waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The visible texts (an empty field: its hint) under view, top to bottom, then left to right. */
    private static List<String> texts(View root) {
        List<TextView> found = new ArrayList<>();
        collect(root, found);
        found.sort((a, b) -> {
            int[] pa = new int[2], pb = new int[2];
            a.getLocationOnScreen(pa);
            b.getLocationOnScreen(pb);
            return pa[1] != pb[1] ? Integer.compare(pa[1], pb[1]) : Integer.compare(pa[0], pb[0]);
        });
        List<String> texts = new ArrayList<>();
        for (TextView t : found) {
            texts.add(t.getText().length() > 0 ? t.getText().toString().replace('\n', ' ') : "[" + t.getHint() + "]");
        }
        return texts;
    }

    private static void collect(View view, List<TextView> found) {
        if (!view.isShown()) return;
        if (view instanceof TextView && (((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null)) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }
}

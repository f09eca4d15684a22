// Stand-in for the phone: it runs AndroidLauncher under Robolectric on a 1080x1920 portrait
// screen. It plays the GL thread (surface created and changed, then a frame about every 16 ms of
// real time), delivers touches and BACK, each held down for some frames as a finger does, to the
// game's view, and reports what the screen shows and what the app did.
package com.draderel.mathchallenge.phone;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.draderel.mathchallenge.AndroidLauncher;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

public class Phone {

    public final AndroidLauncher activity;
    private final AndroidGraphics graphics;
    /**
     * Every GL10 call does nothing and returns null, or the text OpenGL ES 2.0 when it returns a
     * String, whereas a real driver draws and answers each query by its name.
     */
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
            (proxy, method, args) -> method.getReturnType() == String.class ? "OpenGL ES 2.0" : null);
    private int adLogsSeen;

    public Phone() {
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        graphics = (AndroidGraphics) Gdx.graphics;
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, 1080, 1920);
        frames(100);
    }

    /**
     * Runs the commands (tap NAME, tap X Y, back, wait MS) and returns the report after each.
     */
    public String run(String... commands) {
        StringBuilder reports = new StringBuilder();
        for (String command : commands) {
            reports.append(runOne(command));
        }
        return reports.toString();
    }

    private String runOne(String command) {
        String[] words = command.trim().split(" ", 2);
        if (words[0].equals("tap") && words.length == 2) {
            if (words[1].matches("-?[\\d.]+ -?[\\d.]+")) {
                String[] xy = words[1].split(" ");
                tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            } else {
                Actor button = find(words[1]);
                if (button == null) {
                    return "no button " + words[1] + "\n" + report();
                }
                Vector2 point = button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2));
                button.getStage().stageToScreenCoordinates(point);
                tap(point.x, point.y);
            }
        } else if (words[0].equals("back")) {
            key(KeyEvent.ACTION_DOWN);
            frames(100);
            key(KeyEvent.ACTION_UP);
            frames(200);
        } else if (words[0].equals("wait") && words.length == 2) {
            frames(Long.parseLong(words[1]));
        } else {
            return "unknown command: " + command + "\n";
        }
        return report();
    }

    /**
     * The current screen, each visible actor in drawing order, then what the app did since the
     * last report.
     */
    public String report() {
        StringBuilder out = new StringBuilder("screen: ");
        out.append(((Game) Gdx.app.getApplicationListener()).getScreen().getClass().getSimpleName()).append('\n');
        for (Actor actor : visibleActors()) {
            out.append(describe(actor)).append('\n');
        }
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        out.append("banner: ").append(layout.getChildAt(1).getVisibility() == View.VISIBLE ? "shown" : "hidden").append('\n');
        for (Intent intent; (intent = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
            out.append("opened: ").append(intent.getDataString()).append('\n');
        }
        List<ShadowLog.LogItem> adLogs = ShadowLog.getLogsForTag("Ads");
        for (; adLogsSeen < adLogs.size(); adLogsSeen++) {
            out.append("ad: ").append(adLogs.get(adLogsSeen).msg).append('\n');
        }
        if (activity.isFinishing()) {
            out.append("app finished\n");
        }
        return out.toString();
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(50);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(200);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        graphics.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private void key(int action) {
        graphics.getView().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Draws frames for at least one frame and until ms of real time have passed.
     */
    private void frames(long ms) {
        // Frames are drawn on the calling thread and only while a command runs, unlike libGDX's
        // Android backend, whose GL thread keeps drawing frames on its own.
        long end = System.nanoTime() + ms * 1000000;
        do {
            graphics.onDrawFrame(gl);
            // The main looper is idled after each frame so that posted Android work, such as
            // showing or hiding the banner and starting activities, is visible in the next report;
            // on a device that looper runs by itself.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.nanoTime() < end);
    }

    /**
     * The first visible button whose shown region is region, or null.
     */
    public Actor find(String region) {
        for (Actor actor : visibleActors()) {
            if (actor instanceof Button && describe(actor).equals("button: " + region)) {
                return actor;
            }
        }
        return null;
    }

    private List<Actor> visibleActors() {
        List<Actor> actors = new ArrayList<>();
        if (Gdx.input.getInputProcessor() instanceof Stage) {
            collect(((Stage) Gdx.input.getInputProcessor()).getRoot(), actors);
        }
        return actors;
    }

    private static void collect(Actor actor, List<Actor> actors) {
        if (!actor.isVisible()) {
            return;
        }
        if (actor instanceof Button || actor instanceof Image || actor instanceof Label || actor instanceof TextField) {
            actors.add(actor);
        } else if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                collect(child, actors);
            }
        }
    }

    private static String describe(Actor actor) {
        if (actor instanceof Button) {
            try {
                Method shown = Button.class.getDeclaredMethod("getBackgroundDrawable");
                shown.setAccessible(true);
                return "button: " + region((Drawable) shown.invoke(actor));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (actor instanceof Image) {
            return "image: " + region(((Image) actor).getDrawable());
        }
        String text = actor instanceof Label ? "label: " + ((Label) actor).getText() : "textfield: " + ((TextField) actor).getText();
        return text.replace("\n", "\\n");
    }

    private static String region(Drawable drawable) {
        if (drawable instanceof BaseDrawable && ((BaseDrawable) drawable).getName() != null) {
            return ((BaseDrawable) drawable).getName();
        }
        if (drawable instanceof TextureRegionDrawable) {
            return ((TextureRegionDrawable) drawable).getRegion().getTexture().toString();
        }
        return String.valueOf(drawable);
    }
}

/*
 * Starts the app's launcher activity under Robolectric and replays the click property one step at
 * a time. launch prepares storage, media and permissions, then acts on the top activity for each
 * step. After each step, settle runs the main looper, pushes or pops activities and waits out
 * background jobs, and show prints any new toast and dumps every window of the top activity. The
 * controller stack and the toast count are the only state. start and close keep that stack in step
 * with what the app starts and finishes, so find, windows and tap always act on the top activity.
 */
package com.dallario.audioedit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xw.repo.BubbleSeekBar;

import com.v0321.edit0321.ui.mime.audioList.FolderMediaStore;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Not a test (its name matches no Surefire pattern): run by RunApp.main through JUnitCore. It plays the device:
 * the folder named by run.media is its media, the user grants what the app asks, and each step's target is
 * tapped (an id or a visible text) or typed into (id=text), or a screen is opened by its intent (@Name?key=value);
 * then it waits for the step's background work and prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")   // a common phone's screen
public class AppLauncher {
    /** The started activities, the top one showing. */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * How many toasts have been printed. show prints only when Robolectric's count grows past it,
     * and then only the latest text, so two toasts in one step print one line.
     */
    private int toasts;

    @Test
    public void launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // target/device under the working directory, made absolute, stands as the device's public
        // external storage.
        File storage = new File("target/device").getAbsoluteFile();
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        String media = System.getProperty("run.media", "");
        FolderMediaStore.register(media.isEmpty() ? storage : new File(media));   // no folder: the storage root, no media files
        // An empty or missing run.mic hands null to microphone; otherwise the named file is
        // passed.
        FolderMediaStore.microphone(System.getProperty("run.mic", "").isEmpty() ? null : new File(System.getProperty("run.mic")));
        System.out.println("device storage: " + ctx.getExternalFilesDir(null));
        PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Every permission the manifest requests is granted up front, so the app's permission
        // checks pass as if the user had allowed them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(main, 0);
        // The first activity answering MAIN with the LAUNCHER category is started; if the package
        // has none, get(0) throws and the run fails.
        main.setClassName(ctx, found.get(0).activityInfo.name);
        System.out.println("launcher activity: " + main.getComponent().getClassName());
        start(main);
        settle();
        show();
        String clicks = System.getProperty("click", "");
        // Steps are split on commas, so no target or typed value can contain a comma; an empty
        // property runs only the launch.
        for (String step : clicks.isEmpty() ? new String[0] : clicks.split(",")) {
            step = step.trim();
            if (step.startsWith("@")) {
                // The intent is started from the top activity and then picked up by settle like
                // any other start.
                top().startActivity(intent(ctx, step.substring(1)));
                System.out.println("opened " + step);
            } else {
                // Only the part before the first '=' is split on '/'. With rv_list/song.wav the
                // scope is rv_list and the target is song.wav; with a/b/c only a and c are used.
                // The value after '=' may itself hold '=' or '/'.
                String[] scoped = step.split("=", 2)[0].split("/");
                View scope = scoped.length > 1 ? scope(scoped[0]) : null;
                View view = find(scope, scoped[scoped.length - 1]);
                // For example, et_name=hello types hello into et_name; a step without '=' is a
                // tap.
                if (step.contains("=")) {
                    set(view, step.substring(step.indexOf('=') + 1));
                    System.out.println("set " + step);
                } else {
                    tap(view);
                    System.out.println("clicked " + step);
                }
            }
            // Each later step acts on whatever screen the previous one led to, once that screen is
            // quiet.
            settle();
            show();
        }
    }

    /** The view, inside scope if given, whose id name or visible text is target. */
    private View find(View scope, String target) {
        Context ctx = RuntimeEnvironment.getApplication();
        // getIdentifier returns 0 for an unknown name, and byId never matches 0, so then only the
        // text search can find the view.
        int id = ctx.getResources().getIdentifier(target, "id", ctx.getPackageName());
        Match byId = v -> id != 0 && v.getId() == id;
        Match byText = v -> v instanceof TextView && target.equals(((TextView) v).getText().toString());
        // A match by id in any window wins over a match by text; the text search runs only when no
        // window holds the id.
        View view = scope != null ? find(scope, byId) : find(byId);
        if (view == null) {
            view = scope != null ? find(scope, byText) : find(byText);
        }
        if (view == null) {
            // The exception ends launch, so JUnitCore reports a failure and RunApp exits with 1.
            throw new IllegalArgumentException("no view #" + target + " or with that text on " + top().getClass().getName());
        }
        return view;
    }

    /** The view whose id name is scope, or the list row that shows the text scope. */
    private View scope(String scope) {
        View view = find(null, scope);
        // Only a view found by its text is widened to its row: walking up, the ancestor whose
        // parent is an AdapterView or RecyclerView is the row. A view found by id, or one with no
        // list above it, is itself the scope.
        if (view instanceof TextView && scope.equals(((TextView) view).getText().toString())) {
            for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
                if (v.getParent() instanceof AdapterView || v.getParent() instanceof RecyclerView) {
                    return v;
                }
            }
        }
        return view;
    }

    /** Taps the view as a user does: its first clickable ancestor takes the tap, or the list it is a row of. */
    private static void tap(View view) {
        // Climbs past non-clickable views. A row of an AdapterView goes to the list as an item
        // click at its position, because the list, not the row, dispatches item clicks. If no
        // ancestor is clickable, the root gets performClick.
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Types the text into a field and presses the keyboard's action key, or drags a seek bar to the value, as a user does. */
    private static void set(View view, String value) {
        // Anything but a seek bar must be a TextView, or the cast throws. For an EditText, the
        // DONE action also runs any editor-action listener, as the keyboard key would.
        if (!(view instanceof SeekBar) && !(view instanceof BubbleSeekBar)) {
            ((TextView) view).setText(value);
            if (view instanceof EditText) {
                ((EditText) view).onEditorAction(EditorInfo.IME_ACTION_DONE);
            }
            return;
        }
        float x;
        if (view instanceof SeekBar) {
            SeekBar bar = (SeekBar) view;
            float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
            // The value maps linearly onto the track between the paddings: width 300, paddings 20,
            // min 0, max 100 and value 25 give 20 + 0.25 × 260 = 85.
            x = bar.getPaddingLeft() + (Float.parseFloat(value) - bar.getMin()) / (bar.getMax() - bar.getMin()) * width;
        } else {
            BubbleSeekBar bar = (BubbleSeekBar) view;
            // BubbleSeekBar keeps its inset and range private, so they are read by reflection
            // under these exact names. pad 30, range 0 to 10, width 360 and value 5 give 30 + 0.5
            // × 300 = 180.
            float pad = ReflectionHelpers.callInstanceMethod(bar, "pad");
            float min = ReflectionHelpers.getField(bar, "min");
            float max = ReflectionHelpers.getField(bar, "max");
            x = pad + (Float.parseFloat(value) - min) / (max - min) * (bar.getWidth() - 2 * pad);
        }
        float y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down, move and up arrive at one point and one instant, so the bar jumps to x and is
        // released there, as a finger touching the track would do.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** "Name?key=value&...": the manifest's activity whose name ends with Name, with those string extras. */
    private static Intent intent(Context ctx, String step) throws Exception {
        String[] parts = step.split("\\?", 2);
        PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
        Intent intent = new Intent();
        for (ActivityInfo activity : info.activities) {
            // A bare class name matches by its suffix after a dot, so CroppingActivity finds the
            // full name. When several activities match, the last one in the manifest wins.
            if (activity.name.equals(parts[0]) || activity.name.endsWith("." + parts[0])) {
                intent.setClassName(ctx, activity.name);
            }
        }
        for (String extra : parts.length > 1 ? parts[1].split("&") : new String[0]) {
            // Each extra needs an '=', or substring throws. Values stay undecoded strings:
            // path=/a/b.wav puts "/a/b.wav" under path.
            intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
        }
        return intent;
    }

    private Activity top() {
        // The head of the deque is the most recently started activity; the deque is non-empty once
        // launch has started the first one.
        return stack.peek().get();
    }

    /** Shows the started activity over the current one, which goes, if it finished as it started this one. */
    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        System.out.println("started " + intent.getComponent());
        if (!stack.isEmpty()) {
            // The current activity pauses and stops before the new one is created, in the order
            // Android uses.
            stack.peek().pause().stop();
            // An activity that called finish() while starting the next one is destroyed now, and
            // its result goes to the one below.
            if (top().isFinishing()) {
                close();
            }
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, post-create and resume, then makes the activity visible.
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Destroys the finished top activity; its result goes to the one beneath, if that started it for one. */
    private void close() {
        ActivityController<? extends Activity> done = stack.pop();
        System.out.println("finished " + done.get().getClass().getName());
        done.destroy();
        if (!stack.isEmpty()) {
            try {
                // Robolectric's receiveResult throws when the activity beneath did not start this
                // one for a result; that case is caught and ignored.
                shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
            } catch (RuntimeException notForResult) {
                // it was not started for a result
            }
        }
    }

    /**
     * Runs the main thread's work and waits for the background work it starts (the jobs' io threads and their
     * ffmpeg runs), showing each activity started and closing each one finished, until all is quiet.
     */
    private void settle() throws Exception {
        // quiet counts idle passes in a row. Three in a row, about 60 ms with nothing pending, end
        // the loop, and any activity change or running job resets the count. There is no time
        // limit, so a job that never ends keeps settle waiting.
        for (int quiet = 0; quiet < 3; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent with a component is one of the app's own screens and is pushed. One
            // without a component is printed, leaves the stack unchanged, and neither resets nor
            // advances quiet.
            if (next != null && next.getComponent() != null) {
                start(next);
                quiet = 0;
            } else if (next != null) {
                System.out.println("started " + next);   // another app's screen (share, settings): not shown here
            } else if (top().isFinishing() && stack.size() > 1) {
                // The root activity is never closed here, so top() always has something. After a
                // close, the activity beneath is restarted and resumed, as on a return in Android.
                stack.peek().pause().stop();
                close();
                stack.peek().restart().resume();
                quiet = 0;
            } else if (busy()) {
                Thread.sleep(50);
                quiet = 0;
            } else {
                Thread.sleep(20);
                quiet++;
            }
        }
    }

    /** Whether a job still runs: an ffmpeg child, or an Rx thread running a task; or the microphone still sounds. */
    private static boolean busy() {
        // Any live child process of this JVM counts as a running job.
        if (ProcessHandle.current().children().anyMatch(ProcessHandle::isAlive) || FolderMediaStore.sounding()) {
            return true;
        }
        // An Rx thread whose stack holds an io.reactivex frame is running a task; a pool thread
        // waiting for work has no such frame and does not count.
        return Thread.getAllStackTraces().entrySet().stream().anyMatch(e -> e.getKey().getName().startsWith("Rx")
                && Arrays.stream(e.getValue()).anyMatch(frame -> frame.getClassName().startsWith("io.reactivex")));
    }

    /** The windows of the showing activity: its own, then its dialogs and popups, the top one last. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        windows.add(top().getWindow().getDecorView());
        // Robolectric keeps every attached window root here. Each root's context is unwrapped
        // through ContextWrapper layers, such as a dialog's theme wrapper, until an Activity is
        // reached, and only shown roots of the top activity are kept.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            Context c = root.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c == top() && root.isShown()) {
                windows.add(root);
            }
        }
        return windows;
    }

    private interface Match {
        boolean matches(View view);
    }

    /** The first shown view that matches, in the top window first. */
    private View find(Match match) {
        List<View> windows = windows();
        // Searched from the last window back, so a dialog or popup is matched before the screen
        // beneath it.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, Match match) {
        // Invisible or gone views are skipped with their subtrees, so hidden views can't be tapped
        // or typed into. Otherwise the search is depth first, with each parent checked before its
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.matches(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void show() {
        Activity activity = top();
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
        // Each dump starts with the activity's class, marked when it is finishing, then prints
        // each window's tree, with overlays named by their root class.
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        for (View window : windows()) {
            if (window != activity.getWindow().getDecorView()) {
                System.out.println("== over it: " + window.getClass().getSimpleName());
            }
            dump(window, activity.getResources(), "");
        }
    }

    private static void dump(View v, Resources res, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
        // Ids whose top byte is zero, such as generated ones, are not resource ids and are left
        // out; a resource id with no entry name is printed in hex.
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {
            try {
                sb.append(" #").append(res.getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        // A line reads like: indentation for depth, TextView #tv_title "text" [360x48], giving the
        // id, the text and the size in pixels.
        sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), res, indent + "  ");
        }
    }
}

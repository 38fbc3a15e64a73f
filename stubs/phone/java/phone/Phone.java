// The phone's stand-in (tests and the start only): plays a phone's part, and no more, for the app
// booted by Robolectric. It is not the app's code and not a library's.
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.TabActivity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Space;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A phone for the app under Robolectric (PAUSED looper). It starts the app, follows the
 * activities it starts and finishes (results, tabs of a TabActivity, permission prompts: the
 * user allows; FLAG_ACTIVITY_CLEAR_TASK), and takes a user's commands; each command lets the app settle before it returns.
 * Dialogs and dropdowns on top of the screen take taps first. It draws the shown windows as a
 * display's frames do, and plays the gallery an image pick (ACTION_PICK, ACTION_GET_CONTENT)
 * opens: the pictures of Pictures/ and DCIM/, newest first; pick N returns one, back cancels.
 * <pre>
 * Phone phone = Phone.boot();                 // from the manifest's launcher activity
 * Phone phone = Phone.start(X.class);        // or one activity
 * tap("login_button"); tap("登录");           // by id name, else by text (or hint)
 * type("login_edit_user", "13800000000");     // sets the field's text
 * pick(2); pick("spinner_id", 2);             // Nth item, counted from 1, of the list on top (a
 *                                             // dialog's, a dropdown's, else the screen's last)
 * pull("swipeRefreshLayout");                // a finger drags the refresh layout down from its top
 * scroll("farming_recyclerView");             // a finger swipes the list or scroll view to its end
 * drag("rockerView", "down-right");           // a finger drags from the view's middle that way
 * back(); settle();                           // settle: wait for the app (background work too)
 * open();                                     // the app's icon, once the app is closed
 * activity(); view("id"); text("id");        // text: the text of the view with this id
 * toast();                                    // text of a toast shown by the last command
 * screen();                                   // the screen as text
 * png(file);                                  // needs @GraphicsMode(NATIVE)
 * showCamera(file);                           // sets Phone.cameraFrame
 * pair("Printer", "00:11:22:33:44:55");       // a bonded Bluetooth device
 * </pre>
 */
public class Phone {

    /** The picture the camera sees, for the app's scanner. */
    public static volatile Bitmap cameraFrame;

    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    /** The gallery app, opened for a result by the app's activity below it. */
    private static class Gallery {
        Intent intent;
        Activity caller;
        final List<File> pictures = new ArrayList<>();
    }

    /** An activity on the back stack. */
    private static class Screen {
        ActivityController<?> controller;
        Activity activity;
        Intent intent;
        Activity caller;
        int requestCode;
        boolean started;
        boolean resumed;
        final Map<String, ActivityController<?>> tabs = new HashMap<>();
        ActivityController<?> tab;
    }

    /** The page each WebView shows: its address and its text. */
    private static final Map<View, String[]> PAGES = new java.util.WeakHashMap<>();

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Screen> stack = new ArrayList<>();
    private final List<String> notes = new ArrayList<>();
    private final Set<BluetoothDevice> bonded = new HashSet<>();
    private int toastMark;
    private Gallery gallery;
    private Canvas frame; // what the windows are drawn into, reused
    private long clock = System.nanoTime() / 1000000; // the app's clock follows real time

    private Phone() {
        // view animations move on as the phone draws its frames (settle), as on a phone, not on Robolectric's own timer
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true);
        // sounds play (the scanner's beep): 200 ms each
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /** Starts the app as a phone's launcher does. */
    public static Phone boot() {
        Phone phone = new Phone();
        startProviders();
        phone.launchApp();
        return phone;
    }

    /** The app's process starts with the providers its manifest declares (WorkManager's). */
    public static void startProviders() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            for (android.content.pm.ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class), provider.authority);
            }
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the app's icon once the app is closed: it starts again from its launcher activity, its data kept. */
    public void open() {
        if (activity() != null) {
            throw new IllegalArgumentException("the app is open");
        }
        mark();
        launchApp();
    }

    /** Starts the manifest's launcher activity, as a phone's launcher does. */
    private void launchApp() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        launch(launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null, -1);
        settle();
    }

    /** Starts one activity of the app. */
    public static Phone start(Class<? extends Activity> activity) {
        Phone phone = new Phone();
        phone.launch(new Intent(phone.app, activity), null, -1);
        phone.settle();
        return phone;
    }

    // ---- commands

    /** Taps the view with this id name, else with this text (or hint), on the window on top. */
    public void tap(String target) {
        begin();
        View view = find(target, false);
        click(view);
        settle();
    }

    /** Types text into the field with this id name (the app's ids first; its text becomes {@code text}). */
    public void type(String id, String text) {
        begin();
        View view = find(id, false);
        if (!(view instanceof TextView)) {
            throw new IllegalArgumentException(id + " takes no text");
        }
        view.requestFocus();
        ((TextView) view).setText(text);
        if (view instanceof EditText) {
            ((EditText) view).setSelection(((EditText) view).length());
        }
        settle();
    }

    /** Picks the Nth item (from 1) of the list on top: a dialog's or dropdown's, else the screen's last. */
    public void pick(int n) {
        begin();
        if (gallery != null) {
            if (n < 1 || n > gallery.pictures.size()) {
                throw new IllegalArgumentException("no picture " + n + " in the gallery");
            }
            closeGallery(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gallery.pictures.get(n - 1))));
            return;
        }
        List<View> lists = new ArrayList<>();
        View top = windows().get(windows().size() - 1);
        collectLists(top, lists);
        if (!lists.isEmpty()) {
            pickIn(lists.get(lists.size() - 1), n);
        } else if (top != activity().getWindow().getDecorView()) {
            List<View> clickables = new ArrayList<>();
            collectClickables(top, clickables);
            if (n < 1 || n > clickables.size()) {
                throw new IllegalArgumentException("no item " + n + " in the dialog");
            }
            click(clickables.get(n - 1));
        } else {
            throw new IllegalArgumentException("no list on the screen");
        }
        settle();
    }

    /** Picks the Nth item (from 1) of the list, spinner or picker with this id name. */
    public void pick(String id, int n) {
        begin();
        View view = find(id, false);
        if (!isList(view)) {
            click(view); // a spinner that drops down its list
            settle();
            pick(n);
            return;
        }
        pickIn(view, n);
        settle();
    }

    /** Presses the back key: on the dialog or dropdown on top, else on the activity. */
    public void back() {
        begin();
        if (gallery != null) {
            closeGallery(Activity.RESULT_CANCELED, null);
            return;
        }
        View top = windows().get(windows().size() - 1);
        long now = SystemClock.uptimeMillis();
        top.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        top.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        settle();
    }

    /** Pulls the refresh layout with this id down from its top with a finger and lets go: the app's refresh runs. */
    public void pull(String id) {
        begin();
        View view = find(id, false);
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        float y = shown.top + 10;
        drag(view, shown.exactCenterX(), y, shown.exactCenterX(), y + 200 * view.getResources().getDisplayMetrics().density);
        settle();
    }

    /** Swipes the list or scroll view with this id up with a finger until its end is shown. */
    public void scroll(String id) {
        begin();
        View view = find(id, false);
        Rect shown = new Rect();
        int swipes = 0;
        do {
            view.getGlobalVisibleRect(shown);
            drag(view, shown.exactCenterX(), shown.bottom - 10, shown.exactCenterX(), shown.top + 10);
            shadowOf(Looper.getMainLooper()).idle();
        } while (view.canScrollVertically(1) && ++swipes < 50);
        settle();
    }

    /**
     * A finger on the middle of the view with this id moves toward the direction (up, down, left,
     * right, or two of them as up-left) to the view's edge, holds and lets go (a rocker steers).
     */
    public void drag(String id, String direction) {
        begin();
        if (!direction.matches("up|down|left|right|(up|down)-(left|right)")) {
            throw new IllegalArgumentException("drag ID up|down|left|right|up-left|up-right|down-left|down-right");
        }
        View view = find(id, false);
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        float reach = Math.min(shown.width(), shown.height()) / 2f;
        float dx = direction.endsWith("left") ? -reach : direction.endsWith("right") ? reach : 0;
        float dy = direction.startsWith("up") ? -reach : direction.startsWith("down") ? reach : 0;
        drag(view, shown.exactCenterX(), shown.exactCenterY(), shown.exactCenterX() + dx, shown.exactCenterY() + dy);
        settle();
    }

    /** A finger on the view's window: down, ten moves 10 ms apart, held still, up (no fling). */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        View window = view.getRootView();
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 12; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 12 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                    fromX + (toX - fromX) * Math.min(i, 10) / 10, fromY + (toY - fromY) * Math.min(i, 10) / 10, 0);
            event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            window.dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i == 10 ? 100 : 10));
            if (i == 10) { // held still: what the moves sent reaches the server and is answered before the finger lifts
                waitForBackgroundWork();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** Waits in real time (at most 3 s) until the app's background threads are done. */
    private static void waitForBackgroundWork() {
        try {
            for (int i = 0; i < 60 && (i == 0 || busy()); i++) {
                Thread.sleep(50);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Lets the app settle: runs the main looper, its clock following real time (also between
     * commands), while background work goes on, follows started and finished activities, and
     * returns once nothing changed for 200 ms (at most 15 s). Timers set for later are not waited for.
     */
    public void settle() {
        long start = System.nanoTime() / 1000000;
        long steady = start;
        String before = null;
        while (true) {
            long now = System.nanoTime() / 1000000;
            for (View window : windows()) {
                drawFrame(window); // before the looper runs, which takes the traversals a frame asks for
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
            clock = now;
            follow();
            for (View window : windows()) {
                loadPages(window);
            }
            BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
            if (bluetooth != null && bluetooth.isDiscovering()) { // the search ends: no device near but the paired ones
                bluetooth.cancelDiscovery();
                app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
            }
            String state = stack.size() + " " + shadowOf(app).getShownToasts().size() + describeWindows();
            if (!state.equals(before) || !shadowOf(Looper.getMainLooper()).isIdle() || busy()) {
                before = state;
                steady = now;
            } else if (now - steady >= 200) {
                return;
            }
            if (now - start > 15000) {
                notes.add("(still busy after 15 s)");
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Draws the window as a display's frame does, so animations and smooth scrolls (a ViewPager
     * turning its page) move on with the app's clock; Robolectric draws none.
     */
    private void drawFrame(View window) {
        computeScrolls(window);
        if (!window.isAttachedToWindow() || window.getWidth() <= 0 || window.getHeight() <= 0) {
            return;
        }
        if (frame == null || frame.getWidth() < window.getWidth() || frame.getHeight() < window.getHeight()) {
            frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        }
        if (Shadow.extract(frame) instanceof ShadowLegacyCanvas) { // LEGACY graphics records every call: a frame starts empty
            ((ShadowLegacyCanvas) Shadow.extract(frame)).resetCanvasHistory();
        }
        // the frame's time, which a phone's view root sets and the view animations read
        ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        window.draw(frame);
    }

    /**
     * Loads the page each WebView was last asked for, as the phone's web engine does (Robolectric
     * has none): its text shows on the screen, and the app's WebViewClient hears the page start and finish.
     */
    private void loadPages(View view) {
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            String url = shadowOf(web).getLastLoadedUrl();
            String[] page = PAGES.get(web);
            if (url != null && (page == null || !url.equals(page[0]))) {
                String text;
                try (java.io.InputStream in = new java.net.URL(url).openStream()) {
                    String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                    text = android.text.Html.fromHtml(html.replaceAll("(?s)<head>.*</head>|<img[^>]*>", ""),
                            android.text.Html.FROM_HTML_MODE_COMPACT).toString().trim();
                } catch (IOException e) {
                    text = "(the page can't be loaded: " + e + ")";
                }
                PAGES.put(web, new String[] {url, text});
                WebViewClient client = shadowOf(web).getWebViewClient();
                if (client != null) {
                    client.onPageStarted(web, url, null);
                    client.onPageFinished(web, url);
                }
            }
        }
        for (View child : children(view)) {
            loadPages(child);
        }
    }

    /** Moves the smooth scrolls (a ViewPager turning its page) on, as drawing a frame does. */
    private static void computeScrolls(View view) {
        view.computeScroll();
        for (View child : children(view)) {
            computeScrolls(child);
        }
    }

    /** Shows the camera this picture ({@link #cameraFrame}) until the app's scanner has taken it, then lets the app settle. */
    public void showCamera(File image) throws IOException {
        begin();
        byte[] bytes = java.nio.file.Files.readAllBytes(image.toPath());
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new IllegalArgumentException("not a picture: " + image);
        }
        cameraFrame = bitmap;
        // held to the code until the scanner has looked at it (at most 5 s), as a user does
        for (long end = System.nanoTime() / 1000000 + 5000; PhoneCamera.seen != bitmap && System.nanoTime() / 1000000 < end; ) {
            settle();
        }
        settle();
    }

    /** Pairs a Bluetooth device: it is among the adapter's bonded devices from now on. */
    public void pair(String name, String mac) {
        begin();
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        bonded.add(device);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(new HashSet<>(bonded));
        settle();
    }

    /** Lets the app settle, then saves a picture of the screen (the activity and the windows on top) as PNG. */
    public void png(File file) throws IOException {
        begin();
        settle();
        View decor = activity().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View window : windows()) {
            WindowManager.LayoutParams lp = window.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? (WindowManager.LayoutParams) window.getLayoutParams() : null;
            if (window != decor && lp != null && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
            }
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            if (window != decor && at[0] == 0 && at[1] == 0 && lp != null && lp.x == 0 && lp.y == 0) {
                at[0] = (bitmap.getWidth() - window.getWidth()) / 2; // a dialog: centred
                at[1] = (bitmap.getHeight() - window.getHeight()) / 2;
            }
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        file.getAbsoluteFile().getParentFile().mkdirs(); // e.g. into the gallery's Pictures/
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    // ---- what the phone shows

    /** The activity on top (a TabActivity host, not its tab). Null once the app is closed. */
    public Activity activity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity;
    }

    /** The view with this id name (the app's ids first) on the screen (the windows on top first), or null. */
    public View view(String id) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = find(windows.get(i), id, 0);
            view = view != null ? view : find(windows.get(i), id, 1);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The text of the text view with this id name on the screen (as {@link #view(String)} finds it). */
    public String text(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The text of the toast shown since the last command, or null. */
    public String toast() {
        List<Toast> toasts = shadowOf(app).getShownToasts();
        if (toasts.size() <= toastMark) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        View view = toasts.get(toasts.size() - 1).getView();
        if (text == null && view != null) {
            StringBuilder b = new StringBuilder();
            collectText(view, b);
            text = b.toString().trim();
        }
        return text;
    }

    /** The screen as text: the activity, its shown views (id, class, text), toast, dialogs, notes. */
    public String screen() {
        StringBuilder b = new StringBuilder();
        if (activity() == null) {
            b.append("== the app is closed\n");
        }
        b.append(describeWindows());
        String toast = toast();
        if (toast != null) {
            b.append("toast: ").append(toast).append('\n');
        }
        for (String note : notes) {
            b.append(note).append('\n');
        }
        return b.toString();
    }

    // ---- following the app's activities

    private void launch(Intent intent, Activity caller, int requestCode) {
        String what = intent.getType() != null ? intent.getType() : String.valueOf(intent.getData());
        if (requestCode >= 0 && (Intent.ACTION_PICK.equals(intent.getAction()) || Intent.ACTION_GET_CONTENT.equals(intent.getAction()))
                && (what.startsWith("image/") || what.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))) {
            openGallery(intent, caller);
            return;
        }
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
            notes.add("to another app: " + intent + (intent.getData() == null ? "" : ", data " + intent.getData())
                    + (info == null ? " (nothing on the phone takes it)" : ""));
            return;
        }
        Class<? extends Activity> type = load(info.activityInfo.name);
        intent.setComponent(new ComponentName(app, type));
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Screen s : stack) {
                s.activity.finish();
            }
        }
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            pause(below);
        }
        Screen s = new Screen();
        s.intent = intent;
        s.caller = caller;
        s.requestCode = requestCode;
        s.controller = Robolectric.buildActivity(type, intent);
        s.activity = s.controller.get();
        s.controller.create();
        stack.add(s);
        if (!s.activity.isFinishing()) {
            s.controller.start().postCreate(null).resume().visible().topActivityResumed(true);
            s.started = s.resumed = true;
        }
        if (below != null) {
            stop(below);
        }
    }

    /** The gallery app comes on top of the app's activity, which waits for its result. */
    private void openGallery(Intent intent, Activity caller) {
        gallery = new Gallery();
        gallery.intent = intent;
        gallery.caller = caller;
        gallery.pictures.addAll(com.zhihu.matisse.PhotoPickerActivity.phonePictures()); // the same pictures the app's picker lists
        Screen below = stack.get(stack.size() - 1);
        pause(below);
        stop(below);
    }

    /** The gallery closes with this result for the activity that opened it. */
    private void closeGallery(int resultCode, Intent data) {
        Gallery g = gallery;
        gallery = null;
        if (!g.caller.isDestroyed()) {
            shadowOf(g.caller).receiveResult(g.intent, resultCode, data);
        }
        resume(stack.get(stack.size() - 1));
        settle();
    }

    private Class<? extends Activity> load(String name) {
        try {
            return Class.forName(name, false, getClass().getClassLoader()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(name + " is not in the build", e);
        }
    }

    /** Starts what the app started (a permission prompt: allowed), shows tabs, closes finished activities. */
    private void follow() {
        while (!stack.isEmpty()) {
            Screen top = stack.get(stack.size() - 1);
            Activity asker = top.tab != null ? top.tab.get() : top.activity; // what the user sees
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (ShadowActivity.IntentForResult next; (next = shadowOf(top.activity).getNextStartedActivityForResult()) != null; ) {
                shadowOf(app).getNextStartedActivity();
                started.add(next);
            }
            for (ShadowActivity.IntentForResult next : started) {
                if (PERMISSIONS.equals(next.intent.getAction())) {
                    String[] names = next.intent.getStringArrayExtra(PERMISSION_NAMES);
                    shadowOf(app).grantPermissions(names);
                    shadowOf(asker).receiveResult(next.intent, Activity.RESULT_OK, new Intent()
                            .putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, new int[names.length]));
                } else {
                    launch(next.intent, asker, next.requestCode);
                }
            }
            showTab(stack.get(stack.size() - 1));
            boolean closed = false;
            for (Screen s : new ArrayList<>(stack)) {
                if (s.activity.isFinishing() || s.tab != null && s.tab.get().isFinishing()) { // a tab ends its host
                    close(s);
                    closed = true;
                }
            }
            if (started.isEmpty() && !closed) {
                return;
            }
        }
    }

    /**
     * A TabActivity's current tab. Robolectric's TabHost only records the tabs, so the phone shows
     * the current tab's activity in tabcontent, as Android's LocalActivityManager does, and runs
     * its lifecycle with its host's.
     */
    private void showTab(Screen s) {
        TabHost host = s.activity.findViewById(android.R.id.tabhost);
        if (!(s.activity instanceof TabActivity) || host == null || !s.resumed) {
            return;
        }
        TabHost.TabSpec spec = ((ShadowTabHost) Shadow.extract(host)).getCurrentTabSpec();
        Intent intent = spec == null ? null : ((ShadowTabHost.ShadowTabSpec) Shadow.extract(spec)).getContentAsIntent();
        if (intent == null || (s.tab != null && s.tab == s.tabs.get(spec.getTag()))) {
            return;
        }
        if (s.tab != null) {
            s.tab.pause();
            s.tab.get().getWindow().getDecorView().setVisibility(View.GONE);
        }
        s.tab = s.tabs.get(spec.getTag());
        if (s.tab == null) {
            s.tab = Robolectric.buildActivity(load(intent.getComponent().getClassName()), intent);
            shadowOf(s.tab.get()).setParent(s.activity);
            s.tabs.put(spec.getTag(), s.tab);
            s.tab.create().start().postCreate(null);
            View decor = s.tab.get().getWindow().getDecorView();
            ((ViewGroup) host.findViewById(android.R.id.tabcontent)).addView(decor,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        s.tab.resume();
        s.tab.get().getWindow().getDecorView().setVisibility(View.VISIBLE);
        ((ShadowActivityGroup) Shadow.extract(s.activity)).setCurrentActivity(s.tab.get());
    }

    private static void pause(Screen s) {
        if (s.resumed) {
            s.controller.pause();
            if (s.tab != null) {
                s.tab.pause();
            }
            s.resumed = false;
        }
    }

    private static void stop(Screen s) {
        if (s.started) {
            s.controller.stop();
            if (s.tab != null) {
                s.tab.stop();
            }
            s.started = false;
        }
    }

    private static void resume(Screen s) {
        if (!s.started) {
            s.controller.restart();
            if (s.tab != null) {
                s.tab.restart();
            }
            s.started = true;
        }
        s.controller.resume().topActivityResumed(true);
        if (s.tab != null) {
            s.tab.resume();
        }
        s.resumed = true;
    }

    private void close(Screen s) {
        boolean wasTop = s == stack.get(stack.size() - 1);
        pause(s);
        stack.remove(s);
        if (s.requestCode >= 0 && s.caller != null && !s.caller.isDestroyed()) {
            shadowOf(s.caller).receiveResult(s.intent, shadowOf(s.activity).getResultCode(),
                    shadowOf(s.activity).getResultIntent());
        }
        if (wasTop && !stack.isEmpty()) {
            resume(stack.get(stack.size() - 1));
        }
        stop(s);
        for (ActivityController<?> tab : s.tabs.values()) {
            if (tab != s.tab) {
                tab.stop(); // paused when it was left
            }
            tab.destroy();
        }
        s.controller.destroy();
    }

    /** Whether the app's background threads (Rx, OkHttp, AsyncTask, Glide, WorkManager) are at work. */
    private static boolean busy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String name = t.getName();
            if (t.getState() == Thread.State.RUNNABLE && (name.startsWith("Rx") || name.startsWith("OkHttp")
                    || name.startsWith("AsyncTask") || name.startsWith("glide") || name.startsWith("WM."))) {
                return true;
            }
        }
        return false;
    }

    private void begin() {
        if (activity() == null) {
            throw new IllegalArgumentException("the app is closed");
        }
        mark();
    }

    /** A command begins: the toasts and notes shown so far are behind it. */
    private void mark() {
        toastMark = shadowOf(app).getShownToasts().size();
        notes.clear();
    }

    // ---- windows and views

    /** The top activity's windows, bottom to top: its own, then its dialogs and dropdowns. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        Activity top = activity();
        if (top == null) {
            return windows;
        }
        View decor = top.getWindow().getDecorView();
        windows.add(decor);
        for (View w : WindowManagerGlobal.getInstance().getWindowViews()) {
            Dialog dialog = dialogOf(w);
            Activity owner = activityOf(dialog != null ? dialog.getContext() : w.getContext());
            if (w != decor && w.isShown() && owner != null && (owner == top || owner.getParent() == top)) {
                windows.add(w);
            }
        }
        return windows;
    }

    private static Dialog dialogOf(View window) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow().peekDecorView() == window) {
                return d;
            }
        }
        return null;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Finds on the window on top (a dropdown is closed by a tap elsewhere). */
    private View find(String target, boolean again) {
        if (gallery != null) {
            throw new IllegalArgumentException("the gallery is on top: pick N, or back");
        }
        List<View> windows = windows();
        if (windows.isEmpty()) {
            throw new IllegalArgumentException("the app is closed");
        }
        View top = windows.get(windows.size() - 1);
        for (int how = 0; how < 4; how++) {
            View view = find(top, target, how);
            if (view != null) {
                return view;
            }
        }
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (!again && windows.size() > 1 && dialogOf(top) == null && popup != null && popup.isShowing()) {
            popup.dismiss();
            settle();
            return find(target, true);
        }
        throw new IllegalArgumentException("no \"" + target + "\" on the " + (windows.size() > 1 ? "window on top" : "screen"));
    }

    /** how: 0 by the app's id name, 1 by any id name (android's), 2 by text or hint, 3 by a part of the text. */
    private View find(View view, String target, int how) {
        boolean match = how < 2 ? target.equals(idName(view)) && (how == 1 || (view.getId() >>> 24) == 0x7f)
                : view instanceof TextView && (how == 2
                ? target.equals(((TextView) view).getText().toString().trim())
                || target.equals(String.valueOf(((TextView) view).getHint()))
                : ((TextView) view).getText().toString().contains(target));
        if (match) {
            return view;
        }
        for (View child : children(view)) {
            View found = find(child, target, how);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown children of a view, in drawing order; pages scrolled out of sight left out. */
    private static List<View> children(View view) {
        List<View> children = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                boolean outOfSight = group.getWidth() > 0 && child.getWidth() > 0 && (child.getRight() <= group.getScrollX()
                        || child.getLeft() >= group.getScrollX() + group.getWidth());
                if (child.getVisibility() == View.VISIBLE && !outOfSight) {
                    children.add(child);
                }
            }
        }
        return children;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A tap: on the view or its nearest clickable parent (one that listens to touches gets a
     * finger's down and up on its middle); on a list's item, an item click; else on its middle.
     */
    private void click(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() || v.hasOnClickListeners()) {
                Object listeners = ReflectionHelpers.getField(v, "mListenerInfo");
                if (v.isEnabled() && listeners != null && ReflectionHelpers.getField(listeners, "mOnTouchListener") != null) {
                    Rect shown = new Rect();
                    v.getGlobalVisibleRect(shown);
                    drag(v, shown.exactCenterX(), shown.exactCenterY(), shown.exactCenterX(), shown.exactCenterY());
                } else if (v.isEnabled()) {
                    v.performClick();
                } else {
                    notes.add("(not enabled: nothing happens)");
                }
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        List<View> inside = new ArrayList<>();
        collectClickables(view, inside);
        if (!inside.isEmpty()) { // a finger on its middle: what is clickable there takes the tap (a banner's page)
            Rect shown = new Rect();
            view.getGlobalVisibleRect(shown);
            drag(view, shown.exactCenterX(), shown.exactCenterY(), shown.exactCenterX(), shown.exactCenterY());
            return;
        }
        notes.add("(not clickable: nothing happens)");
    }

    private static boolean isList(View view) {
        return view instanceof AdapterView || view instanceof RecyclerView;
    }

    private static void collectLists(View view, List<View> lists) {
        if (isList(view)) {
            lists.add(view);
        }
        for (View child : children(view)) {
            collectLists(child, lists);
        }
    }

    private static void collectClickables(View view, List<View> clickables) {
        if (view.isClickable() && view.isEnabled()) {
            clickables.add(view);
        }
        for (View child : children(view)) {
            collectClickables(child, clickables);
        }
    }

    private void pickIn(View list, int n) {
        int position = n - 1;
        if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            if (position < 0 || recycler.getAdapter() == null || position >= recycler.getAdapter().getItemCount()) {
                throw new IllegalArgumentException("no item " + n + " in the list");
            }
            recycler.scrollToPosition(position);
            settle();
            click(recycler.findViewHolderForAdapterPosition(position).itemView);
            return;
        }
        AdapterView<?> adapterView = (AdapterView<?>) list;
        if (position < 0 || position >= adapterView.getCount()) {
            throw new IllegalArgumentException("no item " + n + " in the list");
        }
        if (adapterView instanceof AbsSpinner) {
            adapterView.setSelection(position);
            return;
        }
        View item = adapterView.getChildAt(position - adapterView.getFirstVisiblePosition());
        if (item == null) {
            item = adapterView.getAdapter().getView(position, null, adapterView);
        }
        if (item.hasOnClickListeners()) { // the row takes the tap itself
            item.performClick();
            return;
        }
        adapterView.performItemClick(item, position, adapterView.getItemIdAtPosition(position));
    }

    private String describeWindows() {
        StringBuilder b = new StringBuilder();
        if (gallery != null) { // it covers the screen
            b.append("-- gallery (another app), for ").append(gallery.caller.getClass().getSimpleName()).append(": pick N, or back\n");
            String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParent() + "/";
            for (int i = 0; i < gallery.pictures.size(); i++) {
                b.append("  ").append(i + 1).append(". ").append(gallery.pictures.get(i).getAbsolutePath().replace(root, "")).append('\n');
            }
            if (gallery.pictures.isEmpty()) {
                b.append("  (no pictures in ").append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))
                        .append(" or ").append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)).append(")\n");
            }
            return b.toString();
        }
        for (View window : windows()) {
            if (window == activity().getWindow().getDecorView()) {
                b.append("== ").append(activity().getClass().getSimpleName());
                Screen top = stack.get(stack.size() - 1);
                b.append(top.tab != null ? ", tab " + top.tab.get().getClass().getSimpleName() : "");
                b.append('\n');
                View content = window.findViewById(android.R.id.content);
                describe(content != null ? content : window, 1, b);
            } else {
                Dialog dialog = dialogOf(window);
                b.append("-- ").append(dialog != null ? "dialog " + dialog.getClass().getSimpleName() : "dropdown")
                        .append('\n');
                describe(window, 1, b);
            }
        }
        return b.toString();
    }

    private static void describe(View view, int depth, StringBuilder b) {
        String id = idName(view);
        boolean list = isList(view);
        boolean plain = view instanceof ViewGroup && !view.isClickable() || view instanceof Space;
        CharSequence said = view instanceof TextView ? null : view.getContentDescription();
        if (id != null && !plain || view instanceof TextView || view instanceof Checkable || list || view instanceof WebView || said != null) {
            for (int i = 0; i < depth; i++) {
                b.append("  ");
            }
            b.append(view.getClass().getSimpleName());
            if (id != null) {
                b.append(" #").append(id);
            }
            if (view instanceof Checkable) {
                b.append(((Checkable) view).isChecked() ? " [x]" : " [ ]");
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                b.append(" \"").append(text.getText()).append('"');
                if (text.length() == 0 && text.getHint() != null) {
                    b.append(" hint \"").append(text.getHint()).append('"');
                }
            }
            if (list) {
                int count = view instanceof RecyclerView ? (((RecyclerView) view).getAdapter() == null ? 0
                        : ((RecyclerView) view).getAdapter().getItemCount()) : ((AdapterView<?>) view).getCount();
                b.append(" (").append(count).append(" items)");
            }
            if (said != null) {
                b.append(" says \"").append(said).append('"');
            }
            if (PAGES.containsKey(view)) {
                b.append(" page \"").append(PAGES.get(view)[1].replace("\n", " / ")).append('"');
            }
            if (!view.isEnabled()) {
                b.append(" (disabled)");
            }
            b.append('\n');
            depth++;
        }
        for (View child : children(view)) {
            if (list && !(view instanceof AbsSpinner)) {
                int position = view instanceof RecyclerView ? ((RecyclerView) view).getChildAdapterPosition(child)
                        : ((AdapterView<?>) view).getPositionForView(child);
                for (int i = 0; i < depth; i++) {
                    b.append("  ");
                }
                b.append(position + 1).append(".\n");
                describe(child, depth + 1, b);
            } else {
                describe(child, depth, b);
            }
        }
    }

    private static void collectText(View view, StringBuilder b) {
        if (view instanceof TextView) {
            b.append(((TextView) view).getText()).append(' ');
        }
        for (View child : children(view)) {
            collectText(child, b);
        }
    }
}

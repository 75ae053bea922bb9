/*
 * Hosts the app under Robolectric. The constructor creates the API server, points the app's static
 * URLs at it, and installs a gallery provider and counting executors. launch opens an activity,
 * and step plays one scripted line against the top window. Activities the app starts are kept as
 * Screens on a back stack; opening and closing them drives their lifecycle in device order and
 * routes their results. After each launch or step, settle drains started activities and services
 * and closes finishing screens, then waits for background tasks, image downloads and short delayed
 * posts.
 */
package com.ixtefen.localvape;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtefen.localvape.cigarnews.SimpleRSSReaderActivity;
import com.ixtefen.localvape.localvapeshops.DirectionsTask;
import com.ixtefen.localvape.util1.ApiConfig;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import apistub.ApiServer;

/**
 * Runs the app under Robolectric as its host: starts the API server stand-in, points the app
 * at it, launches an activity and plays steps against the top window, keeping a back stack of
 * the activities the app starts. The start and the tests drive the app through it.
 */
public class Player {

    /** One started activity, with the caller that waits for its result, if any. */
    static final class Screen {
        final ActivityController<? extends Activity> controller;
        /**
         * The screen that started this one and waits for its result; null for a launch made by the
         * test.
         */
        final Screen caller;
        /**
         * -1 when no result is wanted; close delivers a result only for a code of 0 or more.
         */
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Screen caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /** An intent that the app started for a result outside itself (camera, gallery, crop). */
    static final class Pending {
        final Intent intent;
        final Screen caller;
        /**
         * The request code that the caller's onActivityResult receives when pick answers.
         */
        final int requestCode;

        Pending(Intent intent, Screen caller, int requestCode) {
            this.intent = intent;
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    public final ApiServer server;
    public final Application app;
    /**
     * Each step's line and the screen that followed it, plus notes on intents that left the app.
     */
    public final StringBuilder log = new StringBuilder();
    /**
     * The head is the top: push adds there, and iteration walks from the top down.
     */
    private final Deque<Screen> stack = new ArrayDeque<Screen>();
    /**
     * Requests to outside apps still unanswered; pick answers the newest first.
     */
    private final List<Pending> pending = new ArrayList<Pending>();
    /**
     * AsyncTasks submitted and not yet ended; settle waits for this to reach zero.
     */
    private final AtomicInteger running = new AtomicInteger();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    /** Runs the image loader's downloads, so that settling waits for the images too. */
    private final ThreadPoolExecutor images = new ThreadPoolExecutor(3, 3, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()) {
        @Override
        protected void afterExecute(Runnable task, Throwable failure) {
            // Each finished download stamps the time, which settle uses to wait for the delayed
            // hand-off to the main thread.
            lastImage = System.nanoTime();
        }
    };
    private volatile long lastImage;
    /**
     * The last URL reported as finished for each WebView; weak keys let the views of closed
     * screens be collected.
     */
    private final Map<WebView, String> pages = new WeakHashMap<WebView, String>();
    /**
     * How many toasts and notifications screen() has already logged, so that each one is logged
     * only once.
     */
    private int toastsSeen;
    private int notificationsSeen;

    public Player() throws Exception {
        server = new ApiServer();
        // Points the app's static endpoint fields at the server before any activity reads them.
        ApiConfig.baseUrl = server.baseUrl();
        SimpleRSSReaderActivity.feedUrl = server.baseUrl() + "task=newsfeed";
        DirectionsTask.directionsUrl = server.baseUrl() + "task=directions&output=";
        LoginOptionsAndRegistration.pictureUrl = server.baseUrl().replace("index.php?", "images/facebook/");
        app = RuntimeEnvironment.getApplication();
        // The file list is static and shared by every provider instance, so each Player empties it
        // first.
        Gallery.files.clear();
        // Registers the gallery under the media store's authority, so MediaStore URIs resolve to
        // it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // The device's gallery app also crops; the crop request then waits for a pick.
        ResolveInfo crop = new ResolveInfo();
        crop.activityInfo = new ActivityInfo();
        crop.activityInfo.packageName = "com.example.gallery";
        crop.activityInfo.name = "com.example.gallery.Crop";
        crop.activityInfo.applicationInfo = new ApplicationInfo();
        crop.activityInfo.applicationInfo.packageName = crop.activityInfo.packageName;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("com.android.camera.action.CROP").setType("image/*"), crop);
        // Grants every permission the manifest requests, so the app's permission checks pass.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        // Picasso refuses a second singleton, so the static field is cleared first; the new
        // instance downloads on the counted images pool.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        Picasso.setSingletonInstance(new Picasso.Builder(app).executor(images).build());
        // Runs each AsyncTask on a real background thread and counts it in running from submission
        // until it ends, even if it throws.
        ShadowPausedAsyncTask.overrideExecutor(command -> {
            running.incrementAndGet();
            pool.execute(() -> {
                try {
                    command.run();
                } finally {
                    running.decrementAndGet();
                }
            });
        });
    }

    /** The launcher activity that the manifest names. */
    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> launcher() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Throws when no launcher activity is registered, since get(0) is called on an empty list.
        String name = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        return (Class<? extends Activity>) Class.forName(name);
    }

    public Player launch(Class<? extends Activity> activity) {
        return launch(new Intent(app, activity));
    }

    public Player launch(Intent intent) {
        // A launch has no caller and request code -1, so its result goes nowhere.
        open(intent, null, -1);
        settle();
        return this;
    }

    public void stop() {
        // Stops the server and interrupts the threads of both pools.
        server.stop();
        pool.shutdownNow();
        images.shutdownNow();
    }

    public Activity activity() {
        return stack.isEmpty() ? null : stack.peek().activity();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T activity(Class<T> type) {
        // Searches from the top down, so the newest instance of the type wins.
        for (Screen screen : stack) {
            if (type.isInstance(screen.activity())) return (T) screen.activity();
        }
        return null;
    }

    // ---- the back stack

    private void open(Intent intent, Screen caller, int requestCode) {
        Class<? extends Activity> type;
        try {
            // The intent must name a component; settle fills in the component of implicit intents
            // before they reach here.
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
        // Clear task closes every screen without resuming any, so the new activity becomes the
        // only one.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) close(stack.peek(), false);
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // Clear top works only when an instance of the class is on the stack. It closes the
            // screens above the topmost instance, then that instance itself, and a new one is
            // created. With A, B, C and C on top, opening B this way closes C and B and puts a new
            // B over A.
            boolean present = false;
            for (Screen s : stack) present |= s.activity().getClass() == type;
            while (present && stack.peek().activity().getClass() != type) close(stack.peek(), false);
            if (present) {
                Screen top = stack.peek();
                close(top, false);
            }
        }
        Screen previous = stack.peek();
        // The previous top pauses before the new one is created and stops only after the new one
        // is resumed, as on a device.
        if (previous != null) previous.controller.pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        // Pushed before setup, which creates, starts and resumes the activity.
        stack.push(new Screen(controller, caller, requestCode));
        controller.setup();
        // A previous top that finished itself meanwhile is left paused here; settle closes it
        // later, which stops and destroys it.
        if (previous != null && !previous.activity().isFinishing()) previous.controller.stop();
    }

    private void close(Screen screen, boolean resumeBelow) {
        // Only the top screen is paused here; screens below it were paused when something opened
        // over them.
        boolean top = stack.peek() == screen;
        stack.remove(screen);
        ActivityController<? extends Activity> c = screen.controller;
        if (top) c.pause();
        if (top && resumeBelow && !stack.isEmpty()) {
            // The screen below is restarted and resumed before the closing one stops, matching the
            // device order.
            stack.peek().controller.restart().start().resume();
        }
        c.stop().destroy();
        // A result goes back only to a caller still on the stack; the result code and intent are
        // read from the finished activity.
        if (screen.caller != null && screen.requestCode >= 0 && stack.contains(screen.caller)) {
            ShadowActivity finished = shadowOf(screen.activity());
            shadowOf(screen.caller.activity()).callOnActivityResult(screen.requestCode, finished.getResultCode(), finished.getResultIntent());
        }
    }

    /** Lets started activities come up and background work finish. */
    public void settle() {
        ShadowApplication shadowApp = shadowOf(app);
        long advanced = 0;
        // Each round is one pass. After 2000 rounds settle returns even if work remains.
        for (int round = 0; round < 2000; round++) {
            // Runs whatever the main looper has due now, which may start activities, services or
            // tasks.
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Screen top = stack.peek();
            ShadowActivity.IntentForResult forResult;
            List<ShadowActivity.IntentForResult> results = new ArrayList<ShadowActivity.IntentForResult>();
            while ((forResult = shadowApp.getNextStartedActivityForResult()) != null) results.add(forResult);
            Intent started;
            while ((started = shadowApp.getNextStartedActivity()) != null) {
                int code = -1;
                for (ShadowActivity.IntentForResult r : results) {
                    if (r.intent.filterEquals(started)) code = r.requestCode;
                }
                // An implicit intent that resolves into this app gets its component, so it opens
                // on the stack like an explicit one.
                ComponentName component = started.resolveActivity(app.getPackageManager());
                if (started.getComponent() == null && component != null && component.getPackageName().equals(app.getPackageName())) {
                    started.setComponent(component);
                }
                if (started.getComponent() != null && started.getComponent().getPackageName().equals(app.getPackageName())) {
                    open(started, top, code);
                } else if (code >= 0) {
                    pending.add(new Pending(started, top, code));
                    log.append("  [waiting for ").append(describe(started)).append("]\n");
                } else {
                    log.append("  [opened outside the app: ").append(describe(started)).append("]\n");
                }
                changed = true;
            }
            // Page-finished callbacks count as a change, since the app may react to them.
            if (top != null) changed |= finishPages(top.activity().getWindow().getDecorView());
            Intent service;
            // Each service started meanwhile runs synchronously before the round goes on.
            while ((service = shadowApp.getNextStartedService()) != null) {
                runService(service);
                changed = true;
            }
            // Iterates over a copy because close removes from the stack. Each finishing screen is
            // closed, and the one below it is resumed if the finishing screen was on top.
            for (Screen screen : new ArrayList<Screen>(stack)) {
                if (screen.activity().isFinishing()) {
                    close(screen, true);
                    changed = true;
                }
            }
            // The image loader hands its results to the main thread in batches some 200 ms after a
            // download ends.
            boolean imagesBusy = images.getActiveCount() + images.getQueue().size() > 0
                    || System.nanoTime() - lastImage < 400_000_000L;
            // Quiet means no change this round, no running task, no image work and an idle main
            // looper.
            if (!changed && running.get() == 0 && !imagesBusy && shadowOf(Looper.getMainLooper()).isIdle()) {
                // What the app posts to run shortly (up to a second) comes up too, as on a device.
                long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
                long now = SystemClock.uptimeMillis();
                // Stops when nothing is scheduled (time zero), when the next task is more than a
                // second away, or when this settle's total advance would pass 2 s. For example,
                // tasks due 300 ms and then 900 ms ahead advance the clock 300, then 900, for 1200
                // in total; a task due 1500 ms ahead ends the settle.
                if (next == 0 || next - now > 1000 || advanced + next - now > 2000) return;
                advanced += next - now;
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(next - now));
                changed = true;
            }
            // Nothing moved but work is still running, so it sleeps briefly to let the background
            // threads progress.
            if (!changed) sleep(10);
        }
    }

    /** Tells each WebView's client that its newly loaded page has finished loading, as a device's would. */
    private boolean finishPages(View view) {
        boolean any = false;
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            String url = shadowOf(web).getLastLoadedUrl();
            // Reported once per new URL, and only when a client is set; loading the same URL again
            // is not reported again.
            if (url != null && !url.equals(pages.get(web)) && shadowOf(web).getWebViewClient() != null) {
                pages.put(web, url);
                shadowOf(web).getWebViewClient().onPageFinished(web, url);
                any = true;
            }
        }
        // Walks the whole tree depth first; the result is true if any WebView in it was reported.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            any |= finishPages(((ViewGroup) view).getChildAt(i));
        }
        return any;
    }

    @SuppressWarnings("unchecked")
    private void runService(Intent intent) {
        try {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            // An IntentService is created, handles the intent and is destroyed at once. Any other
            // service is created, gets one start command with flags 0 and start id 1, and stays
            // created.
            if (IntentService.class.isAssignableFrom(type)) {
                Robolectric.buildIntentService((Class<? extends IntentService>) type, intent).create().handleIntent().destroy();
            } else {
                Robolectric.buildService((Class<? extends Service>) type, intent).create().startCommand(0, 1);
            }
        } catch (ClassNotFoundException e) {
            // A service class that cannot be loaded is logged, not thrown.
            log.append("  [service not found: ").append(intent.getComponent()).append("]\n");
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, so a shutdown stays visible to the caller.
            Thread.currentThread().interrupt();
        }
    }

    private static String describe(Intent intent) {
        // The action, plus the data URI when there is one, for the log.
        return intent.getAction() + (intent.getData() != null ? " " + intent.getData() : "");
    }

    // ---- the top window

    public Dialog dialog() {
        // Walks the shown dialogs newest first and returns the first one still showing on the top
        // activity.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && onTop(shown.get(i).getContext())) return shown.get(i);
        }
        return null;
    }

    public PopupWindow popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // Only the latest popup is considered; it counts if it is showing and belongs to the top
        // activity.
        return popup != null && popup.isShowing() && onTop(popup.getContentView().getContext()) ? popup : null;
    }

    /** Whether a window of this context belongs to the top activity (or to none). */
    private boolean onTop(Context context) {
        // Unwraps context wrappers until an Activity or a plain context is reached; a plain
        // context counts as being on top.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || context == activity();
    }

    /** The view with this id name (the app's, else Android's) in the top window: dialog, popup, then activity. */
    public View find(String idName) {
        for (String pkg : new String[] { app.getPackageName(), "android" }) {
            // Id 0 means the name does not exist in that package, so that package yields no view.
            int id = app.getResources().getIdentifier(idName, "id", pkg);
            View view = null;
            if (id != 0 && dialog() != null) view = dialog().findViewById(id);
            if (id != 0 && view == null && popup() != null) view = popup().getContentView().findViewById(id);
            if (id != 0 && view == null && activity() != null) view = activity().findViewById(id);
            // The app's package is tried in full before Android's, so an app id hides a platform
            // id of the same name.
            if (view != null) return view;
        }
        throw new IllegalArgumentException("no view " + idName + " on " + describeTop());
    }

    private String describeTop() {
        return activity() == null ? "no activity" : activity().getClass().getSimpleName();
    }

    // ---- steps

    public Player step(String line) throws Exception {
        line = line.trim();
        // Blank lines and lines starting with # are skipped without logging or settling.
        if (line.isEmpty() || line.startsWith("#")) return this;
        // Split into at most three words, so the third word of a type step keeps its spaces: 'type
        // login_email a b' types 'a b'.
        String[] words = line.split("\\s+", 3);
        log.append("> ").append(line).append('\n');
        switch (words[0]) {
        case "tap":
            View view = find(words[1]);
            if (!view.performClick()) {
                view.callOnClick();
            }
            break;
        case "type":
            ((EditText) find(words[1])).setText(words.length > 2 ? words[2] : "");
            break;
        case "item":
            View found = find(words[1]);
            // Pull-to-refresh wrappers are unwrapped to their inner list or grid; any other view
            // must itself be an AdapterView.
            AdapterView<?> list = found instanceof PullToRefreshListView ? ((PullToRefreshListView) found).getRefreshableView()
                    : found instanceof PullToRefreshGridView ? ((PullToRefreshGridView) found).getRefreshableView() : (AdapterView<?>) found;
            int position = Integer.parseInt(words[2]);
            // The row is built fresh by the adapter and clicked with the adapter's id; for 'item
            // list 2' that is position 2.
            View row = list.getAdapter().getView(position, null, list);
            list.performItemClick(row, position, list.getAdapter().getItemId(position));
            break;
        case "back":
            back();
            break;
        case "wait":
            // Advances the main looper's clock by the given milliseconds, running whatever falls
            // due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(words[1])));
            break;
        case "pick":
            pick(new File(words[1]));
            break;
        case "location":
            // Split again without a limit, so both coordinates are read: 'location 1.5 2.5' gives
            // 1.5 and 2.5.
            String[] at = line.split("\\s+");
            location(Double.parseDouble(at[1]), Double.parseDouble(at[2]));
            break;
        case "push":
            // Drops the word push; the rest splits into KEY=VALUE extras.
            push(line.substring(4).trim().split("\\s+"));
            break;
        case "notification":
            openNotification();
            break;
        case "shot":
            shot(new File(words[1]));
            break;
        // show does nothing itself, but the step still settles and logs the screen.
        case "show":
            break;
        default:
            throw new IllegalArgumentException("unknown step: " + line);
        }
        // Every step settles, then logs what the screen shows.
        settle();
        log.append(screen());
        return this;
    }

    public void back() {
        // Back goes to a top dialog first, then dismisses a top popup, else goes to the activity;
        // the next settle closes an activity that finishes.
        if (dialog() != null) {
            dialog().onBackPressed();
        } else if (popup() != null) {
            popup().dismiss();
        } else if (activity() != null) {
            activity().onBackPressed();
        }
    }

    /**
     * The device's media store, as the gallery answers it: content://media/external/images/media/N
     * gives the Nth picked file, its path in the _data column.
     */
    public static class Gallery extends ContentProvider {
        /**
         * A shared static list; a file's index in it is the number at the end of its URI.
         */
        static final List<File> files = new ArrayList<File>();

        static Uri add(File file) {
            files.add(file);
            // Indices start at 0, so the first file added gets .../media/0.
            return Uri.parse("content://" + MediaStore.AUTHORITY + "/external/images/media/" + (files.size() - 1));
        }

        private static File file(Uri uri) {
            String last = uri.getLastPathSegment();
            return last.matches("\\d+") ? files.get(Integer.parseInt(last)) : new File("");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // With no projection, only the _data column is returned.
            String[] columns = projection != null ? projection : new String[] { MediaStore.MediaColumns.DATA };
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // One row: _id gets the URI's number, the display name gets the file's name, and
                // every other column gets the file's path.
                row[i] = columns[i].equals(MediaStore.MediaColumns._ID) ? (Object) uri.getLastPathSegment()
                        : columns[i].equals(MediaStore.MediaColumns.DISPLAY_NAME) ? file(uri).getName() : file(uri).getPath();
            }
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(row);
            return cursor;
        }

        /** Android hands a camera's file:// output here to be scanned into the store. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            // Registers the camera's file and returns its new content URI under EXTRA_STREAM.
            out.putParcelable(Intent.EXTRA_STREAM, add(new File(arg)));
            return out;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            // The type comes from the extension alone: .mp4 is video, everything else is JPEG.
            return file(uri).getName().endsWith(".mp4") ? "video/mp4" : "image/jpeg";
        }

        /**
         * A video's thumbnail, as MediaStore.Video.Thumbnails asks for it. This device decodes no
         * video: the thumbnail is a plain dark frame.
         */
        @Override
        public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
            // Any request other than an image of a video falls back to the default handling.
            if (!getType(uri).startsWith("video/") || !mimeTypeFilter.startsWith("image/")) {
                return super.openTypedAssetFile(uri, mimeTypeFilter, opts);
            }
            // The PNG goes into the cache dir, named after the video file plus .png.
            File thumbnail = new File(getContext().getCacheDir(), file(uri).getName() + ".png");
            Bitmap frame = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
            frame.eraseColor(0xff333333);
            try (FileOutputStream out = new FileOutputStream(thumbnail)) {
                frame.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (java.io.IOException e) {
                throw new FileNotFoundException(e.toString());
            }
            return new AssetFileDescriptor(ParcelFileDescriptor.open(thumbnail, ParcelFileDescriptor.MODE_READ_ONLY), 0,
                    AssetFileDescriptor.UNKNOWN_LENGTH);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new file's name uses the current count, which is also its index: with two files
            // stored, it is inserted-2.jpg at media/2.
            return add(new File(getContext().getCacheDir(), "inserted-" + files.size() + ".jpg"));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is deleted or updated; both calls report 0 rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Answers the latest camera, gallery or crop request with this image or video file. */
    public void pick(File file) throws Exception {
        if (pending.isEmpty()) throw new IllegalStateException("nothing asks for a file");
        // Answers the newest request; older ones stay pending for later picks.
        Pending request = pending.remove(pending.size() - 1);
        // The source is copied into the app's cache as picked-NAME, and the result's data URI
        // points to that copy.
        File copy = new File(app.getCacheDir(), "picked-" + file.getName());
        Files.copy(file.toPath(), copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Intent data = new Intent().setData(Gallery.add(copy));
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A request that names an output location also gets the file written there, as a camera
        // would; a content URI is mapped through the gallery first.
        if (output != null) {
            File target = "content".equals(output.getScheme()) ? Gallery.file(output) : new File(output.getPath());
            target.getParentFile().mkdirs();
            Files.copy(file.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        Bitmap bitmap = BitmapFactory.decodeFile(copy.getPath());
        // A decodable image also travels as a bitmap in the data extra; a file that does not
        // decode gets none.
        if (bitmap != null) data.putExtra("data", bitmap);
        // Delivered straight to the caller's onActivityResult; the step's settle runs afterwards.
        shadowOf(request.caller.activity()).callOnActivityResult(request.requestCode, Activity.RESULT_OK, data);
    }

    /** The device's last known position, from GPS and network alike. */
    public void location(double latitude, double longitude) {
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
            // Both providers are enabled, given the position as their last known one, and sent it
            // as a live update.
            locations.setProviderEnabled(provider, true);
            Location location = new Location(provider);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setTime(System.currentTimeMillis());
            locations.setLastKnownLocation(provider, location);
            locations.simulateLocation(location);
        }
    }

    /** Hands a push message with these KEY=VALUE extras to the app, as the push service would. */
    public void push(String... extras) {
        // Addressed to the app's package, so only the app's receivers get it.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName());
        for (String extra : extras) {
            // Each extra must contain '='. The value is everything after the first one, so it may
            // itself contain '='.
            int eq = extra.indexOf('=');
            intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
        }
        app.sendBroadcast(intent);
    }

    public List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Taps the latest notification. */
    public void openNotification() throws Exception {
        List<Notification> all = notifications();
        if (all.isEmpty()) throw new IllegalStateException("no notification");
        // Sending the content intent starts its target, and the step's settle then opens it on the
        // stack.
        all.get(all.size() - 1).contentIntent.send();
    }

    /** Saves a PNG of the top window. */
    public void shot(File file) throws Exception {
        // Draws the dialog's window when one is shown on top, else the activity's.
        View root = dialog() != null ? dialog().getWindow().getDecorView() : activity().getWindow().getDecorView();
        // At least 1 by 1, since a bitmap cannot have a zero side before layout gives the view a
        // size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    // ---- what the screen shows

    /** The activity's class, each shown text with its id name, an open dialog or popup, new toasts. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        out.append("== ").append(activity() == null ? "(no activity)" : activity().getClass().getName()).append('\n');
        // Activity texts are indented two spaces; popup and dialog texts are indented four under
        // their own header.
        if (activity() != null) texts(activity().getWindow().getDecorView(), out, "  ");
        PopupWindow popup = popup();
        if (popup != null) {
            out.append("  [popup]\n");
            texts(popup.getContentView(), out, "    ");
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("  [dialog]\n");
            texts(dialog.getWindow().getDecorView(), out, "    ");
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        // Counting starts from the last count, so each toast and notification appears in only one
        // screen report.
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            // The toast's text is read from the shadow's private text field.
            Object text = ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text");
            out.append("  [toast] ").append(text).append('\n');
        }
        List<Notification> notes = notifications();
        for (; notificationsSeen < notes.size(); notificationsSeen++) {
            Notification n = notes.get(notificationsSeen);
            out.append("  [notification] ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE))
                    .append(": ").append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        return out.toString();
    }

    /** Every shown text of a view tree, one per line, with the view's id name. */
    public String texts() {
        StringBuilder out = new StringBuilder();
        if (activity() != null) texts(activity().getWindow().getDecorView(), out, "");
        if (popup() != null) texts(popup().getContentView(), out, "");
        if (dialog() != null) texts(dialog().getWindow().getDecorView(), out, "");
        return out.toString();
    }

    private void texts(View view, StringBuilder out, String indent) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = idName(view);
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText();
            if (shown.length() > 0) {
                // Line breaks in the text are shown as ' / ', so each view stays on one line.
                out.append(indent).append(id).append(": ").append(shown.toString().replace("\n", " / ")).append('\n');
            } else if (view instanceof EditText && text.getHint() != null) {
                out.append(indent).append(id).append(": (").append(text.getHint()).append(")\n");
            }
        } else if (view instanceof ImageView && view.getContentDescription() != null && !id.isEmpty()) {
            out.append(indent).append(id).append(": [").append(view.getContentDescription()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children of a list or grid are numbered #0, #1 and so on, and indented further.
            boolean rows = view instanceof AdapterView;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (rows) out.append(indent).append("  #").append(i).append('\n');
                texts(group.getChildAt(i), out, rows ? indent + "    " : indent);
            }
        }
    }

    private String idName(View view) {
        // No id, or an id the resources cannot name, gives an empty string.
        if (view.getId() == View.NO_ID || view.getId() == 0) return "";
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "";
        }
    }
}

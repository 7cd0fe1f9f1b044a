/*
 * Drives the whole app under Robolectric from system properties and prints what a user would see
 * at each step. start() first prepares the device (engine answers, permissions, settings,
 * contacts, served files, mDNS devices, a bound service, library setup), then starts the activity
 * or sends the intent to a receiver or service. After that it runs engine entries, Bluetooth and
 * notification scenarios, a QR scan and the taps, settling the main looper and printing the screen
 * after each. Engine calls are printed by comparing snapshot counts: engineCalls answers
 * per-object counts that a later call compares against, and PRINTED holds the counts of the last
 * print.
 */
package com.garmin.android.apps.gecko;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a user would, under Robolectric: the Application from the manifest, then the
 * launcher activity (or -Dstart.activity=class), then the taps of -Dstart.taps (comma list of view id
 * names or visible texts). After each step it prints the texts on screen and writes
 * target/start/step-N.png. Run it with: mvn -B test -Dtest=StartApp -Dstart.taps=...
 * -Dstart.engine=Intf.setXHandler[.method][:arg...],... makes the engine stand-in call, after the
 * start and before the taps, what the Java side handed to that Intf's setter (a handler or delegate;
 * .method names the delegate's method where it has several).
 * -Dstart.action, -Dstart.data, -Dstart.type and -Dstart.extras=key=value;... fill the intent (a link,
 * a share, a notification's extras).
 * -Dstart.answers=Intf.method=value,... sets, before the start, what the engine stand-in answers
 * (the engine's own state: e.g. EulaViewModelIntf.shouldDisplayEula=true on a first run).
 * Intf.getter.field[.field|.index]...=value sets a field of what the stand-in's getter answers (its
 * view state): a text, number, flag or enum; "shown" makes the element visible as the engine would,
 * "+N" adds N plain rows to a list (Intf.getter=+N: to the list the getter answers), list.index=value
 * sets an element (an enum). A record or list that the stand-in makes afresh on each call (not its
 * view state) keeps the edit from then on. Given in -Dstart.engine, it reaches every stand-in of the Intf
 * made so far (keyed singletons too) and tells the app that the view state changed.
 * -Dstart.grant=permission,... grants runtime permissions; -Dstart.result=<action or class>=<uri>
 * answers an activity started for a result. A tap may name a content description, a Compose node's
 * text, a view or Compose node in the newest dialog, or a child path "<id or text>#i#j".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// Notification ranking as Android gives it to a listener service (Robolectric's gives none).
// The phone's telecom service (answer, end call), ML Kit's barcode decoder (stubs/camera) and a failed download's reason.
// A phone's screen (Robolectric's default is a small 320x470 dp one).
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp", shadows = {stubs.notify.RankingShadow.class, stubs.notify.TelecomShadow.class, stubs.camera.QrDecoderShadow.class,
        stubs.network.SystemDownloads.Manager.class},
        instrumentedPackages = "com.google.mlkit.vision.barcode")
public class StartApp {

    // One run follows a fixed order: the environment and engine answers come first, so that hooks
    // set by setState catch objects the app makes while starting; then the activity; then engine
    // entries, Bluetooth, notifications, the scan and finally the taps. Steps are numbered from 0,
    // and each writes target/start/step-N.png.
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + context.getClass().getName());
        String name = System.getProperty("start.activity", "");
        // Without -Dstart.activity the package's launch intent is used; getLaunchIntentForPackage
        // answers null when no activity has a MAIN/LAUNCHER filter, and the check below turns that
        // into an error.
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        if (intent == null) {
            throw new IllegalStateException("The manifest names no launcher activity");
        }
        // What another app or the system hands the activity: -Dstart.action, -Dstart.data, -Dstart.type,
        // -Dstart.extras=key=value;key=value
        if (!System.getProperty("start.action", "").isEmpty()) {
            intent.setAction(System.getProperty("start.action"));
        }
        // setDataAndType is used because setData and setType each clear the other; an empty
        // property is passed as null, so only the half that was given is set.
        if (!System.getProperty("start.data", "").isEmpty() || !System.getProperty("start.type", "").isEmpty()) {
            String data = System.getProperty("start.data", "");
            String mime = System.getProperty("start.type", "");
            intent.setDataAndType(data.isEmpty() ? null : android.net.Uri.parse(data), mime.isEmpty() ? null : mime);
        }
        for (String extra : System.getProperty("start.extras", "").split(";")) {
            if (extra.contains("=")) {
                String key = extra.substring(0, extra.indexOf('='));
                String text = extra.substring(extra.indexOf('=') + 1);
                if (text.matches("(content|file)://.*")) {
                    // A shared file's address (EXTRA_STREAM) is a Uri.
                    intent.putExtra(key, android.net.Uri.parse(text));
                } else if (text.matches("true|false")) {
                    intent.putExtra(key, Boolean.parseBoolean(text));
                } else {
                    intent.putExtra(key, text);
                }
            }
        }
        // The launch intent carries the launcher's component and category; both are dropped so the
        // intent resolves by action, data and type alone. Only exported activities are accepted,
        // because the intent comes from outside the app.
        if (name.isEmpty() && !System.getProperty("start.action", "").isEmpty()) {
            // No activity named: the one whose manifest filter takes the intent (a link, a share).
            intent.removeCategory(Intent.CATEGORY_LAUNCHER);
            intent = inApp(context, intent.setComponent(null).setPackage(null), true);
            if (intent == null) {
                throw new IllegalStateException("No activity of the manifest takes the intent");
            }
        }
        // Screens that read the display (orientation) need activity contexts, as on a device.
        System.setProperty("robolectric.createActivityContexts", "true");
        // The page background that every MainActivity screen sits in is shown, as the engine shows it.
        answerEngine("StaticViewStateProviderIntf.getThemedPageBackground=shown");
        // -Dstart.grant=android.permission.X,...: what the user allowed before (the granted path).
        for (String permission : System.getProperty("start.grant", "").split(",")) {
            if (!permission.trim().isEmpty()) {
                shadowOf((android.app.Application) context).grantPermissions(permission.trim());
            }
        }
        // Answers are applied before the start: setState also registers a whenMade hook, so view
        // models the engine makes later get the same edit.
        for (String answer : System.getProperty("start.answers", "").split(",")) {
            if (!answer.trim().isEmpty()) {
                answerEngine(answer.trim());
            }
        }
        // Settings and the contacts provider must be in place before the Application and the first
        // activity read them.
        appSettings();
        pickedContacts();
        // -Dstart.server=<folder>: its files served on 127.0.0.1; "@server" in engine args is its address.
        if (!System.getProperty("start.server", "").isEmpty()) {
            // Every regular file under the folder is served at its path relative to the folder,
            // with separators turned into '/', so folder/a/b.bin is served as /a/b.bin. The base
            // address goes into start.server.url, where callHandler uses it to replace @server in
            // engine arguments.
            java.nio.file.Path folder = java.nio.file.Paths.get(System.getProperty("start.server"));
            stubs.network.LocalHttpServer server = new stubs.network.LocalHttpServer();
            // Files.walk gives a stream, so it is turned into an Iterable through its iterator for
            // the for-each loop.
            for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) java.nio.file.Files.walk(folder).filter(java.nio.file.Files::isRegularFile)::iterator) {
                server.serve("/" + folder.relativize(file).toString().replace('\\', '/'), 200, "application/octet-stream", java.nio.file.Files.readAllBytes(file));
            }
            System.setProperty("start.server.url", server.url(""));
            System.out.println("Server: " + server.url("/") + " serves " + folder);
        }
        // -Dstart.mdns=_type._tcp:Name:port,...: devices on the network announce themselves over mDNS (stand-in).
        for (String spec : System.getProperty("start.mdns", "").split(",")) {
            if (!spec.trim().isEmpty()) {
                // Each entry is type:name:port, so _http._tcp:Box:8080 announces type _http._tcp,
                // name Box and port 8080. An entry with fewer than three parts throws
                // ArrayIndexOutOfBoundsException, and a non-numeric port throws
                // NumberFormatException.
                String[] device = spec.trim().split(":");
                stubs.network.MdnsDevice.announce(device[0], device[1], Integer.parseInt(device[2]));
            }
        }
        // -Dstart.bind=<service class>: the system binds the app to that service of the manifest (made once).
        if (!System.getProperty("start.bind", "").isEmpty()) {
            @SuppressWarnings("unchecked")
            Class<? extends android.app.Service> bind = (Class<? extends android.app.Service>) Class.forName(System.getProperty("start.bind"));
            // The service is created once and its binder is registered for its component, so every
            // bindService from the app gets that binder; the field bound also lets startedServices
            // hand this same instance its start commands.
            bound = Robolectric.buildService(bind).create().get();
            shadowOf((android.app.Application) context).setComponentNameAndServiceForBindService(
                    new android.content.ComponentName(context, bind), bound.onBind(new Intent(context, bind)));
        }
        // The process is the app's default one, named as a device names it where the manifest names
        // none (Robolectric leaves it unset; WorkManager runs work only in the default process).
        context.getApplicationInfo().processName = context.getPackageName();
        // CameraX's default implementation (camera-camera2) and ML Kit's context with its common components, which
        // their libraries' manifests set up (the build doesn't merge library manifests).
        androidx.camera.lifecycle.ProcessCameraProvider.configureInstance(androidx.camera.camera2.Camera2Config.defaultConfig());
        com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(context,
                java.util.Collections.singletonList(new com.google.mlkit.common.internal.CommonComponentRegistrar()));
        // The manifest's providers start with the process, as on a device (androidx.startup's starts
        // the process lifecycle: the app's foreground and background); Robolectric makes them on first use.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, context.getPackageName() + ".androidx-startup");
        // -Dstart.notification: each app that posts one is installed, with a launcher, before the start.
        for (String app : System.getProperty("start.notification", "").split(";")) {
            if (!app.isEmpty()) {
                // The package is the part before the first '/'. Its launcher is an activity named
                // package + ".Main" with a MAIN/LAUNCHER filter, so queries for launchable apps
                // list the package; addActivityIfNotPresent keeps a repeated package from being
                // added twice.
                String pkg = app.split("/")[0];
                android.content.ComponentName launcher = new android.content.ComponentName(pkg, pkg + ".Main");
                shadowOf(context.getPackageManager()).addActivityIfNotPresent(launcher);
                android.content.IntentFilter main = new android.content.IntentFilter(Intent.ACTION_MAIN);
                main.addCategory(Intent.CATEGORY_LAUNCHER);
                shadowOf(context.getPackageManager()).addIntentFilterForActivity(launcher, main);
            }
        }
        // The resolved class decides the path: anything that is not an Activity goes to
        // sendToComponent and the run ends there, with no engine entries or taps.
        Class<?> named = Class.forName(intent.getComponent().getClassName());
        if (!Activity.class.isAssignableFrom(named)) {
            // A receiver or service that the system starts: the intent is sent to it as the system does.
            sendToComponent(context, named, intent);
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) named;
        // AsyncTasks (the splash screen's asset check) run inline, so a step ends when its work did.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() creates, starts and resumes the activity; settle then follows whatever screens
        // it opens.
        Activity activity = settle(Robolectric.buildActivity(type, intent).setup().get());
        int step = 0;
        // The commands and calls of the start (the Application's and the first screens').
        java.util.Map<String, Integer> before = engineCalls(new java.util.LinkedHashMap<>(), new java.util.HashMap<>());
        show(activity, step);
        music(context);
        // Each engine entry is one step: the entry runs, any Wi-Fi answer and the telecom trace
        // are applied, the screen settles, and the new calls are printed before the screenshot.
        for (String call : System.getProperty("start.engine", "").split(",")) {
            if (call.trim().isEmpty()) {
                continue;
            }
            System.out.println("Engine: " + call.trim());
            engineEntry(call.trim());
            // When -Dstart.wifi is set, this answers the network join request that the entry led
            // the app to make.
            wifi(activity.getApplicationContext());
            // What the phone's telecom service did for the app (a ringing call answered or ended).
            stubs.notify.IncomingCall.trace(context);
            activity = settle(activity);
            // Counted on from here: calls made on other threads while the screen is drawn show at the next step.
            before = engineCalls(new java.util.LinkedHashMap<>(), before);
            show(activity, ++step);
        }
        // These run once, after all engine entries and before the taps; scan shows its result
        // under the current step number, so it overwrites that step's picture.
        bluetooth(context);
        notification(context);
        activity = scan(activity, step);
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            if (tap.trim().isEmpty()) {
                continue;
            }
            // Taps that are not views (intent:, engine:, text: or a popup menu item) are tried
            // first; a view or Compose node is looked up only when otherTap declines the tap.
            if (otherTap(activity, tap.trim())) {
                activity = settle(activity);
                show(activity, ++step);
                continue;
            }
            View view = find(activity, tap.trim());
            // A Compose node is searched only when no View matches the key.
            androidx.compose.ui.semantics.SemanticsNode node = view == null ? composeNode(activity, tap.trim()) : null;
            if (view == null && node == null) {
                throw new IllegalStateException("No view to tap: " + tap);
            }
            System.out.println("Tap: " + tap);
            // With a null before, engineCalls only answers the counts of the last print, so calls
            // made on other threads since then are printed with this tap.
            before = engineCalls(new java.util.LinkedHashMap<>(), null);
            if (view != null) {
                view.performClick();
            } else {
                // A Compose node has no performClick; its OnClick semantics action holds the click
                // lambda, which is invoked directly.
                node.getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            }
            activity = settle(activity);
            engineCalls(new java.util.LinkedHashMap<>(), before);
            show(activity, ++step);
        }
    }

    /** One engine entry (of -Dstart.engine or an engine: tap). */
    private static void engineEntry(String call) throws Exception {
        // The order of the checks matters. A '>' anywhere makes a chain; an '=' with no ':' before
        // it is a state edit Intf.getter.path=value, applied with changed=true so the app is told;
        // the prefixed forms come next; anything else is a handler call. So Intf.setX:key=v, where
        // ':' comes before '=', is a handler call with the argument key=v.
        if (call.contains(">")) {
            chain(call);
        } else if (call.contains("=") && !call.substring(0, call.indexOf('=')).contains(":")) {
            setState(call, true);
        } else if (call.startsWith("blescan:")) {
            bleScan(call.substring(8));
        } else if (call.startsWith("call:")) {
            // call:<number>: the phone rings with a call from that number (stubs.notify.IncomingCall).
            stubs.notify.IncomingCall.ring(RuntimeEnvironment.getApplication(), call.substring(5));
        } else if (call.startsWith("network:")) {
            // network:<SSID>|off: the phone joins that Wi-Fi network or leaves Wi-Fi (stubs.network.PhoneNetwork).
            stubs.network.PhoneNetwork.change(RuntimeEnvironment.getApplication(), call.substring(8));
        } else if (call.matches("wait:\\d+")) {
            // Real time for work on other threads (the network) to answer.
            Thread.sleep(Long.parseLong(call.substring(5)));
        } else {
            // Arguments are split at every ':' that has no backslash before it, and limit -1 keeps
            // trailing empty ones: A.setX:a\:b: gives A.setX, a\:b and an empty string, and
            // callHandler turns \: back into a colon.
            callHandler(call.split("(?<!\\\\):", -1));
        }
    }

    /**
     * Runs what the step posted to the main thread and follows the screens it opens (the splash
     * screen opens the next one by itself), at most a few in a row.
     */
    private static Activity settle(Activity activity) throws Exception {
        // At most five rounds, including rounds that answered a permission or a result. A splash
        // screen that opens the main screen takes two rounds: the first starts the main activity
        // and pushes the splash screen onto OPENED, and the second finds nothing new, gets the
        // same activity back from back() and stops.
        for (int follows = 0; follows < 5; follows++) {
            // The phone's download manager fetches what was queued (stand-in).
            stubs.network.SystemDownloads.fetchPending(activity.getApplicationContext());
            // Bounded: a Compose screen with an endless animation never idles.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            startedServices((android.app.Application) activity.getApplicationContext());
            // An answered permission request may lead to more work, so the round starts over
            // before started activities are looked at.
            if (answerPermissions(activity)) {
                continue;
            }
            // getNextStartedActivity takes the intent off the queue, so each started activity is
            // handled once.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null && answerResult(activity, started)) {
                continue;
            }
            // An implicit intent goes to one of the app's own activities when its manifest takes
            // it, exported or not, since the app itself started it; otherwise the intent leaves
            // the app and is printed as a browser page or chooser.
            Intent inApp = started != null && started.getComponent() == null ? inApp(activity, started, false) : null;
            if (inApp != null) {
                started = inApp;
            } else if (started != null && started.getComponent() == null) {
                browserPage(started);
                inner(started);
            }
            // When nothing is left to open and the activity has finished, back() answers the one
            // under it and the round repeats on that activity; when back() answers the same
            // activity, the screen is stable.
            if (started == null || started.getComponent() == null) {
                Activity previous = back(activity);
                if (previous == activity) {
                    break;
                }
                activity = previous;
                continue;
            }
            System.out.println("Opens: " + started.getComponent().getClassName());
            // The request code must be taken from the current activity's for-result queue before
            // that activity is pushed and the next one is built; it is stored under the new
            // activity so back() can deliver its result later.
            Integer code = requestCode(activity, started);
            OPENED.push(activity);
            activity = startNext(started);
            FOR_RESULT.put(activity, code);
        }
        return activity;
    }

    /**
     * -Dstart.activity naming a BroadcastReceiver or Service: a broadcast is sent (the manifest's
     * receivers get it), a service is started; then what the app logged, posted and started is printed.
     */
    private static void sendToComponent(Context context, Class<?> named, Intent intent) throws Exception {
        android.app.NotificationManager notifications = context.getSystemService(android.app.NotificationManager.class);
        if (android.content.BroadcastReceiver.class.isAssignableFrom(named)) {
            System.out.println("Broadcast: " + intent.getAction() + " to " + named.getName());
            context.sendBroadcast(intent);
        } else {
            // Extras given as Enum$Class.CONSTANT become enum values: the text before the last '.'
            // is the class and the rest is the constant, so p.Outer$Kind.ON gives the constant ON
            // of p.Outer$Kind. Text with no '.' after its '$' stays a String.
            for (String key : intent.getExtras() == null ? new java.util.HashSet<String>() : intent.getExtras().keySet()) {
                // An extra given as Enum$Class.CONSTANT is handed over as that enum constant.
                String text = String.valueOf(intent.getExtras().get(key));
                if (text.contains("$") && text.lastIndexOf('.') > text.indexOf('$')) {
                    Class<?> item = Class.forName(text.substring(0, text.lastIndexOf('.')));
                    intent.putExtra(key, (java.io.Serializable) value(item, text.substring(text.lastIndexOf('.') + 1)));
                }
            }
            System.out.println("Service: " + named.getName() + " " + intent.getExtras());
            context.startService(intent);
        }
        // Half a second of main-looper time lets the receiver or service post its work before the
        // queues are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        // Each service started from here is built fresh from its intent, created and given one
        // start command; the loop runs until the queue is empty, so services started in turn by
        // those services run too.
        while (shadowOf((android.app.Application) context).peekNextStartedService() != null) {
            Intent started = shadowOf((android.app.Application) context).getNextStartedService();
            System.out.println("Starts service: " + started.getComponent().getClassName() + " " + started.getExtras());
            @SuppressWarnings("unchecked")
            Class<? extends android.app.Service> type = (Class<? extends android.app.Service>) Class.forName(started.getComponent().getClassName());
            android.app.Service running = Robolectric.buildService(type, started).create().startCommand(0, 1).get();
            System.out.println("  foreground: " + shadowOf(running).getLastForegroundNotification() + ", stopped: " + shadowOf(running).isStoppedBySelf());
        }
        // Logger lines are printed from the second argument of each LoggerIntf.log call;
        // engineCalls leaves LoggerIntf calls out, so they appear only here.
        for (stubs.engine.EngineObject.Call call : stubs.engine.Engine.staticCalls()) {
            if (call.name.equals("LoggerIntf.log") && call.args.length > 1) {
                System.out.println("  log: " + call.args[1]);
            }
        }
        for (android.app.Notification posted : shadowOf(notifications).getAllNotifications()) {
            System.out.println("  notification: " + posted.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " / "
                    + posted.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        }
        // The commands and calls of the start and of the run.
        engineCalls(new java.util.LinkedHashMap<>(), new java.util.HashMap<>());
    }

    /**
     * The number of calls made so far on each engine stand-in and on the commands it handed out, by
     * name; with the counts of before, prints the commands and calls that the app made since. Without,
     * it answers the counts of the last print.
     */
    private static java.util.Map<String, Integer> engineCalls(java.util.Map<String, Integer> counts, java.util.Map<String, Integer> before) {
        // There are two modes. With before null, nothing is printed and a copy of PRINTED is
        // answered, to be passed back later as before. With a map, every call beyond its count in
        // before is printed, so an object with 3 calls in before and 5 now prints calls 3 and 4.
        if (before == null) {
            // What came since the last print (from other threads too) is printed at the next.
            return new java.util.LinkedHashMap<>(PRINTED);
        }
        // Every engine object is counted, and each StandIn child it holds is counted separately
        // under Owner.key.
        for (Object standIn : stubs.engine.Engine.all(Object.class)) {
            stubs.engine.EngineObject engine = stubs.engine.Engine.of(standIn);
            count(engine.type().getSimpleName(), engine, counts, before);
            for (java.util.Map.Entry<String, Object> child : engine.children().entrySet()) {
                if (child.getValue() instanceof stubs.engine.StandIn) {
                    count(engine.type().getSimpleName() + "." + child.getKey(), stubs.engine.Engine.of(child.getValue()), counts, before);
                }
            }
        }
        givenCalls(counts, before);
        // Static calls form one list for all interfaces and are counted under the key "static".
        List<stubs.engine.EngineObject.Call> statics = stubs.engine.Engine.staticCalls();
        counts.put("static", statics.size());
        for (int i = before.getOrDefault("static", 0); i < statics.size(); i++) {
            // The static natives (the logger's lines aside: a service run prints them as its log).
            if (!statics.get(i).name.startsWith("LoggerIntf.") && printed(statics.get(i))) {
                System.out.println("  Engine call: " + statics.get(i));
            }
        }
        // putAll merges, so objects not seen this time keep their last printed counts.
        PRINTED.putAll(counts);
        return counts;
    }

    /** The calls printed so far, per engine object (as engineCalls counts them). */
    private static final java.util.Map<String, Integer> PRINTED = new java.util.HashMap<>();

    /**
     * A command or call of the app's, printed (sendPlaybackEvent, create...VM too, which answer a value): not a getter
     * (a value read: get/is/has/can/should..., a button's ...Command object, a layout measure), not the app handing
     * the engine its own handler, delegate, observer or service, nor taking one back.
     */
    private static boolean printed(stubs.engine.EngineObject.Call call) {
        // registration starts true when the app takes a handler back: a no-argument
        // clear/remove/unregister/unsubscribe/detach call whose name ends in Delegate, Observer or
        // the like, or a matching set call with a single null argument.
        boolean registration = call.args.length == 0
                && call.name.matches("(clear|remove|unregister|unsubscribe|detach)\\w*(Delegate|Observer|Executor|Client|Handler|Listener|Callback)")
                || call.args.length == 1 && call.args[0] == null && call.name.matches("set\\w*(Delegate|Observer|Executor|Client|Handler|Listener|Callback)");
        // Handing over is a set/register/add/init call; a report that names an app object (a device found) is printed.
        for (Object arg : call.name.matches("(\\w+\\.)?(set|register|add|subscribe|attach|init)\\w*") ? call.args : new Object[0]) {
            // For set/register/add/subscribe/attach/init calls, each argument that is not null, a
            // StandIn or an enum is checked through its class and every superclass, with the
            // interfaces each one declares directly. If any of these is an interface or abstract
            // class under the app's own package prefix, the call counts as the app handing over
            // its own object.
            for (Class<?> c = arg == null || arg instanceof stubs.engine.StandIn || arg instanceof Enum ? null : arg.getClass(); c != null; c = c.getSuperclass()) {
                List<Class<?>> types = new ArrayList<>(java.util.Arrays.asList(c.getInterfaces()));
                types.add(c);
                for (Class<?> type : types) {
                    // The app's own object that implements an engine interface.
                    registration |= type.getName().startsWith("com.garmin.") && (type.isInterface() || java.lang.reflect.Modifier.isAbstract(type.getModifiers()));
                }
            }
        }
        // A call is printed when it returns void or its name is not getter-like
        // (get/is/has/can/should/supports followed by a capital, a name ending in Command,
        // padding, margin), and it is neither a registration nor one of edit()'s own reads. So
        // getTitle returning a String is hidden, while sendPlaybackEvent is shown.
        return (call.returns == void.class || !call.name.matches("(\\w+\\.)?((get|is|has|can|should|supports)[A-Z]\\w*|\\w+Command|padding|margin)"))
                && !registration && !OWN_READS.contains(call);
    }

    /** The stand-ins' getter calls that edit() made to apply a state entry (the start command's reads, not the app's). */
    private static final java.util.Set<stubs.engine.EngineObject.Call> OWN_READS = java.util.concurrent.ConcurrentHashMap.newKeySet();

    // The key adds the object's identity hash to its name, so two objects of the same interface
    // keep separate counts. Calls whose name holds a '.' were run through a command object and are
    // left out here.
    private static void count(String name, stubs.engine.EngineObject engine, java.util.Map<String, Integer> counts, java.util.Map<String, Integer> before) {
        List<stubs.engine.EngineObject.Call> calls = engine.calls();
        String key = name + "@" + System.identityHashCode(engine);
        counts.put(key, calls.size());
        for (int i = before.getOrDefault(key, 0); i < calls.size(); i++) {
            // A command that a command object ran is printed as that object's call.
            if (!calls.get(i).name.contains(".") && printed(calls.get(i))) {
                System.out.println("  Engine call: " + name + "." + calls.get(i));
            }
        }
    }

    /** Engine entry blescan:MAC/name/service-uuid: the phone's LE scanner reports that advertising device to the running scans whose filters take it. */
    private static void bleScan(String spec) throws Exception {
        // Builds raw advertising data from two structures, each made of a length byte, a type byte
        // and the data. The first is 17, type 0x07 (complete list of 128-bit service UUIDs) and
        // the 16 UUID bytes; the second is the name length + 1, type 0x09 (complete local name)
        // and the name. 18 + 2 + the name length gives the allocated name length + 20, so a
        // 3-character name takes 23 bytes.
        String[] device = spec.split("/");
        java.util.UUID uuid = java.util.UUID.fromString(device[2]);
        java.nio.ByteBuffer ad = java.nio.ByteBuffer.allocate(device[1].length() + 20).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // In little-endian order the low 8 UUID bytes go first and each long is byte-reversed,
        // which is the order in which Bluetooth sends a 128-bit UUID.
        ad.put((byte) 17).put((byte) 0x07).putLong(uuid.getLeastSignificantBits()).putLong(uuid.getMostSignificantBits());
        ad.put((byte) (device[1].length() + 1)).put((byte) 0x09).put(device[1].getBytes());
        // ScanRecord.parseFromBytes is not public SDK API, so it is called through reflection.
        android.bluetooth.le.ScanRecord record = (android.bluetooth.le.ScanRecord) android.bluetooth.le.ScanRecord.class
                .getMethod("parseFromBytes", byte[].class).invoke(null, (Object) ad.array());
        android.bluetooth.BluetoothAdapter adapter = org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.bluetooth.BluetoothManager.class).getAdapter();
        // The device comes from the adapter by MAC address; the result carries a signal strength
        // of -60 and the current elapsed-realtime nanoseconds as its timestamp.
        android.bluetooth.le.ScanResult result = new android.bluetooth.le.ScanResult(
                adapter.getRemoteDevice(device[0]), record, -60, android.os.SystemClock.elapsedRealtimeNanos());
        for (org.robolectric.shadows.ShadowBluetoothLeScanner.ScanParams scan : shadowOf(adapter.getBluetoothLeScanner()).getActiveScans()) {
            // As the phone's scanner: only to a scan whose filters take it (a scan without filters takes all).
            if (scan.scanCallback() != null && (scan.scanFilters().isEmpty() || scan.scanFilters().stream().anyMatch(filter -> filter.matches(result)))) {
                scan.scanCallback().onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            } else if (scan.scanCallback() != null) {
                System.out.println("  not reported to a scan for " + scan.scanFilters().stream().map(filter -> String.valueOf(filter.getServiceUuid())).collect(java.util.stream.Collectors.toList()));
            }
        }
    }

    /** Makes the engine stand-in answer Intf.method with the value (a static native or the singleton's method). */
    private static void answerEngine(String answer) throws Exception {
        // The method name is everything before the first '=', so the value may contain '='.
        // Entries with more than two dotted names, the value shown, or a +N value are view-state
        // edits and go to setState without telling the app, since nothing has started yet.
        String call = answer.substring(0, answer.indexOf('='));
        String text = answer.substring(answer.indexOf('=') + 1);
        if (call.split("\\.").length > 2 || text.equals("shown") || text.startsWith("+")) {
            setState(answer, false);
            return;
        }
        Class<?> type = intf(call.substring(0, call.lastIndexOf('.')));
        String name = call.substring(call.lastIndexOf('.') + 1);
        // The first public method with that name sets the value's type through its return type, so
        // EulaViewModelIntf.shouldDisplayEula=true becomes Boolean true. A static method's answer
        // is stored for the interface; otherwise the interface's singleton answers it.
        for (java.lang.reflect.Method method : type.getMethods()) {
            if (method.getName().equals(name)) {
                Object value = value(method.getReturnType(), text);
                if (java.lang.reflect.Modifier.isStatic(method.getModifiers())) {
                    stubs.engine.Engine.answerStatic(type, name, value);
                } else {
                    stubs.engine.Engine.of(stubs.engine.Engine.singleton(type)).answer(name, value);
                }
                return;
            }
        }
        throw new IllegalArgumentException("No method " + call);
    }

    /** Intf.getter.path=value on the stand-ins of the Intf (see the class comment). */
    @SuppressWarnings("unchecked")
    private static void setState(String answer, boolean changed) throws Exception {
        // names[0] is the interface, names[1] the getter, and any later names are the path; the
        // value is everything after the first '='.
        String[] names = answer.substring(0, answer.indexOf('=')).split("\\.");
        String text = answer.substring(answer.indexOf('=') + 1);
        Class<?> type = intf(names[0]);
        // When changed is true the entry runs after the start, so each edited object is told that
        // its view state changed.
        for (Object standIn : standIns(type)) {
            edit(type, standIn, names, text);
            if (changed) {
                stubs.engine.Engine.of(standIn).viewStateChanged();
            }
        }
        if (!changed) {
            // Before the start: what the engine makes later (a screen's view model) holds it too.
            stubs.engine.Engine.whenMade(standIn -> {
                if (type.isInstance(standIn)) {
                    try {
                        edit(type, standIn, names, text);
                    } catch (Exception e) {
                        throw new IllegalStateException(answer, e);
                    }
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private static void edit(Class<?> type, Object standIn, String[] names, String text) throws Exception {
        java.lang.reflect.Method getter = null;
        // getter(1,...): what the getter answers for those arguments alone (a media group's clips).
        String name = names[1].replaceFirst("\\(.*", "");
        String[] given = names[1].equals(name) ? new String[0] : names[1].replaceFirst(".*\\((.*)\\)$", "$1").split(",");
        for (java.lang.reflect.Method method : type.getMethods()) {
            // A getter with arguments (StaticViewStateProviderIntf.getSettingsView) is asked with plain ones.
            if (method.getName().equals(name) && (given.length == 0 || method.getParameterCount() == given.length)
                    && (getter == null || method.getParameterCount() < getter.getParameterCount())) {
                getter = method;
            }
        }
        Object[] plain = new Object[getter.getParameterCount()];
        // Given arguments are converted to the parameter types. Otherwise primitives get their
        // default value, read from a new one-element array (so 0 or false), and object parameters
        // get null.
        for (int i = 0; i < plain.length; i++) {
            Class<?> p = getter.getParameterTypes()[i];
            plain[i] = given.length > 0 ? value(p, given[i]) : p.isPrimitive() ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(p, 1), 0) : null;
        }
        Object target = getter.invoke(standIn, plain);
        // That read is the start command's, not the app's: it is not printed as an engine call.
        List<stubs.engine.EngineObject.Call> made = java.lang.reflect.Modifier.isStatic(getter.getModifiers()) ? stubs.engine.Engine.staticCalls() : stubs.engine.Engine.of(standIn).calls();
        // The last recorded call whose name ends in the getter's name is the read just made; it
        // goes into OWN_READS so printed() hides it.
        made.stream().filter(call -> call.name.matches("(\\w+\\.)?" + name)).reduce((first, last) -> last).ifPresent(OWN_READS::add);
        // A static getter's result becomes the stored answer for names[1], so later reads return
        // this same edited object. A non-static getter is treated the same way, unless it is a
        // no-argument getter whose return type ends in ViewState; that one is left answering as
        // before.
        if (java.lang.reflect.Modifier.isStatic(getter.getModifiers())) {
            // A static native's answer (a view state that a screen reads through a static) keeps the edit.
            stubs.engine.Engine.answerStatic(type, names[1], target);
        } else if (!getter.getReturnType().getSimpleName().endsWith("ViewState") || plain.length > 0) {
            // What the stand-in makes afresh on each call (a record, a list) keeps the edit.
            stubs.engine.Engine.of(standIn).answer(names[1], target);
        }
        // Path elements between the getter and the last one step into lists by index or into
        // fields by name. For Intf.getState.rows.2.title=X, rows is a field, 2 is an index, and
        // title is set on that row.
        for (int i = 2; i < names.length - 1; i++) {
            target = target instanceof List ? ((List<?>) target).get(Integer.parseInt(names[i])) : field(target, names[i]).get(target);
        }
        // With no path, the value applies to what the getter answered: +N adds rows to a list, a
        // String answer is replaced by the text from now on, and anything else is marked shown.
        // With a path ending in a list index, the element is marked shown or replaced by the
        // converted value; otherwise the named field is set.
        if (names.length == 2 && text.startsWith("+") && target instanceof List) {
            addRows((List<Object>) target, getter.getGenericReturnType(), text);
        } else if (names.length == 2 && target instanceof String && !text.equals("shown")) {
            // Intf.getter=text: the text that a getter answers from now on (a table's value for a row).
            stubs.engine.Engine.of(standIn).answer(names[1], text);
        } else if (names.length == 2) {
            stubs.onboarding.EngineStates.shown(target);
        } else if (target instanceof List) {
            List<Object> list = (List<Object>) target;
            int index = Integer.parseInt(names[names.length - 1]);
            if (text.equals("shown")) {
                stubs.onboarding.EngineStates.shown(list.get(index));
            } else {
                list.set(index, value(list.get(index).getClass(), text));
            }
        } else {
            java.lang.reflect.Field field = field(target, names[names.length - 1]);
            setField(target, field, text);
        }
    }

    /** The Intf's stand-ins made so far (its singleton first), and those that other stand-ins handed out. */
    private static List<Object> standIns(Class<?> type) {
        // Engine.singleton is called before the listing, so the interface's singleton is in place
        // when the objects are read. The walk is breadth-first: all grows as each new object's
        // children are appended, and the identity set stops an object reached twice from being
        // visited again.
        stubs.engine.Engine.singleton(type);
        List<Object> found = new ArrayList<>();
        List<Object> all = new ArrayList<>(stubs.engine.Engine.all(Object.class));
        java.util.Set<Object> seen = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
        for (int i = 0; i < all.size(); i++) {
            Object standIn = all.get(i);
            if (seen.add(standIn)) {
                if (type.isInstance(standIn)) {
                    found.add(standIn);
                }
                all.addAll(stubs.engine.Engine.of(standIn).children().values());
            }
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private static void setField(Object target, java.lang.reflect.Field field, String text) throws Exception {
        // shown marks the field's current value visible, +N adds rows to its list, and any other
        // text is converted to the field's type; value("null") gives null for object fields.
        Object current = field.get(target);
        if (text.equals("shown")) {
            stubs.onboarding.EngineStates.shown(current);
        } else if (text.startsWith("+") && current instanceof List) {
            addRows((List<Object>) current, field.getGenericType(), text);
        } else {
            field.set(target, field.getType() == float.class ? Float.parseFloat(text) : value(field.getType(), text));
        }
    }

    /** "+N": N plain rows, shown, added to a list of the given generic type. */
    private static void addRows(List<Object> list, java.lang.reflect.Type listType, String text) {
        // The row type comes from the list's generic parameter, so a raw type throws
        // ClassCastException. +3 adds three plain rows, each marked shown.
        Class<?> item = (Class<?>) ((java.lang.reflect.ParameterizedType) listType).getActualTypeArguments()[0];
        for (int n = Integer.parseInt(text.substring(1)); n > 0; n--) {
            list.add(stubs.onboarding.EngineStates.shown(stubs.screens.RunningApp.plain(item)));
        }
    }

    /** The field of an engine record by its plain name (mText, text and is_text all match "text"). */
    private static java.lang.reflect.Field field(Object record, String name) {
        // Names are compared after dropping a leading m before a capital and every underscore,
        // ignoring case: mText becomes Text and matches text, and user_name matches userName.
        // Superclasses are searched up to Object and static fields are skipped. The first match is
        // made accessible and returned; if none matches, IllegalArgumentException is thrown.
        for (Class<?> c = record.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                String plain = field.getName().replaceFirst("^m(?=[A-Z])", "").replace("_", "");
                if (!java.lang.reflect.Modifier.isStatic(field.getModifiers()) && plain.equalsIgnoreCase(name.replace("_", ""))) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + record.getClass().getName());
    }

    private static Class<?> intf(String owner) throws ClassNotFoundException {
        // The name is first tried as given, so a fully qualified name works, and then behind each
        // package prefix in turn. The first class that loads wins, so a simple name found in two
        // packages resolves to the earlier one; if none loads, ClassNotFoundException is thrown.
        for (String pkg : new String[]{"", "com.garmin.android.apps.app.vm.", "com.garmin.android.apps.app.",
                "com.garmin.android.apps.app.spkvm.", "com.garmin.android.apps.app.dashvm.", "com.garmin.android.apps.app.hsvm.",
                "com.garmin.android.apps.app.service.", "com.garmin.android.apps.app.spk.", "com.garmin.android.apps.app.ui.",
                "com.garmin.android.apps.app.trouble.", "com.garmin.android.apps.app.smartnotif.", "com.garmin.android.apps.app.filesharing.",
                "com.garmin.android.apps.app.dalreria.", "com.garmin.android.apps.app.wifi.", "com.garmin.android.apps.app.splvm.",
                "com.garmin.android.apps.app.spl.", "com.garmin.android.lib.userinterface.", "com.garmin.android.lib.bluetooth.",
                "com.garmin.android.lib.network.", "com.garmin.android.lib.ble.", "com.garmin.android.lib.video.",
                "com.garmin.android.lib.platform.", "com.garmin.android.lib.download.", "com.garmin.android.lib.camera.",
                "com.garmin.android.lib.bugreporter.", "com.garmin.android.lib.blecam.device.", "com.garmin.android.lib.analytics."}) {
            try {
                return Class.forName(pkg + owner);
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        throw new ClassNotFoundException(owner);
    }

    /** Calls, as the engine would, what the Java side handed to Intf.setter (args: "Intf.setter[.method]", values...). */
    private static void callHandler(String[] call) throws Exception {
        // call[0] is Intf.setter with optional parts: with three names the last one is the method
        // wanted, and with four names[2] is the service class and names[3] the method.
        String[] names = call[0].split("\\.");
        Class<?> type = intf(names[0]);
        String setter = names[1];
        String wanted = names.length > 2 ? names[names.length - 1] : null;
        // Intf.setUp.Service.method: the service of that class (its Intf's or its own) where several have the method.
        String service = names.length > 3 ? names[2] : null;
        Object handler = null;
        // Each object of the interface is asked what it kept from the setter; the last one that
        // kept something wins.
        for (Object standIn : standIns(type)) {
            Object kept = stubs.engine.Engine.of(standIn).kept(setter);
            handler = kept != null ? kept : handler;
        }
        // A static setter (IocContainerIntf.setUp) hands several services: the one with the method.
        Object[] given = handler != null ? new Object[]{handler} : stubs.engine.Engine.staticArgs(type, setter);
        // When no object holds a handler, the arguments of a static setter call are used instead;
        // null means the app never called the setter, and the entry fails.
        if (given == null) {
            throw new IllegalStateException("The app handed nothing to " + call[0]);
        }
        // Only setter overloads with as many parameters as were handed are tried. For each
        // parameter, the handed object is used unless a service was named and neither the
        // parameter's type nor the object's class has that simple name.
        for (java.lang.reflect.Method set : type.getMethods()) {
            if (!set.getName().equals(setter) || set.getParameterCount() != given.length) {
                continue;
            }
            for (int p = 0; p < given.length; p++) {
                handler = given[p];
                if (service != null && !service.equals(set.getParameterTypes()[p].getSimpleName())
                        && (handler == null || !service.equals(handler.getClass().getSimpleName()))) {
                    continue;
                }
                // The method called is the first abstract method of the parameter type whose
                // parameter count equals the number of arguments in the entry and whose name
                // matches, when a name was given. Default and static interface methods are never
                // chosen.
                for (java.lang.reflect.Method method : set.getParameterTypes()[p].getMethods()) {
                    if (java.lang.reflect.Modifier.isAbstract(method.getModifiers()) && method.getParameterCount() == call.length - 1
                            && (wanted == null || wanted.equals(method.getName()))) {
                        Object[] args = new Object[call.length - 1];
                        Class<?>[] types = method.getParameterTypes();
                        for (int i = 0; i < args.length; i++) {
                            // Escaped colons are restored, and @server becomes the local server's
                            // address when -Dstart.server ran; without it, @server stays as
                            // written.
                            args[i] = chainArg(types[i], call[i + 1].replace("\\:", ":").replace("@server", System.getProperty("start.server.url", "@server")));
                            if (List.class.isAssignableFrom(types[i])) {
                                // a list of enum values or records: A+B (a record's fields: A&field=value+B&field=value)
                                Class<?> item = (Class<?>) ((java.lang.reflect.ParameterizedType) method.getGenericParameterTypes()[i]).getActualTypeArguments()[0];
                                List<Object> list = new ArrayList<>();
                                for (String one : call[i + 1].split("\\+")) {
                                    list.add(chainArg(item, one));
                                }
                                args[i] = list;
                            }
                        }
                        Object result = method.invoke(handler, args);
                        // lastAnswer takes the result, or the handler when the method answered
                        // null or returns void, so a following chain part continues on it.
                        lastAnswer = result != null ? result : handler;
                        if (result != null) {
                            System.out.println("  answers: " + result);
                        }
                        return;
                    }
                }
            }
        }
        throw new IllegalStateException("No handler method with " + (call.length - 1) + " arguments in " + call[0]);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object value(Class<?> type, String text) {
        // Text becomes a value of the given type: "null" is null for object types; numbers,
        // booleans and enum constants (by name) are parsed; a HashMap is a new empty one. Types
        // under the app's package prefix become records, and any other type, String included, gets
        // the text itself.
        if (text.equals("null") && !type.isPrimitive()) {
            return null;
        } else if (type == int.class || type == Integer.class) {
            return Integer.parseInt(text);
        } else if (type == long.class || type == Long.class) {
            return Long.parseLong(text);
        } else if (type == float.class || type == Float.class) {
            return Float.parseFloat(text);
        } else if (type == byte.class || type == Byte.class) {
            return Byte.parseByte(text);
        } else if (type == java.util.HashMap.class) {
            return new java.util.HashMap<>();
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.parseBoolean(text);
        } else if (type.isEnum()) {
            return Enum.valueOf((Class<Enum>) type, text);
        } else if (type != String.class && type.getName().startsWith("com.garmin.")) {
            // An engine record (an alert, a row): a plain one, shown, its text set to the value.
            if (text.contains("|")) {
                // A text with '|' describes a record with rows.
                return withRows(type, text);
            }
            Object record = stubs.onboarding.EngineStates.shown(stubs.screens.RunningApp.plain(type));
            // given() runs only for a non-null record; it adds an engine object to GIVEN and
            // leaves its fields alone. An empty text sets nothing; otherwise the first text field
            // gets the text, or the first title field when there is no text field.
            if (record != null && !given(record) && !text.isEmpty() && withText(record, text) == null) {
                // A record with a title and no text (an option's button).
                withField(record, "title", text);
            }
            return record;
        }
        return text;
    }

    /** The record with its first text field (its own or a label's) set to the value. */
    private static Object withText(Object record, String text) {
        return withField(record, "text", text);
    }

    /** The record with its first String field named like "name" (its own or a nested record's) set to the value. */
    private static Object withField(Object record, String name, String text) {
        // Searches only the record's own declared fields, in declaration order. It sets the first
        // String field whose lowercase name contains the word (so subtitle matches title), or else
        // descends into the first non-null nested record, not an enum, in which the word is found.
        // Answers the record when something was set, and null when nothing matched.
        for (java.lang.reflect.Field field : record.getClass().getDeclaredFields()) {
            try {
                field.setAccessible(true);
                Object value = field.get(record);
                if (field.getType() == String.class && field.getName().toLowerCase().contains(name)) {
                    field.set(record, text);
                    return record;
                } else if (value != null && field.getType().getName().startsWith("com.garmin.") && !field.getType().isEnum()
                        && withField(value, name, text) == value) {
                    return record;
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    /**
     * -Dstart.result=<action or class>=<uri>,...: an activity started for a result (a picker) with that
     * action or class answers RESULT_OK with the Uri, as the user's pick would.
     */
    private static boolean answerResult(Activity activity, Intent started) {
        // Entries are key=uri, split at the first '='. The key must equal the started intent's
        // action or its component's class name; on a match the activity receives RESULT_OK with
        // the Uri as data, and true tells settle to run another round.
        for (String result : System.getProperty("start.result", "").split(",")) {
            String key = result.contains("=") ? result.substring(0, result.indexOf('=')) : "";
            if (!key.isEmpty() && (key.equals(started.getAction())
                    || started.getComponent() != null && key.equals(started.getComponent().getClassName()))) {
                System.out.println("Result for " + key + ": " + result.substring(result.indexOf('=') + 1));
                shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
                        new Intent().setData(android.net.Uri.parse(result.substring(result.indexOf('=') + 1))));
                bluetoothEnabled(activity, started);
                return true;
            }
        }
        return false;
    }

    /** The shown Compose node, with a click action, whose text or content description is the key (the newest dialog's first). */
    private static androidx.compose.ui.semantics.SemanticsNode composeNode(Activity activity, String key) {
        // The newest showing dialog's views are collected before the activity's, so a match in the
        // dialog is found first.
        List<View> all = new ArrayList<>();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), all);
        }
        collect(activity.getWindow().getDecorView(), all);
        for (View view : all) {
            if (view instanceof androidx.compose.ui.node.RootForTest && view.isShown()) {
                List<androidx.compose.ui.semantics.SemanticsNode> nodes = new ArrayList<>();
                // Breadth-first over the merged semantics tree of every shown Compose root; the
                // list grows with each node's children.
                nodes.add(((androidx.compose.ui.node.RootForTest) view).getSemanticsOwner().getRootSemanticsNode());
                for (int i = 0; i < nodes.size(); i++) {
                    androidx.compose.ui.semantics.SemanticsConfiguration config = nodes.get(i).getConfig();
                    // The text property is a list, so its string looks like [Next]. The key is
                    // matched with contains against that string joined with the content
                    // description, and only a node with an OnClick action counts.
                    String said = String.valueOf(config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText(), () -> null))
                            + config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
                    if (config.contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()) && said.contains(key)) {
                        return nodes.get(i);
                    }
                    nodes.addAll(nodes.get(i).getChildren());
                }
            }
        }
        return null;
    }

    /** Engine objects handed to the app as arguments of an engine step (an alert's action observer). */
    private static final List<Object> GIVEN = new ArrayList<>();

    // Answers true only for a StandIn, which is recorded in GIVEN on the way; List.add always
    // answers true, so the answer depends on the type alone.
    private static boolean given(Object record) {
        // An engine object (not a record) has no text to set.
        return record instanceof stubs.engine.StandIn && GIVEN.add(record);
    }

    /** Calls the app made on the engine objects it was handed as arguments. */
    private static void givenCalls(java.util.Map<String, Integer> counts, java.util.Map<String, Integer> before) {
        // Counted with the same name@identity keys as count(), so calls on handed objects print
        // like those of any other object.
        for (Object standIn : GIVEN) {
            count(stubs.engine.Engine.of(standIn).type().getSimpleName(), stubs.engine.Engine.of(standIn), counts, before);
        }
    }

    /** The address each shown WebView was last asked to load (Robolectric's WebView loads nothing). */
    private static void webPages(List<View> all) {
        for (View view : all) {
            if (view instanceof android.webkit.WebView && view.isShown()) {
                System.out.println("  [web page " + shadowOf((android.webkit.WebView) view).getLastLoadedUrl() + "]");
            }
        }
    }

    /** "Name/ENUM" (a row of a record argument): sets the row's enum field (an alert button's type) and answers the name. */
    private static String withKind(Object row, String part) {
        // For Cancel/NEGATIVE, the first enum-typed field declared on the row is set to NEGATIVE
        // and Cancel is answered; the split is at the last '/'. A part without '/', or a row with
        // no enum field, is answered unchanged.
        for (java.lang.reflect.Field kind : row.getClass().getDeclaredFields()) {
            if (part.contains("/") && kind.getType().isEnum()) {
                try {
                    kind.setAccessible(true);
                    kind.set(row, value(kind.getType(), part.substring(part.lastIndexOf('/') + 1)));
                    return part.substring(0, part.lastIndexOf('/'));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return part;
    }

    /** The intent inside a chooser (a share sheet): its action, type and extras. */
    private static void inner(Intent started) {
        // A chooser carries the intent it offers in EXTRA_INTENT; a plain outside intent has none,
        // and nothing more is printed.
        Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
        if (inner != null) {
            System.out.println("  with " + inner.getAction() + " " + inner.getType() + " " + inner.getExtras());
        }
    }

    /**
     * The intent given to the app's activity whose manifest intent filter takes it (exported, for an
     * intent from another app), or null if none does.
     */
    private static Intent inApp(Context context, Intent intent, boolean fromOutside) {
        // MATCH_DEFAULT_ONLY keeps only filters with the DEFAULT category, as startActivity
        // resolves them. The first match inside this package is taken, and an intent from outside
        // also needs an exported activity. The answer is a copy aimed at that class, so the given
        // intent is left unchanged.
        for (android.content.pm.ResolveInfo found : context.getPackageManager().queryIntentActivities(intent, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY)) {
            if (found.activityInfo.packageName.equals(context.getPackageName()) && (found.activityInfo.exported || !fromOutside)) {
                System.out.println("Resolves through the manifest: " + intent.getAction() + " " + (intent.getData() != null ? intent.getData() : intent.getType()) + " -> " + found.activityInfo.name);
                return new Intent(intent).setClassName(context, found.activityInfo.name);
            }
        }
        return null;
    }

    private static Activity startNext(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the new activity through create, start and resume and makes it visible, as
        // the system does when opening it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View find(Activity activity, String key) {
        // A path such as list#0#1 finds list, then its child 0, then that child's child 1. When a
        // group has too few children, it is measured 1080 px wide and up to 1920 px high and laid
        // out, so adapter rows get views. A missing first view, or an index still past the
        // children, gives null; the walk stops at a view that is not a group.
        if (key.contains("#")) {
            // "<id name or text>#i#j": the i-th child of that view, then that one's j-th child (a list's tile).
            String[] path = key.split("#");
            View view = find(activity, path[0]);
            for (int i = 1; i < path.length && view instanceof ViewGroup; i++) {
                if (((ViewGroup) view).getChildCount() <= Integer.parseInt(path[i])) {
                    // A list not laid out since its rows came has no tiles yet: lay it out as a phone would.
                    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
                    view.layout(0, 0, 1080, view.getMeasuredHeight());
                }
                view = ((ViewGroup) view).getChildAt(Integer.parseInt(path[i]));
            }
            return view;
        }
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A showing dialog is searched first; when the key is not in it, the activity's window is
        // searched instead.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        if (root != activity.getWindow().getDecorView() && find(root, key) == null) {
            root = activity.getWindow().getDecorView();
        }
        return find(root, key);
    }

    /** In the window of root: the view with that id name, visible text or content description. */
    private static View find(View root, String key) {
        // An id name wins, and getIdentifier answers 0 when there is no such id. Otherwise the
        // first shown view, in collect's parent-before-child order, whose text or content
        // description equals the key exactly is taken, and a non-clickable one is swapped for its
        // nearest clickable ancestor.
        int id = root.getResources().getIdentifier(key, "id", root.getContext().getPackageName());
        if (id != 0 && root.findViewById(id) != null) {
            return root.findViewById(id);
        }
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View view : all) {
            if ((view instanceof TextView && key.contentEquals(((TextView) view).getText()) || key.contentEquals(String.valueOf(view.getContentDescription())))
                    && view.isShown()) {
                return view.isClickable() || !(view.getParent() instanceof View) ? view : clickable(view);
            }
        }
        return null;
    }

    // Climbs the parents while they are views; if none is clickable, the original view is
    // answered.
    private static View clickable(View view) {
        View v = view;
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v.isClickable() ? v : view;
    }

    // Depth-first, with each parent before its children, which is the order in which find and show
    // walk the views.
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The texts of a Compose screen, from its semantics. */
    private static void composeTexts(androidx.compose.ui.semantics.SemanticsNode node) {
        // Walks the unmerged tree depth-first and prints each non-empty text, so texts merged into
        // a parent node still appear separately.
        androidx.compose.ui.semantics.SemanticsConfiguration config = node.getConfig();
        if (config.contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())) {
            for (Object text : config.get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())) {
                if (text.toString().length() > 0) {
                    System.out.println("  " + text);
                }
            }
        }
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) {
            composeTexts(child);
        }
    }

    // Index into the analytics event list, which keeps growing over the run; each step prints only
    // the events past the index and moves the index on.
    private static int analyticsShown;

    // Prints the screen for one step: the activity, its fragments, the texts of Views and Compose
    // roots, the newest dialog, popup items, web pages, a new toast and new analytics events. It
    // then draws the activity and the dialog into target/start/step-N.png.
    private static void show(Activity activity, int step) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== Step " + step + ": " + activity.getClass().getName());
        List<View> all = new ArrayList<>();
        collect(root, all);
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            for (androidx.fragment.app.Fragment fragment : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                System.out.println("  [fragment " + fragment.getClass().getName() + "]");
            }
        }
        for (View view : all) {
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            } else if (view instanceof androidx.compose.ui.node.RootForTest && view.isShown()) {
                composeTexts(((androidx.compose.ui.node.RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
            }
        }
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  [dialog]");
            List<View> shown = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), shown);
            for (View view : shown) {
                if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                    System.out.println("    " + ((TextView) view).getText());
                } else if (view instanceof androidx.compose.ui.node.RootForTest && view.isShown()) {
                    composeTexts(((androidx.compose.ui.node.RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
                }
            }
        }
        popupItems();
        webPages(all);
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Compared by identity with the last printed toast, so a toast that stays the latest
        // across steps is printed only once.
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("  Toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        // Events the app logged to analytics (the Firebase Analytics stand-in) since the last step.
        List<String> events = com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity).getEventNames();
        for (; analyticsShown < events.size(); analyticsShown++) {
            System.out.println("  Analytics event: " + events.get(analyticsShown));
        }
        // Bitmap.createBitmap rejects a zero size, so an activity that is not laid out yet still
        // gets a 1x1 picture.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            // The newest dialog's window over the activity's, dimmed behind, where its gravity puts it (centred).
            View window = dialog.getWindow().getDecorView();
            // Translucent black goes over the activity, then the dialog is drawn centred: in a
            // 1080x1920 window, an 800x400 dialog is drawn from (140, 760).
            canvas.drawColor(0x66000000);
            canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // A step number used twice, as the scan does, overwrites the earlier picture.
        File dir = new File("target/start");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "step-" + step + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
    // settings3: taps that are not views (a redirect intent, an engine call, typing, a popup menu's item); app
    // settings and a local token endpoint before the start; rows in record arguments.

    private static stubs.settings.LocalTokenServer tokenServer;
    // The outside page the app opened last, and the code the local provider issued for it;
    // otherTap fills an intent: tap's placeholders from them.
    private static android.net.Uri browserPage;
    private static String providerCode;

    /**
     * -Dstart.settings=key=value;... sets the app's settings (com.garmin.android.lib.base.Settings) before the
     * start; -Dstart.tokenserver=<setting key> starts stubs.settings.LocalTokenServer on 127.0.0.1, trusts its
     * certificate and puts its token address in that setting.
     */
    private static void appSettings() throws Exception {
        // Settings are key=value entries split at ';' and at the first '=', so values may contain
        // '='; entries without '=' are skipped.
        for (String setting : System.getProperty("start.settings", "").split(";")) {
            if (setting.contains("=")) {
                com.garmin.android.lib.base.Settings.setSettingsValue(setting.substring(0, setting.indexOf('=')), setting.substring(setting.indexOf('=') + 1));
            }
        }
        String key = System.getProperty("start.tokenserver", "");
        // setDefaultSSLSocketFactory applies to every HttpsURLConnection opened afterwards, so the
        // app's token requests accept the local server's certificate. The setting named by the
        // property is given the server's token address.
        if (!key.isEmpty()) {
            tokenServer = new stubs.settings.LocalTokenServer();
            javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(tokenServer.clientContext().getSocketFactory());
            com.garmin.android.lib.base.Settings.setSettingsValue(key, tokenServer.tokenUrl());
            System.out.println("Token endpoint: " + key + "=" + tokenServer.tokenUrl());
        }
    }

    /** A VIEW intent that no app activity takes (the browser): printed; the local provider issues a code for it. */
    /** The last toast printed. */
    private static android.widget.Toast lastToast;

    /** The service made for -Dstart.bind. */
    private static android.app.Service bound;

    /** Prints the services the app started; the one made for -Dstart.bind gets the command. */
    private static void startedServices(android.app.Application app) {
        // Drains the application's started-service queue; this overload is chosen when the
        // argument's static type is Application, as in settle. An entry equal to the next one, by
        // filterEquals and by the string of its extras, is taken as a bind and only printed, and
        // the second of the pair comes round next as a start. Only the service made for
        // -Dstart.bind is given onStartCommand, with start id 1.
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            Intent next = shadowOf(app).peekNextStartedService();
            if (next != null && next.filterEquals(started) && String.valueOf(next.getExtras()).equals(String.valueOf(started.getExtras()))) {
                // Robolectric also records a bindService as a start: the first of an equal pair.
                System.out.println("Binds service: " + started.getComponent().getClassName());
                continue;
            }
            System.out.println("Starts service: " + started.getComponent().getClassName() + " " + started.getExtras());
            if (bound != null && bound.getClass().getName().equals(started.getComponent().getClassName())) {
                bound.onStartCommand(started, 0, 1);
                android.app.Notification held = shadowOf(bound).getLastForegroundNotification();
                System.out.println("  foreground: " + (held == null ? null : held.extras.getCharSequence(android.app.Notification.EXTRA_TITLE))
                        + ", stopped: " + shadowOf(bound).isStoppedBySelf());
            }
        }
    }

    // Remembers the outside page. When the local token server runs and the page is an OAuth
    // authorization request carrying a code_challenge, the server authorizes it with the page's
    // client_id, redirect_uri, challenge and method. The code it issues is kept for a later
    // intent: tap.
    private static void browserPage(Intent started) {
        System.out.println("Outside the app: " + started.getAction() + " " + started.getData());
        browserPage = started.getData();
        if (tokenServer != null && browserPage != null && browserPage.getQueryParameter("code_challenge") != null) {
            providerCode = tokenServer.authorize(browserPage.getQueryParameter("client_id"), browserPage.getQueryParameter("redirect_uri"),
                    browserPage.getQueryParameter("code_challenge"), browserPage.getQueryParameter("code_challenge_method"));
            System.out.println("  provider issues code: " + providerCode);
        }
    }

    /**
     * Taps that are not views: "intent:<uri>" hands the current activity a VIEW intent (the browser's redirect
     * back; {code} is the provider's code, {name} the browser page's query value); "engine:<entry as in
     * -Dstart.engine>" an engine call between taps; "text:<view>=<text>" types and presses search; else the
     * item of the open popup menu with that title.
     */
    private static boolean otherTap(Activity activity, String tap) throws Exception {
        // A snapshot of the last printed counts, so whatever the tap causes is printed after it.
        java.util.Map<String, Integer> before = engineCalls(new java.util.LinkedHashMap<>(), null);
        if (tap.startsWith("intent:")) {
            String address = tap.substring("intent:".length());
            if (providerCode != null) {
                address = address.replace("{code}", providerCode);
            }
            for (String name : browserPage == null ? new java.util.HashSet<String>() : browserPage.getQueryParameterNames()) {
                address = address.replace("{" + name + "}", browserPage.getQueryParameter(name));
            }
            System.out.println("Tap: " + tap + " -> " + address);
            android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
            // Pause, onNewIntent and resume, the order in which the system hands a new intent to
            // an activity that is already on top.
            instrumentation.callActivityOnPause(activity);
            instrumentation.callActivityOnNewIntent(activity, new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(address)));
            instrumentation.callActivityOnResume(activity);
            // Thirty rounds of 100 ms of main-looper time plus a 50 ms real sleep, about 1.5 s of
            // real time, let work on other threads, such as the token request, finish and post
            // back.
            for (int i = 0; i < 30; i++) {
                // work off the main thread (a token request) gets its time
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(50);
            }
            engineCalls(new java.util.LinkedHashMap<>(), before);
            if (tokenServer != null) {
                System.out.println("  token endpoint: " + tokenServer.tokenRequests().size() + " request(s) so far");
            }
            return true;
        }
        if (tap.startsWith("engine:") || tap.startsWith("text:")) {
            // "engine:<call as in -Dstart.engine>" between taps; "text:<view>=<text>" types into a field and presses search
            System.out.println("Tap: " + tap);
            if (tap.startsWith("engine:")) {
                engineEntry(tap.substring(7));
            } else {
                // The key before '=' names the field through find, which must answer a TextView;
                // the search action is then sent as the keyboard would send it.
                TextView field = (TextView) find(activity, tap.substring(5, tap.indexOf('=')));
                field.setText(tap.substring(tap.indexOf('=') + 1));
                field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            engineCalls(new java.util.LinkedHashMap<>(), before);
            return true;
        }
        // Otherwise the tap must equal the string of an item in the open popup menu; with no popup
        // or no match, false sends the caller on to look for a view.
        android.widget.AdapterView<?> list = popupList();
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            // an item of the open popup menu (a list in a popup window), by its title
            if (tap.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                System.out.println("Tap: " + tap + " (menu)");
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
                engineCalls(new java.util.LinkedHashMap<>(), before);
                return true;
            }
        }
        return false;
    }

    /**
     * "Text|Row|Row" for a record argument: the record with its text, and per "|" part a plain row (its text or
     * title set, unless empty) in its first list (its own or a nested record's).
     */
    @SuppressWarnings("unchecked")
    private static Object withRows(Class<?> type, String text) {
        // Limit -1 keeps empty parts, so Title|| gives two rows without text. parts[0] holds no
        // '|', so value() builds the record without coming back here. For
        // Alert|OK/POSITIVE|Cancel, the record's text is Alert and two rows go into its first
        // list: OK with its enum field set to POSITIVE, then Cancel. A record with no list keeps
        // its text, and the rows are dropped.
        String[] parts = text.split("\\|", -1);
        Object record = value(type, parts[0]);
        Object[] found = firstList(record);
        if (found != null) {
            java.lang.reflect.Field field = (java.lang.reflect.Field) found[1];
            Class<?> item = (Class<?>) ((java.lang.reflect.ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            try {
                for (int i = 1; i < parts.length; i++) {
                    // value() with an empty text makes a plain row, marked shown, and sets no
                    // text.
                    Object row = value(item, "");
                    parts[i] = withKind(row, parts[i]);
                    if (!parts[i].isEmpty() && withText(row, parts[i]) == null) {
                        withField(row, "title", parts[i]);
                    }
                    ((List<Object>) field.get(found[0])).add(row);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return record;
    }

    /** The first list field of a record or of its nested records: {owner, field}. */
    private static Object[] firstList(Object record) {
        // Depth-first over the declared fields: the first non-null List field wins; otherwise it
        // looks for the first non-static nested record under the app's package prefix, not an
        // enum, that contains a list. Answers {owner, field}, or null for a null record or when no
        // list is found.
        for (java.lang.reflect.Field field : record == null ? new java.lang.reflect.Field[0] : record.getClass().getDeclaredFields()) {
            try {
                field.setAccessible(true);
                Object value = field.get(record);
                if (List.class.isAssignableFrom(field.getType()) && value != null) {
                    return new Object[]{record, field};
                } else if (value != null && field.getType().getName().startsWith("com.garmin.") && !field.getType().isEnum()
                        && !java.lang.reflect.Modifier.isStatic(field.getModifiers()) && firstList(value) != null) {
                    return firstList(value);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    /** The list of the newest popup window while it shows (a popup menu's items). */
    private static android.widget.AdapterView<?> popupList() {
        // Only the newest popup counts, and only while it is showing; the first AdapterView in it
        // that has an adapter holds the items.
        android.widget.PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (window == null || !window.isShowing() || window.getContentView() == null) {
            return null;
        }
        List<View> all = new ArrayList<>();
        collect(window.getContentView(), all);
        for (View view : all) {
            if (view instanceof android.widget.AdapterView && ((android.widget.AdapterView<?>) view).getAdapter() != null) {
                return (android.widget.AdapterView<?>) view;
            }
        }
        return null;
    }

    /** The items of the open popup menu. */
    private static void popupItems() {
        android.widget.AdapterView<?> list = popupList();
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            System.out.println("  [menu] " + list.getAdapter().getItem(i));
        }
    }

    /** Activities under the current one (the one that opened it first) and the request code each was opened for. */
    private static final java.util.Deque<Activity> OPENED = new java.util.ArrayDeque<>();
    // Maps each opened activity to the request code it was started for, or null when not started
    // for a result; the IdentityHashMap keys activities by identity and accepts null values.
    private static final java.util.Map<Activity, Integer> FOR_RESULT = new java.util.IdentityHashMap<>();

    /**
     * Prints a runtime permission request that the app made (the system's dialog); with
     * -Dstart.permissions=deny or =allow it answers it as the user would. True when it answered.
     */
    private static boolean answerPermissions(Activity activity) {
        // ASKED holds each request object once, so a request that was already printed or answered
        // is not handled again. Without -Dstart.permissions the request is printed and left open,
        // and settle moves on to started activities.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || !ASKED.add(request)) {
            return false;
        }
        String answer = System.getProperty("start.permissions", "");
        System.out.println("Asks for: " + java.util.Arrays.toString(request.requestedPermissions) + (answer.isEmpty() ? "" : " -> " + answer));
        if (answer.isEmpty()) {
            return false;
        }
        // allow grants the permissions and leaves all results at 0, which is PERMISSION_GRANTED;
        // any other value denies every permission.
        int[] results = new int[request.requestedPermissions.length];
        if (answer.equals("allow")) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
        }
        // As the system's answer does, this ends the request, so the next one is asked too.
        org.robolectric.util.ReflectionHelpers.setField(Activity.class, activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    private static final java.util.Set<Object> ASKED = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /** The request code the intent was started for (null: not for a result). */
    private static Integer requestCode(Activity activity, Intent started) {
        // Drains the activity's for-result queue until it reaches the entry for this intent, by
        // identity or filterEquals, dropping earlier entries. A negative request code, as plain
        // startActivity records, answers null.
        org.robolectric.shadows.ShadowActivity.IntentForResult next;
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (next.intent == started || next.intent.filterEquals(started)) {
                return next.requestCode >= 0 ? next.requestCode : null;
            }
        }
        return null;
    }

    // onActivityResult is protected, so it is called through reflection with the code, the result
    // and the data of the closed activity.
    private static void deliver(Activity activity, int code, int result, Intent data) {
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, activity, "onActivityResult",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, code),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, result),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, data));
    }

    /**
     * The activity finished: back to the one under it (the result handed to it when it was
     * started for one), as the system does; the same activity when none is left.
     */
    private static Activity back(Activity activity) {
        // A finishing activity goes back to the topmost activity on OPENED that is not finishing
        // itself, dropping finished ones from the top. With nothing left, the same activity is
        // answered, which settle takes as the end.
        if (!activity.isFinishing()) {
            return activity;
        }
        while (!OPENED.isEmpty() && OPENED.peek().isFinishing()) {
            OPENED.pop();
        }
        if (OPENED.isEmpty()) {
            return activity;
        }
        Activity previous = OPENED.pop();
        System.out.println("Closes: " + activity.getClass().getName() + " (result " + shadowOf(activity).getResultCode() + ")");
        // The closed activity's result code and intent go to the previous activity only when it
        // was opened for a result.
        Integer code = FOR_RESULT.remove(activity);
        if (code != null) {
            deliver(previous, code, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        }
        // Resumed again, as Activity.performResume does: a scene transition's exit (the opening of the
        // next with makeSceneTransitionAnimation) left its decor's layout suppressed and is reset.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(org.robolectric.util.ReflectionHelpers.getField(previous, "mActivityTransitionState"), "onResume",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Activity.class, previous));
        return previous;
    }

    /**
     * -Dstart.contacts=<id>=<name>[=<number>];...: the phone's contacts, as the contact picker and the
     * app's own reads find them (a picked contact's Uri: content://com.android.contacts/contacts/<id>).
     */
    private static void pickedContacts() {
        // Entries are id=name or id=name=number, split at ';' and then '='. The name splits at its
        // first space into a given name and a family name, so First Middle Last gives First and
        // Middle Last; a single word gets an empty family name, because a space is appended before
        // splitting.
        String given = System.getProperty("start.contacts", "");
        if (given.isEmpty()) {
            return;
        }
        // The provider is registered under the contacts authority, so the app's queries of
        // contacts Uris reach it.
        stubs.notify.PhoneContactsProvider contacts = Robolectric.setupContentProvider(stubs.notify.PhoneContactsProvider.class, android.provider.ContactsContract.AUTHORITY);
        for (String contact : given.split(";")) {
            String[] field = contact.split("=");
            boolean number = field.length > 2;
            String[] name = (field[1] + " ").split(" ", 2);
            contacts.addName(Long.parseLong(field[0]), null, name[0], null, name[1].trim(), null, null, null, null);
            if (number) {
                contacts.addPhone(Long.parseLong(field[0]), field[2], android.provider.ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, null);
            }
            android.net.Uri uri = android.net.Uri.withAppendedPath(android.provider.ContactsContract.Contacts.CONTENT_URI, field[0]);
            System.out.println("Contact: " + uri + " " + field[1] + (number ? " " + field[2] : " (no number)"));
        }
    }

    /**
     * -Dstart.scan=<text>: the camera sees a QR code holding the text, held in the viewfinder that the
     * scanner draws (stubs.screens.RunningApp.scan: a frame to the analyzer that the shown scanner set
     * on its camera controller; ML Kit's decoder is the stand-in stubs.camera.QrDecoderShadow), and the
     * app's analyzer, recogniser and screen decide what comes of it.
     */
    private static Activity scan(Activity activity, int step) throws Exception {
        // Runs only when -Dstart.scan is set; when no camera analyzer is on screen, the step ends
        // without changes.
        String text = System.getProperty("start.scan", "");
        if (text.isEmpty()) {
            return activity;
        }
        System.out.println("Scan: " + text);
        java.util.Map<String, Integer> before = engineCalls(new java.util.LinkedHashMap<>(), null);
        androidx.camera.core.ImageAnalysis.Analyzer analyzer = stubs.screens.RunningApp.scan(activity.getWindow().getDecorView(), text);
        if (analyzer == null) {
            System.out.println("  no camera analyzer on screen");
            return activity;
        }
        System.out.println("  a frame to the app's analyzer " + analyzer.getClass().getName() + ", the code held at " + stubs.camera.QrDecoderShadow.box);
        deviceselection.DeviceQrCodeScannerComponent scanner = null;
        // The scanner view model is taken through the DeviceQrSelectionFragment's
        // ViewModelProvider, so it is the instance the fragment uses; the activity must be a
        // FragmentActivity.
        for (androidx.fragment.app.Fragment fragment : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof deviceselection.DeviceQrSelectionFragment) {
                scanner = new androidx.lifecycle.ViewModelProvider(fragment).get(deviceselection.DeviceQrCodeScannerComponent.class);
            }
        }
        // Polls up to 40 times, each a 50 ms sleep plus 50 ms of looper time (about 2 s of real
        // time in all), until the view model publishes a QR event.
        for (int i = 0; i < 40 && (scanner == null || scanner.getQrCodeEvents().getValue() == null); i++) {
            // The decoder answers on the main thread; the screen holds a match for half a second (real time).
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        System.out.println("  published: " + (scanner == null ? null : scanner.getQrCodeEvents().getValue()));
        activity = settle(activity);
        engineCalls(new java.util.LinkedHashMap<>(), before);
        show(activity, step);
        return activity;
    }

    /**
     * A -Dstart.result answer to the system's Bluetooth enable request also turns Bluetooth on and
     * says so, as the system does.
     */
    private static void bluetoothEnabled(Activity activity, Intent started) {
        // Only the system's Bluetooth enable request is answered this way; other results leave
        // Bluetooth as it is.
        if (android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(started.getAction())) {
            activity.getSystemService(android.bluetooth.BluetoothManager.class).getAdapter().enable();
            activity.getApplication().sendBroadcast(new Intent(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED)
                    .putExtra(android.bluetooth.BluetoothAdapter.EXTRA_STATE, android.bluetooth.BluetoothAdapter.STATE_ON));
        }
    }

    /** What the last engine entry's call answered (or, when it answered nothing, what it called). */
    private static Object lastAnswer;
    /** The one instance of each service the app started during a run (the system keeps one). */
    private static final java.util.Map<Class<?>, android.app.Service> services = new java.util.HashMap<>();

    /**
     * Engine entry A>m:args>m2:args: A is called as the engine would (see callHandler), then each m on
     * what A answered (or, when it answered nothing, on the object called); an entry >m:args goes on
     * with the object of the entry before. A record argument is written field.path=value&field=value
     * (value null: absent); bytes as hex.
     */
    private static void chain(String call) throws Exception {
        // The first part picks the target: Intf.getSingleton calls the interface's static
        // getSingleton, a handler entry goes through callHandler, and an empty first part (an
        // entry starting with '>') keeps lastAnswer from the entry before. A new target clears
        // handed.
        String[] parts = call.split(">");
        if (parts[0].endsWith(".getSingleton")) {
            // The engine's own object (AudioControllerIntf.getSingleton).
            lastAnswer = intf(parts[0].substring(0, parts[0].indexOf('.'))).getMethod("getSingleton").invoke(null);
            handed.clear();
        } else if (!parts[0].isEmpty()) {
            callHandler(parts[0].split("(?<!\\\\):", -1));
            handed.clear();
        }
        // Each later part is name:args on the current target. For A.setX:1>open:2>write:0a0b,
        // open(2) is called on what the handler answered, then write with bytes 0x0a 0x0b on what
        // open answered, if that is a StandIn. A part getter=value on a StandIn sets what that
        // no-argument getter answers from now on, instead of calling anything.
        for (int i = 1; i < parts.length; i++) {
            String[] args = parts[i].split("(?<!\\\\):", -1);
            Object target = lastAnswer;
            if (args[0].contains("=") && target instanceof stubs.engine.StandIn) {
                // getter=value: what the engine's object answers from now on (its state).
                String name = args[0].substring(0, args[0].indexOf('='));
                System.out.println("  engine answers: " + stubs.engine.Engine.of(target).type().getSimpleName() + "." + args[0]);
                stubs.engine.Engine.of(target).answer(name, value(target.getClass().getMethod(name).getReturnType(), args[0].substring(name.length() + 1)));
                continue;
            }
            java.lang.reflect.Method found = null;
            // When several methods have that name and argument count, the last one listed is
            // taken.
            for (java.lang.reflect.Method method : target.getClass().getMethods()) {
                if (method.getName().equals(args[0]) && method.getParameterCount() == args.length - 1) {
                    found = method;
                }
            }
            if (found == null) {
                throw new IllegalStateException("No method " + parts[i] + " in " + target.getClass().getName());
            }
            Object[] values = new Object[args.length - 1];
            for (int a = 0; a < values.length; a++) {
                values[a] = chainArg(found.getParameterTypes()[a], args[a + 1].replace("\\:", ":"));
                // StandIn arguments go into handed, so the calls the app later makes on them are
                // printed below.
                if (values[a] instanceof stubs.engine.StandIn) {
                    handed.add(values[a]);
                }
            }
            System.out.println("  calls: " + target.getClass().getSimpleName() + "." + parts[i]);
            Object result = found.invoke(target, values);
            // 100 ms of main-looper time after each call lets posted work run before the next
            // part.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (result != null) {
                System.out.println("  answers: " + (result instanceof byte[] ? hex((byte[]) result) : result));
                // The engine's object it answers (a channel) takes the next calls.
                lastAnswer = result instanceof stubs.engine.StandIn ? result : lastAnswer;
            }
        }
        // What the Java side did with what it was handed (a player plays on its own threads).
        for (int i = 0; i < 50; i++) {
            // Fifty rounds of 20 ms of looper time plus a 20 ms real sleep, about 2 s of real
            // time, for the Java side to act on what it was handed.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // printed keeps, for each handed object, how many of its calls were already shown, so a
        // later chain prints only new ones.
        for (Object standIn : handed) {
            List<stubs.engine.EngineObject.Call> made = stubs.engine.Engine.of(standIn).calls();
            for (int i = printed.getOrDefault(standIn, 0); i < made.size(); i++) {
                System.out.println("  engine's " + stubs.engine.Engine.of(standIn).type().getSimpleName() + ": " + made.get(i));
            }
            printed.put(standIn, made.size());
        }
        android.app.NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        for (android.app.Notification posted : shadowOf(notifications).getAllNotifications()) {
            System.out.println("  notification: " + posted.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " / "
                    + posted.extras.getCharSequence(android.app.Notification.EXTRA_TEXT) + ", " + (posted.actions == null ? 0 : posted.actions.length) + " actions");
        }
    }

    /** The engine stand-ins a chain handed the Java side (observers). */
    private static final List<Object> handed = new ArrayList<>();
    // Identity-keyed, so two equal handed objects keep separate counts.
    private static final java.util.Map<Object, Integer> printed = new java.util.IdentityHashMap<>();

    /**
     * -Dstart.wifi=refused|absent: how the phone answers the app's request to join a named Wi-Fi
     * network (a request with a network specifier): the access point refuses the password (the
     * supplicant reports an authentication error), or no such network is found (the request is
     * unavailable).
     */
    @SuppressWarnings("unchecked")
    private static void wifi(Context context) throws Exception {
        // When the property is unset, nothing happens; a value other than refused or absent prints
        // the request but answers nothing.
        String answer = System.getProperty("start.wifi", "");
        if (answer.isEmpty()) {
            return;
        }
        // The step's request is made on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's registered network callbacks are read from a private static map of
        // ShadowConnectivityManager; the loop runs over a copy, so changes the callbacks make to
        // the map cannot disturb it.
        java.lang.reflect.Field field = org.robolectric.shadows.ShadowConnectivityManager.class.getDeclaredField("networkCallbacks");
        field.setAccessible(true);
        for (java.util.Map.Entry<android.net.ConnectivityManager.NetworkCallback, Object> entry
                : new java.util.HashMap<>((java.util.Map<android.net.ConnectivityManager.NetworkCallback, Object>) field.get(null)).entrySet()) {
            java.lang.reflect.Field request = entry.getValue().getClass().getDeclaredField("request");
            request.setAccessible(true);
            // Each entry's value holds its NetworkRequest in a field named request; only requests
            // with a network specifier, meaning the app asked to join a named network, are
            // answered.
            android.net.NetworkSpecifier wanted = ((android.net.NetworkRequest) request.get(entry.getValue())).getNetworkSpecifier();
            if (wanted == null) {
                continue;
            }
            System.out.println("Wi-Fi " + answer + ": " + wanted);
            if (answer.equals("refused")) {
                context.sendBroadcast(new Intent(android.net.wifi.WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                        .putExtra(android.net.wifi.WifiManager.EXTRA_SUPPLICANT_ERROR, android.net.wifi.WifiManager.ERROR_AUTHENTICATING));
            } else if (answer.equals("absent")) {
                entry.getKey().onUnavailable();
            }
        }
    }

    /**
     * -Dstart.music=title/artist/album[/paused]: another app plays a track (its media session is the
     * phone's active one, as Android lists it to a notification listener).
     */
    private static void music(Context context) {
        // The format is title/artist/album, and any fourth part means paused; fewer than three
        // parts throws. The session reports a duration of 180000 ms (3 min), a position of 1000 ms
        // and speed 1, and its controller is added to the session manager so that active-session
        // lists include it.
        String spec = System.getProperty("start.music", "");
        if (spec.isEmpty()) {
            return;
        }
        String[] p = spec.split("/");
        android.media.session.MediaController player = new android.media.session.MediaSession(context, "music").getController();
        shadowOf(player).setMetadata(new android.media.MediaMetadata.Builder().putString(android.media.MediaMetadata.METADATA_KEY_TITLE, p[0])
                .putString(android.media.MediaMetadata.METADATA_KEY_ARTIST, p[1]).putString(android.media.MediaMetadata.METADATA_KEY_ALBUM, p[2])
                .putLong(android.media.MediaMetadata.METADATA_KEY_DURATION, 180000).build());
        shadowOf(player).setPlaybackState(new android.media.session.PlaybackState.Builder().setState(p.length > 3
                ? android.media.session.PlaybackState.STATE_PAUSED : android.media.session.PlaybackState.STATE_PLAYING, 1000, 1f).build());
        shadowOf(context.getSystemService(android.media.session.MediaSessionManager.class)).addController(player);
        System.out.println("Music: another app plays " + p[0] + " / " + p[1] + " / " + p[2] + (p.length > 3 ? " (paused)" : ""));
    }

    // Parses one chain or handler argument. A byte[] is given in hex, two digits per byte, so 0a0b
    // gives {0x0a, 0x0b} and an odd last digit is ignored. For a record type under the app's
    // package prefix, text containing '=' builds a record and then edits it; anything else goes to
    // value().
    private static Object chainArg(Class<?> type, String text) throws Exception {
        if (type == float.class || type == Float.class) {
            return Float.parseFloat(text);
        } else if (type == byte[].class) {
            byte[] bytes = new byte[text.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
            }
            return bytes;
        } else if (text.contains("=") && !type.isEnum() && type.getName().startsWith("com.garmin.")) {
            // "Text|Row&field=value": the record that the text makes (see value), then its fields.
            String[] edits = text.split("&");
            // When the first '&' part has no '=', it is the record's text for value() (rows with
            // '|' included) and the edits start at the second part; otherwise a plain record is
            // edited from the first part on. Title&rows.0.enabled=false sets the title, then
            // enabled on the first row.
            int first = edits[0].contains("=") ? 0 : 1;
            Object record = first == 0 ? stubs.screens.RunningApp.plain(type) : value(type, edits[0]);
            for (String edit : java.util.Arrays.copyOfRange(edits, first, edits.length)) {
                String[] path = edit.substring(0, edit.indexOf('=')).split("\\.");
                String value = edit.substring(edit.indexOf('=') + 1);
                Object target = record;
                for (int i = 0; i < path.length - 1; i++) {
                    target = target instanceof List ? ((List<?>) target).get(Integer.parseInt(path[i])) : field(target, path[i]).get(target);
                }
                java.lang.reflect.Field field = field(target, path[path.length - 1]);
                // "null" clears the field directly; other values go through setField, so shown and
                // +N work here too.
                if (value.equals("null")) {
                    field.set(target, null);
                } else {
                    setField(target, field, value);
                }
            }
            return record;
        }
        return value(type, text);
    }

    // Two lowercase hex digits per byte; the formatter treats a negative byte as unsigned, so -1
    // prints ff.
    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * -Dstart.bluetooth=MAC/name[/hex the device sends[/hex the engine answers]],...: a bonded device
     * (stubs.device.SpeakerRadio) comes into range (ACL_CONNECTED) and connects to the service the
     * app's speaker session listens on; the engine's request stream reads what it sent and writes the
     * answer back. Prints the session's states, the services the app started and the engine calls.
     */
    private static void bluetooth(Context context) throws Exception {
        // Each entry MAC/name[/send[/answer]] runs a full device scenario. The link comes up, the
        // device tries for 2 s to connect to the session's server socket, then the code waits up
        // to 3 s (150 × 20 ms) for eConnectedToSpeak and a further 300 ms.
        for (String spec : System.getProperty("start.bluetooth", "").split(",")) {
            if (spec.trim().isEmpty()) {
                continue;
            }
            String[] p = spec.trim().split("/");
            java.util.Map<String, Integer> before = engineCalls(new java.util.LinkedHashMap<>(), null);
            stubs.device.SpeakerRadio radio = new stubs.device.SpeakerRadio(p[0], p[1]);
            System.out.println("Bluetooth: " + p[1] + " " + p[0] + " bonded, link up (ACL_CONNECTED)");
            app.bluetooth.komodo.SpeakBluetoothManager speak = app.bluetooth.komodo.SpeakBluetoothManager.getInstance();
            speak.addConnectionStateListener(state -> System.out.println("  speaker session: " + state));
            radio.aclConnected(context);
            shadowOf(Looper.getMainLooper()).idle();
            boolean linked = radio.connectTo(speak, "serverSocket", 2000);
            System.out.println("  device connected to the app's service: " + linked);
            for (int i = 0; linked && i < 150 && speak.getState() != app.bluetooth.komodo.SpeakBluetoothManager.ConnectionState.eConnectedToSpeak; i++) {
                Thread.sleep(20);
            }
            Thread.sleep(300);
            Object stream = null;
            // The engine's request client that the session holds (an engine stand-in when an engine entry set it).
            Object session = app.bluetooth.komodo.SpeakSession.getInstance();
            // The session's requestResponseClient is read by field name; when it is a StandIn its
            // calls are printed, and the first argument of its last onConnect call becomes the
            // stream that the engine reads and writes.
            Object client = field(session, "requestResponseClient").get(session);
            if (client instanceof stubs.engine.StandIn) {
                for (stubs.engine.EngineObject.Call call : stubs.engine.Engine.of(client).calls()) {
                    System.out.println("  engine's client: " + call);
                    stream = call.name.equals("onConnect") ? call.args[0] : stream;
                }
            }
            if (linked && p.length > 2) {
                radio.send((byte[]) chainArg(byte[].class, p[2]));
                System.out.println("  device sends: " + p[2]);
            }
            // Reads in 64-byte requests, polling every 20 ms up to 100 times until bytes arrive; a
            // null read counts as empty. The optional answer is then written back, and the device
            // waits up to 2 s to receive it.
            if (stream != null && p.length > 2) {
                byte[] read = new byte[0];
                for (int i = 0; i < 100 && read.length == 0; i++) {
                    byte[] got = ((com.garmin.android.lib.streams.AsyncInputOutputStreamIntf) stream).read(64);
                    read = got == null ? new byte[0] : got;
                    Thread.sleep(read.length == 0 ? 20 : 0);
                }
                System.out.println("  engine reads: " + hex(read));
                if (p.length > 3) {
                    ((com.garmin.android.lib.streams.AsyncInputOutputStreamIntf) stream).write((byte[]) chainArg(byte[].class, p[3]));
                    System.out.println("  engine writes: " + p[3]);
                    System.out.println("  device receives: " + hex(radio.received(2000)));
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("  session state: " + speak.getState());
            engineCalls(new java.util.LinkedHashMap<>(), before);
            // context has the static type Context here, so this calls the overload that keeps one
            // service instance per class.
            startedServices(context);
        }
    }

    /**
     * -Dstart.notification=package/title/text/category;...: other apps (installed with a launcher before
     * the start) each post a notification; with notification access granted Android has connected the
     * app's listener service, which gets them. Prints the engine calls that follow each.
     */
    private static void notification(Context context) throws Exception {
        String spec = System.getProperty("start.notification", "");
        if (spec.isEmpty()) {
            return;
        }
        // Naming the listener in the enabled_notification_listeners secure setting grants
        // notification access; the service is then built and told it is connected, as Android
        // does.
        android.content.ComponentName listener = new android.content.ComponentName(context, "com.garmin.android.gncs.GNCSListenerService");
        android.provider.Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners", listener.flattenToString());
        java.util.Map<String, Integer> before = engineCalls(new java.util.LinkedHashMap<>(), null);
        @SuppressWarnings("unchecked")
        Class<? extends android.service.notification.NotificationListenerService> type =
                (Class<? extends android.service.notification.NotificationListenerService>) Class.forName(listener.getClassName());
        android.service.notification.NotificationListenerService service = Robolectric.buildService(type).create().get();
        service.onListenerConnected();
        System.out.println("Notification access: " + listener.getClassName() + " connected");
        // Until the app has registered with the engine's smart-notification manager (its own threads).
        stubs.engine.EngineObject manager = stubs.engine.Engine.of(stubs.engine.Engine.singleton(intf("SmartNotificationManagerIntf")));
        // Waits up to 250 × 20 ms, about 5 s of looper and real time, for the app to register with
        // the smart-notification manager.
        for (int i = 0; i < 250 && !manager.callNames().contains("registerControlPointListener"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        System.out.println("  registered with the engine's smart-notification manager: " + manager.callNames().contains("registerControlPointListener"));
        String[] specs = spec.split(";");
        for (int n = 0; n < specs.length; n++) {
            String[] p = specs[n].split("/");
            // The app was installed after this one's process started (which read the installed apps): Android
            // tells of it, so the listener reloads its list of installed apps.
            context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.fromParts("package", p[0], null)));
            shadowOf(Looper.getMainLooper()).idle();
            // The number of notifyNotificationSource calls before posting; the wait below ends as
            // soon as it grows, or after about 5 s.
            int sources = java.util.Collections.frequency(manager.callNames(), "notifyNotificationSource");
            // Posted on channel n, with the optional fourth part as its category.
            android.app.Notification posted = new android.app.Notification.Builder(context, "n").setContentTitle(p[1])
                    .setContentText(p[2]).setCategory(p.length > 3 ? p[3] : null).build();
            // Its own id: the listener keys a notification by package and id (a same id is an update).
            android.service.notification.StatusBarNotification sbn = new android.service.notification.StatusBarNotification(p[0], p[0], 7 + n,
                    null, 10001, 0, 0, posted, android.os.Process.myUserHandle(), System.currentTimeMillis());
            // Entry n gets id 7 + n, so two entries post ids 7 and 8 and neither updates the
            // other; the notification is added to the active list before onNotificationPosted is
            // called.
            shadowOf(service).addActiveNotification(sbn);
            System.out.println("Posted by " + p[0] + ": " + p[1] + " / " + p[2] + (p.length > 3 ? " (" + p[3] + ")" : ""));
            service.onNotificationPosted(sbn);
            for (int i = 0; i < 250 && java.util.Collections.frequency(manager.callNames(), "notifyNotificationSource") == sources; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                Thread.sleep(20);
            }
            before = engineCalls(new java.util.LinkedHashMap<>(), before);
        }
    }

    /** The services the app started since: each handed to the one running instance, as the system does. */
    private static void startedServices(Context context) throws Exception {
        // Unlike the Application overload, this one runs every started service: the first start of
        // a class builds and creates one instance, kept in services, and every start then calls
        // onStartCommand on that instance with start id 1.
        Intent started;
        while ((started = shadowOf((android.app.Application) context).getNextStartedService()) != null) {
            Class<?> type = Class.forName(started.getComponent().getClassName());
            System.out.println("  starts service: " + type.getSimpleName() + " " + started.getExtras());
            if (!services.containsKey(type)) {
                @SuppressWarnings("unchecked")
                Class<? extends android.app.Service> serviceType = (Class<? extends android.app.Service>) type;
                services.put(type, Robolectric.buildService(serviceType).create().get());
            }
            android.app.Service running = services.get(type);
            running.onStartCommand(started, 0, 1);
            android.app.Notification shown = shadowOf(running).getLastForegroundNotification();
            // The foreground notification is replaced by the last posted notification on the same
            // channel, so the printed number is the one currently posted.
            for (android.app.Notification posted : shadowOf(context.getSystemService(android.app.NotificationManager.class)).getAllNotifications()) {
                shown = shown != null && posted.getChannelId().equals(shown.getChannelId()) ? posted : shown;
            }
            System.out.println("    foreground: " + (shown != null) + (shown != null ? " (number " + shown.number + ")" : "")
                    + ", stopped: " + shadowOf(running).isStoppedBySelf());
        }
    }

}

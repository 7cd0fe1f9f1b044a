/*
 * Copies the app's bundled assets into the directory given by FileSystem.getAppNeutralResourcePath
 * and checks that the copies exist, recording the outcome in InstallPreferences. startInstall runs
 * InstallTask in the background; its completion calls checkInstallState. That method notifies the
 * listener at once if a verified install is recorded, or otherwise runs VerifyTask and notifies
 * afterwards. installResources instead copies a few key files on the calling thread. The context
 * and listener are held weakly, and a cleared context leads to onFailed.
 */
package app.startup;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import com.garmin.android.apps.gecko.main.GeckoApplication;
import com.garmin.android.lib.base.CompatUtils;
import com.garmin.android.lib.base.FileSystem;
import com.garmin.android.lib.base.system.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public class AssetInstaller {

    public interface InstallListener {
        void onInstalled();

        void onFailed();
    }

    private static final String TAG = "i";

    private static boolean logging = true;

    /**
     * Copies the whole asset tree; it must be executed with a Context array, since doInBackground
     * casts its arguments to Context[].
     */
    private static class InstallTask extends BaseTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            return installInBackground((Context[]) objects);
        }

        protected Void installInBackground(Context... params) {
            return doInstallInBackground("InstallResources", params[0]);
        }
    }

    /**
     * Sets install_verified only when every expected file is found on disk; a failed check leaves
     * the flag unchanged.
     */
    protected static class VerifyTask extends BaseTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            return verifyInBackground((Context[]) objects);
        }

        protected Void verifyInBackground(Context... params) {
            Context context = params[0];
            if (verifyAssetsInBackground("VerifyResources", context)) {
                AppLogger.debug("VerifyResources", "Verified all copied asset files exist");
                InstallPreferences.setInstallVerified(context, true);
            } else {
                AppLogger.error("VerifyResources", "Failed to verify all copied asset files exist");
            }
            return null;
        }
    }

    /**
     * Raw AsyncTask base that runs an optional completion on the main thread once doInBackground
     * returns.
     */
    private static abstract class BaseTask extends AsyncTask {
        private Runnable completion;

        public void setCompletion(Runnable task) {
            completion = task;
        }

        @Override
        protected void onPostExecute(Object o) {
            if (completion != null) {
                completion.run();
            }
        }

        /**
         * On cancellation AsyncTask calls this instead of onPostExecute, so the completion never
         * runs and no listener is notified.
         */
        @Override
        protected void onCancelled(Object o) {
        }
    }

    /**
     * Weak references keep a pending task from holding the context or listener alive; the referent
     * is null-checked on each use.
     */
    WeakReference contextRef;
    WeakReference listenerRef;

    public AssetInstaller(Context context) {
        contextRef = new WeakReference(context);
    }

    /**
     * Copies only the root assets whose names contain cacert.pem, Silence.mp3 or app_key.txt, and
     * does nothing once the context is gone.
     */
    public void installResources() {

        Context context = (Context)contextRef.get();

        if (context != null) {

            // Copy the key resource files right away
            installKeyResources(context.getApplicationContext().getAssets(), TAG, context);
        }
    }


    /**
     * Must be called before startInstall or startVerification, because the notify methods read
     * listenerRef itself without a null check.
     */
    public void setListener(InstallListener aListener) {
        listenerRef = new WeakReference(aListener);
    }

    public void startInstall() {
        startInstallTask();
    }

    /**
     * Skips copying entirely and goes straight to the recorded-flag check or the on-disk
     * verification.
     */
    public void startVerification() {
        checkInstallState();
    }

    /**
     * Returns true only after the asset is fully copied and both streams are closed; any exception
     * is printed and yields false. createNewFile only ensures the file exists before the stream
     * overwrites it.
     */
    private static boolean copyAssetFile(AssetManager assetManager, String fromAssetPath, String targetPath) {

        if (logging) {
            AppLogger.debug(TAG, "Copying asset file " + fromAssetPath + " to: " + targetPath);
        }

        try {
            InputStream in = assetManager.open(fromAssetPath);
            new File(targetPath).createNewFile();
            OutputStream out = new FileOutputStream(targetPath);
            copyStream(in, out);
            in.close();
            out.flush();
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Recursively mirrors an asset directory under targetPash, treating names that contain a dot
     * as files and all others as subfolders. Because &= evaluates its right side every time, one
     * failed entry does not stop the walk, but the result becomes false.
     */
    private static boolean copyAssetFolder(AssetManager assetManager, String fromAssetPath, String targetPash) {

        try {
            if (logging) {
                AppLogger.debug(TAG, "Copying asset folder " + fromAssetPath + " to: " + targetPash);
            }

            boolean res = true;
            String files[] = null;
            // Strips one trailing slash so the joined paths below get no double slash.
            if (targetPash.endsWith("/")) {
                targetPash = targetPash.substring(0, targetPash.length() -1);
            }

            files = assetManager.list(fromAssetPath);
            new File(targetPash).mkdirs();
            // At the asset root children need no prefix, so the root entry fonts stays fonts, and
            // inside it a.ttf becomes fonts/a.ttf.
            String fromAssetPrefix = fromAssetPath.equals("") ? "" : fromAssetPath + "/";
            for (String file : files){
                if (file.contains("."))
                    res &= copyAssetFile(assetManager, fromAssetPrefix + file,
                            targetPash + "/" + file);
                else
                    res &= copyAssetFolder(assetManager, fromAssetPrefix + file,
                            targetPash + "/" + file);
            }
            return res;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {

        // Each read returns up to 1024 bytes, so a 2500-byte asset needs at least three reads; -1
        // marks end of stream.
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
        }
    }

    private static Void doInstallInBackground(String aTaskTitle, Context context) {
        return installAssets(aTaskTitle, context);
    }

    /**
     * Listing or copy errors are printed and swallowed, so callers get no sign that a key file is
     * missing.
     */
    private static Void installKeyResources(AssetManager assetManager, String aTaskTitle, Context context) {
        if (logging) {
            AppLogger.debug(TAG, "installKeyResources");
        }


        try {

            String targetPath = FileSystem.getAppNeutralResourcePath();
            String files[] = assetManager.list("");
            new File(targetPath).mkdirs();
            for (String file : files){
                // Matching is by substring on root-level names only, so a longer name containing
                // one of these is copied too.
                if (file.contains("cacert.pem") || file.contains("Silence.mp3") || file.contains("app_key.txt")) {
                    copyAssetFile(assetManager, "" + file, targetPath + "/" + file);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static Void installAssets(String aTaskTitle, Context context) {

        // Clears the flag first, so after any copy attempt checkInstallState runs the file check
        // instead of trusting an earlier result.
        InstallPreferences.setInstallVerified(context, false);
        AssetManager assetManager = context.getApplicationContext().getAssets();

        // If the package lookup fails this stays Long.MIN_VALUE, whose int cast below is 0, so 0
        // would be stored as the version.
        long versionNumber = Long.MIN_VALUE;
        try {
            PackageInfo pinfo = CompatUtils.getPackageInfoCompat(context.getPackageManager(), context.getPackageName());
            versionNumber = pinfo.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
        }

        boolean res = copyAssetFolder(assetManager, "", FileSystem.getAppNeutralResourcePath());

        if (res) {
            AppLogger.debug(TAG, "All asset files successfully copied");
            InstallPreferences.setCurrentVersion(context, (int) versionNumber);
        } else {
            AppLogger.error(TAG, "Failed to copy all asset file");
        }

        return null;
    }

    /**
     * Both notify methods silently drop the call when the listener has been collected.
     */
    private void notifyInstallComplete() {
        InstallListener listener = (InstallListener)listenerRef.get();
        if (listener != null) {
            listener.onInstalled();
        }
    }

    private void notifyFailure() {
        InstallListener listener = (InstallListener)listenerRef.get();
        if (listener != null) {
            listener.onFailed();
        }
    }

    /**
     * Chains verification through the completion, so onInstalled arrives only after both the copy
     * and the check; with no context left, onFailed is sent instead.
     */
    private void startInstallTask() {

        Context context = (Context)contextRef.get();

        if (context != null) {
            // Start the long running task
                AssetInstaller.InstallTask task = new AssetInstaller.InstallTask();
                task.setCompletion(new Runnable() {
                    @Override
                    public void run() {
                        AssetInstaller.verifyInstall(AssetInstaller.this);
                    }
                });

                // Passing an explicit Context[] makes it the varargs array itself, so the task's
                // cast of its parameters succeeds.
                task.execute(new Context[]{context});
        }
        else {
            // can't do anything
            notifyFailure();
        }
    }

    static void verifyInstall(AssetInstaller installer) {

        installer.checkInstallState();
    }



    /**
     * Flags on the application that the install check began, which requires the application
     * context to be a GeckoApplication.
     */
    private void checkInstallState() {

        Context context = (Context)contextRef.get();
        if (context != null) {

            ((GeckoApplication) context.getApplicationContext()).setInstallCheckStarted(true);

            if (InstallPreferences.isInstallVerified(context)) {
                notifyInstallComplete();
            } else {

                // Otherwise do a verify of the installation

                VerifyTask verifyTask = new VerifyTask();
                // onInstalled follows the verify task whether or not every file was found; the
                // outcome shows only in the install_verified flag.
                verifyTask.setCompletion(new Runnable() {
                    @Override
                    public void run() {
                        AssetInstaller.notifyInstalled(AssetInstaller.this);
                    }
                });

                verifyTask.execute(new Context[]{context});
            }
        } else {
            notifyFailure();
        }
    }

    static void notifyInstalled(AssetInstaller installer) {
        installer.notifyInstallComplete();
    }

    /**
     * Checks only that the path exists, not its size or contents; an exception yields false.
     */
    private static boolean verifyAssetFile(String targetPath) {

        if (logging) {
            AppLogger.debug(TAG, "verifyAsset " + targetPath);
        }

        try {
            File file = new File(targetPath);
            return file.exists();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Walks the asset tree the same way as copyAssetFolder but stops at the first missing entry.
     * Because it creates the target directory, a missing directory is recreated, and only files
     * expected inside it can fail the check.
     */
    private static boolean verifyAssetFolder(AssetManager assetManager, String fromAssetPath, String targetPath) {
        try {
            boolean res = true;
            String files[] = null;
            if (targetPath.endsWith("/")) {
                targetPath = targetPath.substring(0, targetPath.length() -1);
            }
            if (logging) {
                AppLogger.debug(TAG, "Verifying asset folder " + fromAssetPath + " to: " + targetPath);
            }

            files = assetManager.list(fromAssetPath);

            new File(targetPath).mkdirs();
            String fromAssetPrefix = fromAssetPath.equals("") ? "" : fromAssetPath + "/";
            for (String file : files){
                if (file.contains("."))
                    res &= verifyAssetFile(targetPath + "/" + file);
                else
                    res &= verifyAssetFolder(assetManager, fromAssetPrefix + file,
                            targetPath + "/" + file);

                if (!res) {
                    break;
                }
            }
            return res;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean verifyAllAssets(String aTaskTitle, Context context) {

        AssetManager assetManager = context.getApplicationContext().getAssets();

        return verifyAssetFolder(assetManager, "", FileSystem.getAppNeutralResourcePath());
    }

    private static boolean verifyAssetsInBackground(String aTaskTitle, Context context) {

        return verifyAllAssets(aTaskTitle, context);
    }
}

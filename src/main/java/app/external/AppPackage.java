/*
 * Maps each other app onto the Android package name it is installed under. The enum is visible
 * only inside this package.
 */
package app.external;

/**
 * Other apps that this app hands the user to, by their package name.
 */
enum AppPackage {
    GCM("com.garmin.android.apps.connectmobile"),
    Dezl("com.garmin.android.driveapp.dezl");

    private final String packageName;

    AppPackage(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}

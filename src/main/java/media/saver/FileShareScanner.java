/*
 * Scans one file into the media store and then offers it in a view chooser. Construction connects
 * to the scanner service. The connected callback starts the scan, and the completion callback
 * builds the chooser from the returned content URI, starts it when some activity resolves the view
 * intent, and disconnects.
 */
package media.saver;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public final class FileShareScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    private final Context context;
    private final File file;
    private final String chooserTitle;
    private final MediaScannerConnection scanner;

    public FileShareScanner(Context mContext, File mFile, String mChooserTitle) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(mFile, "mFile");
        Intrinsics.checkNotNullParameter(mChooserTitle, "mChooserTitle");
        this.context = mContext;
        this.file = mFile;
        this.chooserTitle = mChooserTitle;
        // connect runs in the constructor, so work begins as soon as the object is created and
        // needs no further call.
        this.scanner = new MediaScannerConnection(mContext, this);
        this.scanner.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        this.scanner.scanFile(this.file.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String aPath, Uri aUri) {
        Intrinsics.checkNotNullParameter(aPath, "aPath");
        Intrinsics.checkNotNullParameter(aUri, "aUri");
        Intent theIntent = new android.content.Intent("android.intent.action.VIEW");
        theIntent.setData(aUri);
        android.content.Intent chooser = Intent.createChooser(theIntent, this.chooserTitle);

        // The check uses the inner intent, so the chooser shows only when a viewer exists;
        // disconnect runs either way.
        if (theIntent.resolveActivity(this.context.getPackageManager()) != null) {
            this.context.startActivity(chooser);
        }
        this.scanner.disconnect();
    }
}

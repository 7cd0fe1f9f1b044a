/*
 * Follows a photo from the footage library into PhotoEditActivity and through a save to the phone.
 * RunningApp starts the main screen, and handlers kept by the engine lead from there to the
 * library and then to the editor. Each step sets a view state built from the plain one, tells the
 * editor's observer it changed, and settles, after which the test checks the fragments by tag.
 * Last, a small JPEG-like file is handed to savePhotos. Polling waits until the engine's
 * save-success command has run, and MediaStore must then hold exactly one image.
 */
package com.garmin.android.apps.gecko.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentManager;

import com.garmin.android.apps.app.vm.DashboardViewModelIntf;
import com.garmin.android.apps.app.vm.MediaLibraryViewModelIntf;
import com.garmin.android.apps.app.vm.MediaLibraryViewModelObserverIntf;
import com.garmin.android.apps.app.vm.PhotoEditShareViewModelIntf;
import com.garmin.android.apps.app.vm.PhotoEditShareViewModelObserverIntf;
import com.garmin.android.apps.app.vm.PhotoEditViewModelIntf;
import com.garmin.android.apps.app.vm.PhotoEditViewModelObserverIntf;
import com.garmin.android.apps.app.vm.PhotoEditViewState;
import com.garmin.android.apps.gecko.main.MainActivity;
import com.garmin.android.apps.gecko.medialibrary.ReviewFootageActivity;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.screens.RunningApp;

/**
 * A photo from the footage library: the editor shows it, then its export and the save panel; the
 * engine's save puts the photo in the phone's pictures and the engine hears that it succeeded.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditActivityTest {

    @After
    public void forget() {
        // Runs after every test, even one that fails, so no running app state is left for the next
        // one.
        RunningApp.forget();
    }

    @Test
    public void aPhotoIsShownExportedAndSavedToThePhone() throws Exception {
        MainActivity main = RunningApp.startMain();
        ((VMEventHandlerIntf) Engine.of(DashboardViewModelIntf.getSingleton()).kept("setTransitionToViewHandler")).execute();
        ReviewFootageActivity library = RunningApp.next(main, ReviewFootageActivity.class);
        EngineObject edit = Engine.of(PhotoEditViewModelIntf.getSingleton());
        // Without landscape sharing the editor first asks for system access; this phone has it.
        edit.answer("supportsLandscapeShare", true);
        // The library's observer moves to the photo editor.
        Engine.of(MediaLibraryViewModelIntf.getSingleton()).kept(MediaLibraryViewModelObserverIntf.class).transitionToPhotoEdit();
        PhotoEditActivity editor = RunningApp.next(library, PhotoEditActivity.class);
        FragmentManager fragments = editor.getSupportFragmentManager();

        // The plain state is the base each step starts from, with only the named fields added.
        PhotoEditViewState plain = (PhotoEditViewState) edit.viewState();
        edit.setViewState(RunningApp.with(plain, "photoViewerVisible", true));
        // The new state is set before the observer is told, so the editor reads it when it reacts.
        edit.kept(PhotoEditViewModelObserverIntf.class).editViewStateChanged();
        RunningApp.settle();
        assertTrue(fragments.findFragmentByTag("photo_edit_photo_viewer_frag") instanceof PhotoViewerFragment);

        edit.setViewState(RunningApp.with(plain, "exportProgressVisible", true, "exportShareVisible", true));
        edit.kept(PhotoEditViewModelObserverIntf.class).editViewStateChanged();
        RunningApp.settle();
        assertNotNull(fragments.findFragmentByTag("photo_edit_export_progress_frag"));
        assertTrue(fragments.findFragmentByTag("photo_edit_export_share_frag") instanceof MediaSaveFragment);

        // The engine saves the exported photo: it lands in the phone's pictures.
        File photo = new File(editor.getFilesDir(), "export/photo-1.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        EngineObject share = Engine.of(PhotoEditShareViewModelIntf.getSingleton());
        share.kept(PhotoEditShareViewModelObserverIntf.class).savePhotos(new ArrayList<>(Arrays.asList(photo.getPath())));
        // Polls at most 50 times with 20 ms sleeps, about 1 s, idling the main looper each time,
        // until the success command has run.
        for (int i = 0; i < 50 && !share.callNames().contains("getOnSaveSuccessCommand.execute"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(share.callNames().contains("getOnSaveSuccessCommand.execute"));
        // Exactly one image row must be in MediaStore's external images after the save.
        assertEquals(1, editor.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null).getCount());
    }
}

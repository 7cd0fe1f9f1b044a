/*
 * Renders text through the platform TextToSpeech engine, either spoken aloud or synthesized to a
 * WAV file, and tells registered observers when an utterance finishes. The engine starts
 * asynchronously. Only after a successful init does it get US English and the progress listener,
 * so observers get no callbacks until then. Each kind of request uses a fixed utterance id, and
 * onDone uses that id to decide whether observers hear about a file or only that speech finished.
 * Observers sit in a copy-on-write set, so they can be added or removed while a callback is
 * iterating.
 */
package app.external;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.garmin.android.apps.app.service.PlatformTTSObserverIntf;
import com.garmin.android.apps.app.service.PlatformTTSRendererIntf;
import com.garmin.android.lib.base.system.AppLogger;

import java.io.File;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public final class TextToSpeechRenderer extends PlatformTTSRendererIntf {

    public  static final Companion Companion  = new Companion(null);
    public  static final int STABILITY = 8;
    /**
     * Assigned in the static block at the end of the class.
     */
    private static final String TAG;
    private final TextToSpeech tts;
    private final CopyOnWriteArraySet observers = new CopyOnWriteArraySet();
    /**
     * Keeps only the most recent createAudioFile target, which onDone reads for any file
     * utterance.
     */
    private File outputFile;

    public TextToSpeechRenderer(Context aContext) {
        tts = new TextToSpeech(aContext, new TextToSpeech.OnInitListener() {
            @Override
            public final void onInit(int status) {
                onInitStatus(TextToSpeechRenderer.this, status);
            }
        });
    }

    public static final CopyOnWriteArraySet getObservers(TextToSpeechRenderer renderer) {
        return renderer.observers;
    }

    public static final  File getOutputFile( TextToSpeechRenderer renderer) {
        return renderer.outputFile;
    }

    public static final String getTAG()
    {
        return TAG;
    }

    /**
     * A failed init is only logged, and the engine is left without a language or listener.
     */
    private static final void onInitStatus( TextToSpeechRenderer renderer, int status) {
        if(status == TextToSpeech.SUCCESS) {
            renderer.configureTts();
        } else {
            AppLogger.error(TAG, "TextToSpeech initialization failed");
        }
    }

    private final void configureTts() {
        tts.setLanguage(Locale.US);
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {

            @Override
            public void onAudioAvailable(String utteranceId, byte[] audio) {
                super.onAudioAvailable(utteranceId, audio);
            }


            @Override
            public void onDone(String utteranceId) {

                Iterable observerSet = TextToSpeechRenderer.getObservers(TextToSpeechRenderer.this);
                TextToSpeechRenderer renderer = TextToSpeechRenderer.this;
                // Each observer gets exactly one call per finished utterance: either the file path
                // or ttsFinished.
                for (PlatformTTSObserverIntf observer : (Iterable<PlatformTTSObserverIntf>) observerSet) {
                    // Only a file synthesis utterance reports the last file,
                    // if it still exists.
                    File file = TextToSpeechRenderer.getOutputFile(renderer);
                    // Spoken speech only reports that it has finished
                    if("SynthesizeToFile utteranceId".equals(utteranceId) && file != null && file.exists()) {
                        observer.audioFileAvailable(file.getAbsolutePath());
                    } else {
                        observer.ttsFinished();
                    }
                }
            }

            @Override
            public void onError(String utteranceId) {
            }

            @Override
            public void onError(String utteranceId, int errorCode) {
                // Logs the engine's error code. Observers are not notified of errors.
                AppLogger.error(TextToSpeechRenderer.getTAG(), (new StringBuilder()).append("Error code: ").append(errorCode).toString());
                super.onError(utteranceId, errorCode);
            }

            @Override
            public void onStart(String utteranceId) {
            }
        });
    }

    @Override
    public void createAudioFile(String aText, String aLocale, String aDestinationFolder) {
        // A random UUID file name stops each request from overwriting an earlier file in the same
        // folder.
        File file = new File(aDestinationFolder, (new StringBuilder()).append(UUID.randomUUID().toString()).append(".wav").toString());
        outputFile = file.getAbsoluteFile();
        // onDone matches this fixed id to report the file.
        tts.synthesizeToFile(aText, Bundle.EMPTY, outputFile, "SynthesizeToFile utteranceId");
    }

    @Override
    public void playSpeech(String aTextInput) {
        // QUEUE_FLUSH drops any queued or playing utterance first. This id differs from the file
        // id, so its completion is reported as ttsFinished.
        tts.speak(aTextInput, TextToSpeech.QUEUE_FLUSH, null, "Speech utteranceId");
    }

    @Override
    public void registerObserver(PlatformTTSObserverIntf aObserver) {
        // Null is ignored, and adding the same observer twice stores it once.
        if(aObserver != null) {
            observers.add(aObserver);
        }
    }

    @Override
    public void unregisterObserver(PlatformTTSObserverIntf aObserver) {
        if(aObserver != null) {
            observers.remove(aObserver);
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        // The tag falls back to the enclosing class name when the companion's own name is reported
        String s = Reflection.getOrCreateKotlinClass(Companion.getClass()).getSimpleName();
        // When reflection reports the name as Companion, or gives null, the enclosing class's
        // simple name, TextToSpeechRenderer, is used instead.
        if("Companion".equals(s) || s == null) {
            s = Companion.getClass().getEnclosingClass().getSimpleName();
        }
        TAG = s;
    }
}

/*
 * Parcelable holder for one step's text: writeToParcel writes the single string and the Parcel
 * constructor reads it back, which CREATOR uses to rebuild steps and arrays of steps.
 */
package tutorial;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One step of a tutorial: the text shown to the user while the step is up.
 */
public class TutorialStep implements Parcelable {
    private final String mText;

    public TutorialStep(String text) {
        mText = text;
    }

    /**
     * Must read fields in the order writeToParcel writes them; a null text round-trips as null.
     */
    protected TutorialStep(Parcel in) {
        mText = in.readString();
    }

    public String getText() {
        return mText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mText);
    }

    public static final Creator<TutorialStep> CREATOR = new Creator<TutorialStep>() {
        @Override
        public TutorialStep createFromParcel(Parcel in) {
            return new TutorialStep(in);
        }

        @Override
        public TutorialStep[] newArray(int size) {
            return new TutorialStep[size];
        }
    };
}

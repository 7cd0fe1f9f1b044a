/*
 * An ArrayList that can be parcelled as one extra; writeToParcel writes the list with
 * writeTypedList, and the Parcel constructor reads it back through TutorialStep.CREATOR, keeping
 * the order.
 */
package tutorial;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The ordered steps of a tutorial, handed to TutorialActivity as a parcelable extra.
 */
public class TutorialSteps extends ArrayList<TutorialStep> implements Parcelable {
    public TutorialSteps() {
    }

    protected TutorialSteps(Parcel in) {
        // readTypedList fills this list, which starts empty, with one step per written entry.
        in.readTypedList(this, TutorialStep.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this);
    }

    public static final Creator<TutorialSteps> CREATOR = new Creator<TutorialSteps>() {
        @Override
        public TutorialSteps createFromParcel(Parcel in) {
            return new TutorialSteps(in);
        }

        @Override
        public TutorialSteps[] newArray(int size) {
            return new TutorialSteps[size];
        }
    };
}

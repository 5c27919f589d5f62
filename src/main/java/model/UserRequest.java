/*
 * Carries a recent between screens as a Parcelable. writeToParcel and CREATOR both use the order
 * id, age, videoId, lastName, which is also the constructor's argument order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of user_table: a recently played video, saved when playback starts.
 */
public final class UserRequest implements Parcelable {
    public final int id;
    public final String videoId;
    public final String lastName;
    public final int age;

    public UserRequest(int id, int age, String videoId, String lastName) {
        this.id = id;
        this.age = age;
        this.videoId = videoId;
        this.lastName = lastName;
    }

    public static final Creator<UserRequest> CREATOR = new Creator<UserRequest>() {
        @Override
        public UserRequest createFromParcel(Parcel in) {
            // These reads match the writes in writeToParcel, so a change on either side must be
            // made on both.
            return new UserRequest(in.readInt(), in.readInt(), in.readString(), in.readString());
        }

        @Override
        public UserRequest[] newArray(int size) {
            return new UserRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeInt(age);
        out.writeString(videoId);
        out.writeString(lastName);
    }
}

/*
 * Carries a favourite between screens as a Parcelable. writeToParcel writes id, age, videoId and
 * lastName in that order, and CREATOR reads them back in the same order. That order matches the
 * constructor's arguments, not the order the fields are declared in.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of fvrt_table: a saved favourite video. lastName holds the list the video was picked
 * from ("1313", "1312" or "a"); the screens read that same value as recentType.
 */
public final class FavouriteItem implements Parcelable {
    public final int id;
    public final String videoId;
    public final String lastName;
    public final int age;
    public final String recentType;

    public FavouriteItem(int id, int age, String videoId, String lastName) {
        this.id = id;
        this.age = age;
        this.videoId = videoId;
        this.lastName = lastName;
        // recentType is never written to the parcel; it is rebuilt from lastName whenever an item
        // is created, including from a parcel.
        this.recentType = lastName;
    }

    public static final Creator<FavouriteItem> CREATOR = new Creator<FavouriteItem>() {
        @Override
        public FavouriteItem createFromParcel(Parcel in) {
            // Each read must mirror writeToParcel exactly; reading out of order would put one
            // field's value into another.
            return new FavouriteItem(in.readInt(), in.readInt(), in.readString(), in.readString());
        }

        @Override
        public FavouriteItem[] newArray(int size) {
            return new FavouriteItem[size];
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

/*
 * Holds one list row that is either a heading or a train entry, told apart by mode, and can travel
 * through a Parcel between Android components. The two static factories fill the fields for each
 * mode. writeToParcel and the Parcel constructor must keep the same field order, or values land in
 * the wrong fields.
 */
package mytrain.com.mytrain.mvvm.model;

import android.content.Context;
import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import mytrain.com.mytrain.R;

public class TrainData extends BaseObservable implements Parcelable {

  public static final int MODE_TITLE = 1;
  public static final int MODE_TRAIN = 2;
  /**
   * Either MODE_TITLE or MODE_TRAIN when built by the factories, but the public constructor
   * accepts any int.
   */
  private int mode;
  private String title;
  private TrainBetween.TrainsBean trainBetween;

  public TrainData(int mode, String title, TrainBetween.TrainsBean trainBetween) {
    this.mode = mode;
    this.title = title;
    this.trainBetween = trainBetween;
  }

  public int getMode() {
    return mode;
  }


  public String getTitle() {
    return title;
  }

  public TrainBetween.TrainsBean getTrainBetween() {
    return trainBetween;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.mode);
    dest.writeString(this.title);
    dest.writeParcelable(this.trainBetween, flags);
  }

  protected TrainData(Parcel in) {
    this.mode = in.readInt();
    this.title = in.readString();
    // Reads back in the order writeToParcel wrote: int, string, then the nested parcelable, which
    // comes back null for rows built without a train.
    this.trainBetween = in.readParcelable(TrainBetween.class.getClassLoader());
  }

  public static final Parcelable.Creator<TrainData> CREATOR =
      new Parcelable.Creator<TrainData>() {

        @Override
        public TrainData createFromParcel(Parcel source) {
          return new TrainData(source);
        }

        @Override
        public TrainData[] newArray(int size) {
          return new TrainData[size];
        }
      };

  /**
   * Builds a heading row with mode MODE_TITLE and no train attached, so getTrainBetween returns
   * null.
   */
  public static TrainData getUpcoming(String title) {
    return new TrainData(MODE_TITLE, title, null);
  }

  /**
   * Builds a MODE_TRAIN row whose title comes from the upcoming_trains string resource, so context
   * must not be null.
   */
  public static TrainData getTitleData(Context context, TrainBetween.TrainsBean trainsBean) {
    return new TrainData(MODE_TRAIN, context.getString(R.string.upcoming_trains), trainsBean);
  }
}

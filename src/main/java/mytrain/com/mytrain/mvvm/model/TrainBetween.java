/*
 * Holds the between answer: a list of trains, each with its times as strings, its two end
 * stations, class availability and running days. TrainsBean is Parcelable so that one train can
 * travel in a Bundle to another screen, and writeToParcel and the Parcel constructor must handle
 * the same fields in the same order. Only the name and code of each station cross the parcel.
 * difference is transient, so a JSON converter such as Gson leaves it out, yet it is written to
 * the parcel.
 */
package mytrain.com.mytrain.mvvm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of between: the trains that run from the source to the destination on the asked date.
 */
public class TrainBetween {

    private List<TrainsBean> trains;

    public List<TrainsBean> getTrains() {
        return trains;
    }

    public static class TrainsBean implements Parcelable {
        private String number;
        private String name;
        /** "HH:MM" */
        private String travel_time;
        /** "HH:MM" at the source station */
        private String src_departure_time;
        /** "HH:MM" at the destination station */
        private String dest_arrival_time;
        private Station.StationsBean from_station;
        private Station.StationsBean to_station;
        private List<ClassesBean> classes;
        private List<DaysBean> days;
        /** Set by the search screen: 1 departs later today, 0 already departed. */
        private transient int difference;

        public String getNumber() {
            return number;
        }

        public String getName() {
            return name;
        }

        public String getTravelTime() {
            return travel_time;
        }

        /**
         * Whole hours of the travel time: "05:50" gives 5.
         */
        public int getTravelTimeInHours() {
            // split gives ["05", "50"] and only the hours are parsed, so minutes are dropped
            // rather than rounded: "05:59" also gives 5.
            return Integer.parseInt(travel_time.split(":")[0]);
        }

        public String getSrcDepartureTime() {
            return src_departure_time;
        }

        public String getDest_arrival_time() {
            return dest_arrival_time;
        }

        public Station.StationsBean getFromStation() {
            return from_station;
        }

        public Station.StationsBean getToStation() {
            return to_station;
        }

        public List<ClassesBean> getClasses() {
            return classes;
        }

        public List<DaysBean> getDays() {
            return days;
        }

        public int getDifference() {
            return difference;
        }

        public void setDifference(int difference) {
            this.difference = difference;
        }

        public static class ClassesBean {
            private String code;
            private String available;

            public String getCode() {
                return code;
            }

            public String getAvailable() {
                return available;
            }
        }

        public static class DaysBean {
            private String code;
            private String runs;

            public String getCode() {
                return code;
            }

            public String getRuns() {
                return runs;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(number);
            dest.writeString(name);
            dest.writeString(travel_time);
            dest.writeString(src_departure_time);
            dest.writeString(dest_arrival_time);
            dest.writeInt(difference);
            // Both stations must be non-null and are written as a name and then a code; id, full
            // name, lat and lng are not written.
            for (Station.StationsBean station : new Station.StationsBean[]{from_station, to_station}) {
                dest.writeString(station.getName());
                dest.writeString(station.getCode());
            }
            // Each list must be non-null and is written as its size followed by pairs of strings,
            // so the reader knows how many pairs follow: two classes give 2, code, available,
            // code, available.
            dest.writeInt(classes.size());
            for (ClassesBean clz : classes) {
                dest.writeString(clz.code);
                dest.writeString(clz.available);
            }
            dest.writeInt(days.size());
            for (DaysBean day : days) {
                dest.writeString(day.code);
                dest.writeString(day.runs);
            }
        }

        /**
         * Reads in the order writeToParcel wrote: five strings, difference, the two stations, then
         * the two counted lists. A change on either side must be made on the other too.
         */
        protected TrainsBean(Parcel in) {
            number = in.readString();
            name = in.readString();
            travel_time = in.readString();
            src_departure_time = in.readString();
            dest_arrival_time = in.readString();
            difference = in.readInt();
            from_station = readStation(in);
            to_station = readStation(in);
            classes = new ArrayList<>();
            // Counts down from the stored size; a size of 0 leaves an empty list, not null.
            for (int i = in.readInt(); i > 0; i--) {
                ClassesBean clz = new ClassesBean();
                clz.code = in.readString();
                clz.available = in.readString();
                classes.add(clz);
            }
            days = new ArrayList<>();
            for (int i = in.readInt(); i > 0; i--) {
                DaysBean day = new DaysBean();
                day.code = in.readString();
                day.runs = in.readString();
                days.add(day);
            }
        }

        private static Station.StationsBean readStation(Parcel in) {
            // The station gets only a name and a code: its id stays 0, lat and lng stay 0.0, and
            // fullname stays null.
            Station.StationsBean station = new Station.StationsBean();
            station.setName(in.readString());
            station.setCode(in.readString());
            return station;
        }

        /**
         * Parcelable needs this public static CREATOR field; a Bundle uses it to rebuild the train
         * from a parcel.
         */
        public static final Creator<TrainsBean> CREATOR = new Creator<TrainsBean>() {
            @Override
            public TrainsBean createFromParcel(Parcel source) {
                return new TrainsBean(source);
            }

            @Override
            public TrainsBean[] newArray(int size) {
                return new TrainsBean[size];
            }
        };
    }
}

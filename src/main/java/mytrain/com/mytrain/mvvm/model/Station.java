/*
 * Holds the suggest-station answer and, in StationsBean, one station that is also a Room row in
 * tbl_station, with a generated id, name, code, full name and coordinates. compareTo orders
 * stations by name alone, so two stations with the same name compare as equal even when their
 * codes differ.
 */
package mytrain.com.mytrain.mvvm.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.util.List;

/**
 * Answer of suggest-station: the stations whose name starts with the asked letters.
 */
public class Station {

    private List<StationsBean> stations;

    public List<StationsBean> getStations() {
        return stations;
    }

    /**
     * One station, stored in tbl_station. Stations sort by name.
     */
    @Entity(tableName = "tbl_station")
    public static class StationsBean implements Comparable<StationsBean> {
        /**
         * Room assigns the id when a station with id 0 is inserted.
         */
        @PrimaryKey(autoGenerate = true)
        private int id;
        private String name;
        private String code;
        @ColumnInfo(name = "full_name")
        private String fullname;
        private double lat;
        private double lng;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        @Override
        public int compareTo(@NonNull StationsBean other) {
            // String.compareTo is case-sensitive, so uppercase sorts before lowercase: "Zoo" comes
            // before "agra". Both names must be non-null.
            return name.compareTo(other.name);
        }
    }
}

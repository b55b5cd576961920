/*
 * Mirrors the live answer as read-only data: each class has only getters. Each RouteBean describes
 * one stop: its station, its scheduled arrival and departure as strings, its lateness in minutes,
 * the day of the journey and the distance.
 */
package mytrain.com.mytrain.mvvm.model;

import java.util.List;

/**
 * Answer of live: where the train is now and its stops in order.
 */
public class LiveStatus {

    private String position;
    private List<RouteBean> route;

    public String getPosition() {
        return position;
    }

    public List<RouteBean> getRoute() {
        return route;
    }

    public static class RouteBean {
        private int no;
        private Station.StationsBean station;
        private int latemin;
        private String scharr;
        private String schdep;
        private int day;
        private int distance;

        public int getNo() {
            return no;
        }

        public Station.StationsBean getStation() {
            return station;
        }

        public int getLatemin() {
            return latemin;
        }

        public String getScharr() {
            return scharr;
        }

        public String getSchdep() {
            return schdep;
        }

        public int getDay() {
            return day;
        }

        public int getDistance() {
            return distance;
        }
    }
}

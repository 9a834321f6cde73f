/*
 * Mutable data holder with public fields and no logic: a top-level status and message, plus a
 * nested result carrying coordinates, a formatted address and a breakdown of address parts.
 */
package com.cytedex.decibel.location;

public class TiandituBean {  // 天地图逆地理编码结果
    public String status;
    public String msg;
    public ResultBean result;

    public static class ResultBean {
        public LocationBean location;
        public String formatted_address;
        public AddressComponentBean addressComponent;

        public static class LocationBean {
            /**
             * Boxed Double rather than double, so a coordinate stays null when it is absent
             * instead of defaulting to 0.
             */
            public Double lon;
            public Double lat;
        }

        public static class AddressComponentBean {
            public String county_code;
            public String county;
            public String city_code;
            public String address;
            public String address_position;
            public String poi;
            public String poi_position;
            public String road;
            /**
             * Distances are boxed Integer, so each can be null independently of the text fields.
             */
            public Integer road_distance;
            public String city;
            public String nation;
            public Integer poi_distance;
            public String province_code;
            public Integer address_distance;
            public String province;
        }
    }
}

/*
 * Plain data holder for a search reply: an int status and a list of area entries, each carrying
 * four string fields.
 */
package com.cytedex.decibel.constant;

import java.util.List;

class SearchCityBean {

    public int status;
    public List<AreaList> areaList;


    public static class AreaList {

        public String areacode;
        public String country;
        public String name;
        public String path;

    }
}

/*
 * Models a two-level tree of provinces, each holding its own list of cities, with the top-level
 * province list kept in the field user. All lists are returned by reference and start null, so
 * readers must handle a missing province or city list.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * The provinces and cities of the city picker, read from the "city" asset.
 */
public class CityModel implements Serializable {
    private List<ProvinceBean> user;

    public List<ProvinceBean> getUser() {
        return user;
    }

    public void setUser(List<ProvinceBean> user) {
        this.user = user;
    }

    /**
     * A province has a name and its cities; the nested CityBean carries only a name, unlike City,
     * which also has an id.
     */
    public static class ProvinceBean implements Serializable {
        private String name;
        private List<CityBean> city;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        public static class CityBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }

    }

}

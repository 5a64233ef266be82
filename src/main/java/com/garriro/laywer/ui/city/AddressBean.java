/*
 * Holds a district lookup reply in plain fields with getters and setters; the area entries sit two
 * lists deep.
 */
package com.garriro.laywer.ui.city;

import java.util.List;

/**
 * Reply of the district lookup (status 0 = ok): result[0] holds the child areas.
 */
public class AddressBean {

    private int status;
    /**
     * An outer list of groups, each a list of areas; result.get(0) needs result to be non-null and
     * non-empty first.
     */
    private List<List<ResultBean>> result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<List<ResultBean>> getResult() {
        return result;
    }

    public void setResult(List<List<ResultBean>> result) {
        this.result = result;
    }

    /**
     * One area, with its id and full name both kept as strings.
     */
    public static class ResultBean {

        private String id;
        private String fullname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }
    }
}

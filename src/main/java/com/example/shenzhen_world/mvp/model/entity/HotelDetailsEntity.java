/*
 * Holds a status code, a message and a list of detail entries. Each entry's clickType decides
 * which of its other fields matter, so a reader checks clickType first.
 */
package com.example.shenzhen_world.mvp.model.entity;

import java.util.List;

/**
 * Reply of findTHotelXq.
 */
public class HotelDetailsEntity {

    private String code;
    private String msg;
    /**
     * data may be null or empty even when code is set, so check both before reading the first
     * entry.
     */
    private List<HTDetails> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<HTDetails> getData() {
        return data;
    }

    /**
     * clickType : "native" page in detailHtml, "external" mini program (originalid, xcxIndex),
     * "#" nothing, else a URL
     */
    public class HTDetails {
        private String clickType;
        private String detailHtml;
        private String name;
        private String originalid;
        private String xcxIndex;

        public String getClickType() {
            return clickType;
        }

        public String getDetailHtml() {
            return detailHtml;
        }

        public String getName() {
            return name;
        }

        public String getOriginalid() {
            return originalid;
        }

        public String getXcxIndex() {
            return xcxIndex;
        }
    }
}

package com.solvavel.geoLocation.pojo;

import java.util.UUID;

/**
 * Helper for geotags: gives each new tag its own map id.
 */
public class TagList {

    /**
     * A new random id (UUID text) on every call, so no two tags share a map id.
     */
    public static String getMapIdAutogenerate() {
        return UUID.randomUUID().toString();
    }
}

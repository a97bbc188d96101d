// Stand-in for the Baidu map SDK's map controller: it renders nothing and keeps the markers and the camera it was given.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    private final List<MarkerOptions> overlays = new ArrayList<>();
    private MapStatusUpdate mapStatus;

    BaiduMap() {
    }

    public void addOverlay(MarkerOptions options) {
        overlays.add(options);
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update;
    }

    public List<MarkerOptions> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }

    /** The last camera set, or null before any. */
    public MapStatusUpdate getMapStatus() {
        return mapStatus;
    }
}

package com.amap.api.services.core;

/**
 * Stand-in for the AMap search SDK, which no registry serves: a place near a point.
 */
public class PoiItem {
	private final String title;
	private final LatLonPoint point;

	public PoiItem(String title, LatLonPoint point) {
		this.title = title;
		this.point = point;
	}

	public String getTitle() {
		return title;
	}

	public LatLonPoint getLatLonPoint() {
		return point;
	}
}

package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for the AMap search SDK, which no registry serves: which point to name.
 */
public class RegeocodeQuery {
	private final LatLonPoint point;

	/**
	 * Radius and latLonType are ignored here; the AMap SDK uses them for the search range and
	 * coordinate system.
	 */
	public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
		this.point = point;
	}

	public LatLonPoint getPoint() {
		return point;
	}
}

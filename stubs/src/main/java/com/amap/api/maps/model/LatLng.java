package com.amap.api.maps.model;

/**
 * Stand-in for the AMap map SDK, which no registry serves: a point in degrees.
 */
public class LatLng {
	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}

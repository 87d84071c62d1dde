package com.amap.api.services.geocoder;

/**
 * Stand-in for the AMap search SDK, which no registry serves: a place name to find, within a city
 * (the platform's geocoder searches everywhere).
 */
public class GeocodeQuery {
	private final String locationName;

	public GeocodeQuery(String locationName, String city) {
		this.locationName = locationName;
	}

	public String getLocationName() {
		return locationName;
	}
}

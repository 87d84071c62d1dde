package com.amap.api.services.geocoder;

import android.location.Address;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for the AMap search SDK, which no registry serves: a place found by name, read from
 * the platform geocoder's Address.
 */
public class GeocodeAddress {
	final Address address;

	GeocodeAddress(Address address) {
		this.address = address;
	}

	static String text(String value) {
		return value == null ? "" : value;
	}

	public String getFormatAddress() {
		return text(address.getAddressLine(0));
	}

	public String getProvince() {
		return text(address.getAdminArea());
	}

	public String getCity() {
		return text(address.getLocality());
	}

	public String getDistrict() {
		return text(address.getSubLocality());
	}

	public String getTownship() {
		return text(address.getThoroughfare());
	}

	public String getBuilding() {
		return text(address.getPremises());
	}

	public LatLonPoint getLatLonPoint() {
		return new LatLonPoint(address.getLatitude(), address.getLongitude());
	}
}

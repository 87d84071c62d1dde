package com.amap.api.services.core;

/**
 * Stand-in for the AMap search SDK, which no registry serves: a failed search.
 */
public class AMapException extends Exception {
	private static final long serialVersionUID = 1L;

	public AMapException(String message) {
		super(message);
	}
}

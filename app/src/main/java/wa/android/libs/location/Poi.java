package wa.android.libs.location;

import android.location.Location;

/**
 * A place: its name, its area and where it is.
 */
public class Poi {
	public String arrPois;
	public String arrPoisAd;
	/**
	 * For nowAt this is the caller's Location; for each listed place it is a new one with provider
	 * "poi".
	 */
	public Location latlngs;
}

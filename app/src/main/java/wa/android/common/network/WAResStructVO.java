package wa.android.common.network;

import java.util.List;

/**
 * One service code's data in an answer; returnValue is its resdata list as Maps and Lists.
 */
public class WAResStructVO {
	public String serviceCode;
	public String productid;
	/**
	 * Null when the answer had no resdata for this service code.
	 */
	public List<Object> returnValue;
}

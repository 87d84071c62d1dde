package wa.android.common.network;

import nc.vo.wa.component.struct.WAComponentInstancesVO;

/**
 * The answered components of a request, with the request that carried them and the status:
 * 200 when answered, else the failure reason.
 */
public class VOHttpResponse {
	private final WAComponentInstancesVO mWAComponentInstancesVO;
	private final WARequestVO request;
	private final String message;
	private final int status;

	public VOHttpResponse(WAComponentInstancesVO instances, WARequestVO request, String message, int status) {
		// The arguments are kept by reference, so later changes to instances or request show
		// through this response.
		this.mWAComponentInstancesVO = instances;
		this.request = request;
		this.message = message;
		this.status = status;
	}

	public WAComponentInstancesVO getmWAComponentInstancesVO() {
		return mWAComponentInstancesVO;
	}

	public int getStatus() {
		return status;
	}
}

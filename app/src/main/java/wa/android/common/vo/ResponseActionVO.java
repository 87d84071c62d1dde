/*
 * Holds the flag, description and per-service-code results that VOProcessUtil.parseVO pulls from
 * an answered action.
 */
package wa.android.common.vo;

import java.util.List;

import nc.vo.wa.component.struct.ServiceCodeRes;

/**
 * The answer to one action: flag 0 is success.
 */
public class ResponseActionVO {
	private int flag;
	private String desc;
	private List<ServiceCodeRes> serviceCodeList;

	/**
	 * parseVO passes a null desc and a null list with flag -1 when no action matched.
	 */
	public ResponseActionVO(int flag, String desc, List<ServiceCodeRes> serviceCodeList) {
		this.flag = flag;
		this.desc = desc;
		this.serviceCodeList = serviceCodeList;
	}

	public int getFlag() {
		return flag;
	}

	public String getDesc() {
		return desc;
	}

	public List<ServiceCodeRes> getServiceCodeList() {
		return serviceCodeList;
	}
}

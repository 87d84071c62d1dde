/*
 * Answer for one service code, holding the code, the product id and the data, all set once by the
 * constructor; there are no setters.
 */
package nc.vo.wa.component.struct;

/**
 * One service code's part of an answer.
 */
public class ServiceCodeRes {
	private String servicecode;
	private String productid;
	private ResDataVO resdata;

	public ServiceCodeRes(String servicecode, String productid, ResDataVO resdata) {
		this.servicecode = servicecode;
		this.productid = productid;
		this.resdata = resdata;
	}

	public String getServicecode() {
		return servicecode;
	}

	public String getProductid() {
		return productid;
	}

	public ResDataVO getResdata() {
		return resdata;
	}
}

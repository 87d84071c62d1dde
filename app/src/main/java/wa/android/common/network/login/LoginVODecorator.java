/*
 * Lets a module append its own requests to a login request object.
 */
package wa.android.common.network.login;

import wa.android.common.network.WARequestVO;

/**
 * 给登录请求追加模块自己的请求
 */
public interface LoginVODecorator {
	void appendRequestVO(WARequestVO vo);
}

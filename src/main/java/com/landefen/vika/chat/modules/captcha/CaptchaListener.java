package com.landefen.vika.chat.modules.captcha;

// 验证码回调接口
public interface CaptchaListener {

	/**
	 * 成功
	 * @param ticket
	 * @param randStr
	 * @param signature
	 */
	void onSuccess(String ticket, String randStr, String signature);

}

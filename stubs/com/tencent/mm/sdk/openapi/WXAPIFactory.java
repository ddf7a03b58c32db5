// WeChat SDK stand-in.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId) {
		// Unlike the real SDK, reads bare extras, never calls onReq.
		return (intent, handler) -> {
			int type = intent.getIntExtra("type", 0);
			SendAuth.Resp auth = new SendAuth.Resp();
			auth.code = intent.getStringExtra("code");
			BaseResp resp = type == auth.getType() ? auth : new BaseResp() {
				public int getType() {
					return type;
				}
			};
			resp.errCode = intent.getIntExtra("errCode", 0);
			handler.onResp(resp);
		};
	}
}

// WeChat SDK stand-in.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	/**
	 * Returns void here, while the SDK's handleIntent returns boolean.
	 */
	void handleIntent(android.content.Intent intent, IWXAPIEventHandler handler);
}

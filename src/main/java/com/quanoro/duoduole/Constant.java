/*
 * Holds one process-wide IWXAPI handle in a public static field.
 */
package com.quanoro.duoduole;

import com.tencent.mm.sdk.openapi.IWXAPI;

public class Constant {
	public static IWXAPI wx_api;
}

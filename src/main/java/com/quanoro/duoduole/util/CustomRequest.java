/*
 * A Volley request whose reply, parsed as a JSONObject, goes to the listener.
 */
package com.quanoro.duoduole.util;

import com.android.volley.Response.*;
import com.android.volley.toolbox.JsonObjectRequest;
import java.util.Map;
import org.json.JSONObject;

public class CustomRequest extends JsonObjectRequest {
	public CustomRequest(int method, String url, Map<String, String> params, Listener<JSONObject> listener, ErrorListener errorListener) {
		// A null JSON object means the request sends no body.
		super(method, url, (JSONObject) null, listener, errorListener);
	}
}

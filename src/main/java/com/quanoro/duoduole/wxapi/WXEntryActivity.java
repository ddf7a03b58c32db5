/*
 * Receives the results that the WeChat SDK sends back to the app after a login or share request.
 * onCreate and onNewIntent hand the incoming intent to the SDK object kept in Constant.wx_api,
 * which calls onResp. onResp shows a toast for share outcomes and for failed or cancelled logins.
 * For a successful login it passes the authorization code to WeiXinLogin, which sends the code to
 * the server with Volley, stores the returned key in shared preferences under "key" and opens
 * WebActivity.
 */
package com.quanoro.duoduole.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.quanoro.duoduole.Constant;
import com.quanoro.duoduole.WebActivity;
import com.quanoro.duoduole.util.CustomRequest;
import com.quanoro.duoduole.util.SharePrefUtil;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the shared API object in Constant, so later users of Constant.wx_api see the
        // instance created here.
        Constant.wx_api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");     
        Constant.wx_api.handleIntent(getIntent(), this);
    }
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent() in step with the intent now being handled, since the activity can be
		// reused rather than recreated.
		setIntent(intent);
        Constant.wx_api.handleIntent(intent, this);
	}

	/**
	 * Requests coming from WeChat are ignored.
	 */
	@Override
	public void onReq(BaseReq baseReq) {
	
	}

	@Override
	public void onResp(BaseResp baseResp) {
		// The outcome is chosen first by error code, then by command type; any other command type
		// under a known code shows nothing.
		switch (baseResp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			switch (baseResp.getType()) {
			case ConstantsAPI.COMMAND_SENDAUTH:
				Log.i("WXTest", "onResp OK");
				// 需要在此处取得code
				if (baseResp instanceof SendAuth.Resp) {
					WeiXinLogin(((SendAuth.Resp) baseResp).code);

				}
				break;
			case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
				Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
				break;
			}

			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			switch (baseResp.getType()) {
					case ConstantsAPI.COMMAND_SENDAUTH:
						Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
						break;
					case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
						Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
						break;
			}
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			switch (baseResp.getType()) {
					case ConstantsAPI.COMMAND_SENDAUTH:
						Toast.makeText(this, "登录取消", Toast.LENGTH_SHORT).show();
						break;
					case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
						Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();
						break;
			}
			
			break;
		default:
			Log.i("WXTest", "onResp default errCode " + baseResp.errCode);
		}
		// Runs for every response, including a successful login whose Volley request completes
		// after this returns; its callbacks still use this activity as context.
		finish();
		
	}
	private void WeiXinLogin(String code) {
			final String requestUrl = "https://api.example/index.php/index/login/GetAppWxLoginSN?code="
					+ code + "&scene=android_app&appname=duoduole";
			try {

				RequestQueue queue = Volley.newRequestQueue(this);
				HashMap<String, String> params = new HashMap<String, String>();
				CustomRequest jsonObjRequest = new CustomRequest(Method.GET,
						requestUrl, params, new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject response) {
								// optInt returns 0 when "code" is missing, so a reply without that
								// field takes the success path.
								int result = response.optInt("code");
								if(result == 0)
								{
									// Any nonzero result is dropped without a message.
									String key = response.optString("data");
		        			    	SharePrefUtil.saveString(WXEntryActivity.this, "key",key);
		        			    	
		        			    	Intent intent = new Intent(WXEntryActivity.this ,WebActivity.class);
		    						// The "result" extra gives WebActivity the login page address
		    						// to open.
		    						intent.putExtra("result", "https://api.example/index.php/index/login/LoginBySN");
		    			    		startActivity(intent);
									
		        			    	WXEntryActivity.this.finish();
		        						
								}
								
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								// Network or parse failures only show a login-failed toast; the
								// stored key is left as it was.
								Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
							}
						});

				// A new queue is built for each login.
				queue.add(jsonObjRequest);

			} catch (Exception e) {

			}
		

	}
}

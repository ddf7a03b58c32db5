package com.quanoro.duoduole.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.quanoro.duoduole.WebActivity;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
	private WXEntryActivity start(int type, int errCode) {
		Intent intent = new Intent().putExtra("type", type).putExtra("errCode", errCode).putExtra("code", "c1");
		return Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
	}

	@Test
	public void signInSavesKeyAndOpensWebPage() throws Exception {
		String[] asked = new String[1];
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			asked[0] = exchange.getRequestURI().toString();
			byte[] body = "{\"code\":0,\"data\":\"k1\"}".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		WXEntryActivity activity = start(ConstantsAPI.COMMAND_SENDAUTH, BaseResp.ErrCode.ERR_OK);
		Intent started = null;
		for (int i = 0; i < 200 && started == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			started = shadowOf(activity).getNextStartedActivity();
		}
		server.stop(0);
		assertEquals("http://api.example/index.php/index/login/GetAppWxLoginSN?code=c1&scene=android_app&appname=duoduole", asked[0]);
		assertEquals("k1", activity.getSharedPreferences("config", 0).getString("key", null));
		assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("http://api.example/index.php/index/login/LoginBySN", started.getStringExtra("result"));
	}

	@Test
	public void shareCancelShowsToast() {
		start(ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX, BaseResp.ErrCode.ERR_USER_CANCEL);
		assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
	}
}

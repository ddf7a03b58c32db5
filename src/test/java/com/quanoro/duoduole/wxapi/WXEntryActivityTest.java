/*
 * Robolectric tests drive WXEntryActivity with intent extras that the stub WeChat API turns into
 * responses; the sign-in test serves all HTTP from a local server and checks the saved key and the
 * loaded page.
 */
package com.quanoro.duoduole.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import com.quanoro.duoduole.WebActivity;
import com.sun.net.httpserver.HttpServer;
import java.net.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
	@Test
	public void signInSavesKeyAndOpensWebPage() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 0);
			// Echoes the request URI as data; through a proxy that URI is absolute, which is why
			// the saved key is a full http URL.
			exchange.getResponseBody().write(("{\"code\":0,\"data\":\"" + exchange.getRequestURI() + "\"}").getBytes());
			exchange.close();
		});
		server.start();
		// The factory can be set only once per JVM; returning null for other protocols keeps their
		// default handlers.
		URL.setURLStreamHandlerFactory(protocol -> protocol.equals("https") ? new URLStreamHandler() {
			protected URLConnection openConnection(URL url) throws java.io.IOException {
				return new URL("http", url.getHost(), url.getFile()).openConnection(new Proxy(Proxy.Type.HTTP, server.getAddress()));
			}
		} : null);
		// Type 1 equals COMMAND_SENDAUTH, so the stub delivers a SendAuth.Resp with code c1.
		WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("type", 1).putExtra("code", "c1")).create().get();
		Intent started = null;
		// Polls up to 200 times at 50 ms, about 10 s, running queued main-looper work each time.
		for (int i = 0; i < 200 && started == null; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
			started = shadowOf(activity).getNextStartedActivity();
		}
		server.stop(0);
		assertEquals("http://api.example/index.php/index/login/GetAppWxLoginSN?code=c1&scene=android_app&appname=duoduole", activity.getSharedPreferences("config", 0).getString("key", null));
		WebActivity web = Robolectric.buildActivity(WebActivity.class, started).create().get();
		assertEquals("https://api.example/index.php/index/login/LoginBySN", shadowOf((WebView) shadowOf(web).getContentView()).getLastLoadedUrl());
	}

	@Test
	public void shareCancelByNewIntentShowsToast() {
		// Type 2 with errCode -2 becomes a non-auth response carrying ERR_USER_CANCEL.
		Robolectric.buildActivity(WXEntryActivity.class).create().newIntent(new Intent().putExtra("type", 2).putExtra("errCode", -2));
		assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
	}
}

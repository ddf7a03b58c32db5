/*
 * Shows a WebView as the whole screen and loads the URL given in the intent's "result" extra.
 */
package com.quanoro.duoduole;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class WebActivity extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("result"));
	}
}

/*
 * Saves one string under a key in the private "config" preferences; apply() writes asynchronously.
 */
package com.quanoro.duoduole.util;

import android.content.Context;

public class SharePrefUtil {
	public static void saveString(Context context, String key, String value) {
		context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}
}

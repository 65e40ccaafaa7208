// Stand-in for Tencent's MobWIN ad SDK, which is not rebuilt: there is no ad service to start.
package com.tencent.exmobwin;

import android.content.Context;

public class MobWINManager {
	public static void init(Context context, int mode) {
	}
}

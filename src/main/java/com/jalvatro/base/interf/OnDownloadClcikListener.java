/*
 * Callback that AppListAdapter calls with the ad whose download button was tapped.
 */
package com.jalvatro.base.interf;

import com.jalvatro.base.model.TjAtom;

public interface OnDownloadClcikListener {
	void download(TjAtom tjAtom);
}

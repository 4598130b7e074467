package com.jalvatro.base.test;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric (not a test): launches MainActivity as the launcher would and
 * prints what its screen holds. Run with mvn -B test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() {
		// setup runs create, start and resume, so the screen is as it stands right after launch.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// The first child of the content frame is taken as the button group, and only its Button
		// children are printed.
		ViewGroup buttons = (ViewGroup) content.getChildAt(0);
		for (int i = 0; i < buttons.getChildCount(); i++) {
			if (buttons.getChildAt(i) instanceof Button)
				System.out.println("Button: " + ((Button) buttons.getChildAt(i)).getText());
		}
		// The banner is taken to be the content frame's last child, the view added after the
		// buttons.
		View banner = content.getChildAt(content.getChildCount() - 1);
		System.out.println("Banner: " + banner.getClass().getName()
				+ (banner.getVisibility() == View.VISIBLE ? " (visible)" : " (hidden)"));
	}
}

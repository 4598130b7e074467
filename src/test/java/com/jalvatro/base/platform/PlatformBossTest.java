/*
 * Checks the cumulative walk with gdt 30 and mogo 50: rolls 0 and 29 give gdt, 30 and 79 give
 * mogo, and 80, past the 80 percent handed out, gives null.
 */
package com.jalvatro.base.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jalvatro.base.utils.JsonConvertTools;

import org.junit.Test;

public class PlatformBossTest {
	@Test
	public void rollPicksTheShareHoldingItAndNothingPastTheShares() {
		PlatformBoss boss = JsonConvertTools.getPlatformBoss(
				"{\"platforms\":[{\"name\":\"gdt\",\"percent\":30},{\"name\":\"mogo\",\"percent\":50}]}");
		assertEquals("gdt", boss.getPlatformName(0));
		assertEquals("gdt", boss.getPlatformName(29));
		assertEquals("mogo", boss.getPlatformName(30));
		assertEquals("mogo", boss.getPlatformName(79));
		assertNull(boss.getPlatformName(80));
	}
}

/*
 * Checks AircraftsDB under Robolectric against the app's own assets: two constructions must leave
 * its static aircrafts list with one Aircraft per file in the aircrafts folder. The f16 entry must
 * carry the given values, joined with '|' so that one assert shows every field that differs.
 */
package com.elmero.android.fighteraircraftstats;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AircraftsDB reads each asset file by line position, once. */
@RunWith(RobolectricTestRunner.class)
public class AircraftsDBTest {

	@Test
	public void readsEachFileByLinePositionWithTheIdFromItsNameAndLoadsOnce() throws Exception {
		Resources rs = RuntimeEnvironment.getApplication().getResources();
		int files = rs.getAssets().list("aircrafts").length;
		new AircraftsDB(rs.getAssets(), rs);
		// If the second construction read the files again, the list would hold twice the file
		// count and the size check would fail.
		new AircraftsDB(rs.getAssets(), rs);
		assertEquals(files, AircraftsDB.aircrafts.size());

		Aircraft f16 = null;
		// A missing f16 leaves the variable null, so the asserts below would fail with a
		// NullPointerException rather than a mismatch.
		for (Aircraft x : AircraftsDB.aircrafts) if (x.getId().equals("f16")) f16 = x;
		// Fields around each pair of skipped lines, the first and the last.
		assertEquals("Multirole fighter|F-16 Fighting Falcon|1978|In service|4.88|15.06|9.96|19187",
				f16.getJetType() + "|" + f16.getJetModel() + "|" + f16.getYear() + "|" + f16.getStatus() + "|"
						+ (float) f16.getHeight() + "|" + (float) f16.getLength() + "|" + (float) f16.getWingspan() + "|"
						+ f16.getMaxTakeoffWeight());
		assertEquals("General Electric|1|2178|1.095|1x 20 mm M61A1 Vulcan|7700",
				f16.getEngineManufacturer() + "|" + f16.getEngineQuantity() + "|" + f16.getMaxSpeed() + "|"
						+ f16.getThrustWeight() + "|" + f16.getGuns() + "|" + f16.getWeaponsPayload());
	}
}

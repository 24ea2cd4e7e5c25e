/*
 * Tests the applet's lifecycle and its two text entry points. processDelB and processRatio each
 * take "a:b" text and return 13 comma-separated fields. Each call also moves the canvas readout,
 * which must match a mouse release at the same deltaB.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class TanSugd7Test {

	@Test
	public void lifecycleBuildsEnablesDisablesAndRemovesTheParts() {
		TanSugd7 applet = new TanSugd7();
		applet.init();
		// init adds the canvas and controls as children. start and stop enable and disable the
		// controls. destroy leaves no components.
		assertSame(applet, applet.canvas.getParent());
		assertSame(applet, applet.controls.getParent());
		applet.start();
		assertTrue(applet.controls.isEnabled());
		applet.stop();
		assertFalse(applet.controls.isEnabled());
		applet.destroy();
		assertEquals(0, applet.getComponentCount());
	}

	private static TanSugd7 started() {
		TanSugd7 applet = new TanSugd7();
		applet.init();
		applet.start();
		return applet;
	}

	// deltaB, y1, y2, y3 and the ratio v2/v1 that paint shows
	private static double[] readout(TSd7Canvas c) {
		return new double[] {c.deltaB, c.y1, c.y2, c.y3, c.deltaB < 13.5 ? c.ratio31 : c.ratio21};
	}

	/**
	 * Saves the readout, paints, then releases the mouse at the pixel for the current deltaB:
	 * round(deltaB * xScale + bottomLeft.x). The readout must come back the same within 1e-9, so
	 * the process methods and a click agree.
	 */
	private static void assertReadoutIsARelease(TSd7Canvas canvas) {
		double[] set = readout(canvas);
		TSd7CanvasTest.paint(canvas);
		TSd7CanvasTest.release(canvas, (int) Math.round(canvas.deltaB * canvas.xScale + canvas.bottomLeft.x));
		assertArrayEquals(readout(canvas), set, 1e-9);
	}

	@Test
	public void processDelBReturnsTheBandsAndSetsTheReadout() {
		TanSugd7 applet = started();
		// The first field echoes the 800. The readout moves to deltaB 10, which is 8000 divided by
		// 800.
		assertEquals("800,6989,14989,17978,9005,15715,19545,21300,23342,24373,26229,28810,29854",
			applet.processDelB("8000:800"));
		assertEquals(10, applet.canvas.deltaB, 1e-12);
		assertReadoutIsARelease(applet.canvas);
	}

	@Test
	public void processRatioReturnsTheBandsAndSetsTheReadout() {
		TanSugd7 applet = started();
		assertEquals("3000.0,9000,19800,52200,51146,57003,70765,62668,75074,74928,78559,86364,83904",
			applet.processRatio("2.2:9000"));
		assertEquals(3.6, applet.canvas.deltaB, 1e-9);
		assertReadoutIsARelease(applet.canvas);
		// a crossing in the last 0.02 step before 1, and one on the lower band below 13.5
		assertEquals("11107.7", applet.processRatio("2.2342:9000").split(",")[0]);
		assertEquals(1, applet.canvas.deltaB, 1e-9);
		applet.processRatio("2.1265:9000");
		assertEquals(13.2, applet.canvas.deltaB, 1e-9);
	}

	@Test
	public void badInputGivesNoValueOrThrows() {
		TanSugd7 applet = started();
		assertEquals("no value", applet.processRatio("3:9000"));
		// Text with no colon does not return "no value"; it throws.
		assertThrows(StringIndexOutOfBoundsException.class, () -> applet.processDelB("8000"));
	}
}

/*
 * Drives the applet's canvas without a screen. A helper paints it into a 620 by 400 image, and
 * another sends it a synthetic mouse release at a chosen x. The tests check the readout after a
 * release and the axis pixels after a range change.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class TSd7CanvasTest {

	static BufferedImage paint(TSd7Canvas canvas) {
		BufferedImage image = new BufferedImage(620, 400, BufferedImage.TYPE_INT_RGB);
		canvas.paint(image.createGraphics());
		return image;
	}

	static void release(TSd7Canvas canvas, int x) {
		// The MouseEvent arguments are: source, id, time 0, no modifiers, x, y 100, one click, no
		// popup trigger.
		canvas.mouseReleased(new MouseEvent(canvas, MouseEvent.MOUSE_RELEASED, 0, 0, x, 100, 1, false));
	}

	@Test
	public void releaseOnThePlotSetsTheReadout() {
		TanSugd7 applet = new TanSugd7();
		applet.init();
		TSd7Canvas canvas = applet.canvas;
		paint(canvas);
		release(canvas, 250);
		assertTrue(canvas.mouseOn);
		// With the default range, a release at x 250 is expected to read as deltaB 10. Each
		// readout must then equal the TanSugd7 static for its term at that deltaB.
		assertEquals(10, canvas.deltaB, 1e-12);
		double[] got = {canvas.y1, canvas.y2, canvas.y3, canvas.f1, canvas.f2, canvas.f3,
			canvas.f4, canvas.f5, canvas.f6, canvas.f7, canvas.f8, canvas.f9};
		double[] want = {TanSugd7.CalcF3T2g(10), TanSugd7.CalcP3T1g(10), TanSugd7.CalcF3A2g(10),
			TanSugd7.CalcG2Eg(10), TanSugd7.CalcG2T1g(10), TanSugd7.CalcH2T1g(10),
			TanSugd7.CalcG2A1g(10), TanSugd7.CalcH2T2g(10), TanSugd7.CalcH2T1gb(10),
			TanSugd7.CalcH2Eg(10), TanSugd7.CalcD2T2g(10), TanSugd7.CalcP2T1g(10)};
		assertArrayEquals(want, got, 1e-12);
	}

	@Test
	public void eachCurveOfAHalfRangeStartsAtItsOwnValue() {
		TanSugd7 applet = new TanSugd7();
		applet.init();
		TSd7Canvas canvas = applet.canvas;
		canvas.redraw(2);
		BufferedImage image = paint(canvas);
		// On the axis, a curve shows only where it starts, not as a line from another curve's start.
		for (Color color : new Color[] {Color.red, canvas.teal, Color.orange, canvas.gold, Color.gray}) {
			int n = 0;
			for (int y = canvas.graphRec.y; y < canvas.bottomLeft.y; y++) {
				if (image.getRGB(canvas.bottomLeft.x, y) == color.getRGB()) n++;
			}
			assertTrue(color + " on the axis: " + n, n <= 2);
		}
	}

	@Test
	public void releaseLeftOfTheAxisLeavesNoCursor() {
		TanSugd7 applet = new TanSugd7();
		applet.init();
		TSd7Canvas canvas = applet.canvas;
		canvas.redraw(2);
		paint(canvas);
		// An x of 20 is left of the axis.
		release(canvas, 20);
		assertFalse(canvas.mouseOn);
	}
}

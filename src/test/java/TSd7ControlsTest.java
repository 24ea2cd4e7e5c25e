/*
 * Checks that ticking a range checkbox changes the canvas's start_x and end_x. The test calls the
 * controls' item listener directly.
 */
import static org.junit.Assert.*;

import java.awt.Checkbox;
import java.awt.event.ItemEvent;

import org.junit.Test;

public class TSd7ControlsTest {

	/**
	 * Wraps the checkbox at that child index in a SELECTED ItemEvent. This bypasses AWT event
	 * dispatch.
	 */
	private static void choose(TSd7Controls controls, int index) {
		Checkbox box = (Checkbox) controls.getComponent(index);
		controls.itemStateChanged(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box, ItemEvent.SELECTED));
	}

	@Test
	public void choosingARangeSetsTheCanvasRange() {
		TanSugd7 applet = new TanSugd7();
		applet.init();
		choose(applet.controls, 1);  // "0-10"
		assertEquals(0, applet.canvas.start_x);
		assertEquals(10, applet.canvas.end_x);
		choose(applet.controls, 2);  // "10-20"
		assertEquals(10, applet.canvas.start_x);
		assertEquals(20, applet.canvas.end_x);
	}
}

import static org.junit.Assert.*;

import org.junit.Test;

public class TanSugd7Test {

	@Test
	public void lifecycleBuildsEnablesDisablesAndRemovesTheParts() {
		TanSugd7 applet = new TanSugd7();
		applet.init();
		assertSame(applet, applet.canvas.getParent());
		assertSame(applet, applet.controls.getParent());
		applet.start();
		assertTrue(applet.controls.isEnabled());
		applet.stop();
		assertFalse(applet.controls.isEnabled());
		applet.destroy();
		assertEquals(0, applet.getComponentCount());
	}
}

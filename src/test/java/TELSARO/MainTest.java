/*
 * Starts the program through Main.main and checks that a frm_play window is showing.
 */
package TELSARO;

import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Window;

import org.junit.Test;

public class MainTest {
	@Test
	public void mainOpensTheForm() throws Exception {
		Main.main(new String[0]);
		// Waits until every event already queued, such as any window setup main posted, has run.
		EventQueue.invokeAndWait(() -> { });
		boolean shown = false;
		for (Window w : Window.getWindows()) {
			shown |= w instanceof frm_play && w.isShowing();
			w.dispose();
		}
		assertTrue(shown);
	}// End mainOpensTheForm()
}// End class MainTest

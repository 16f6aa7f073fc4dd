/*
 * Drives a frm_play form as a user would, through its text field, buttons and result area: refused
 * and accepted bids, a new match, a thousand automatic games written to data_1.dat, and loading a
 * table picked in a file chooser.
 */
package TELSARO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class frm_playTest {
	/**
	 * JUnit builds a new test object, and so a new form, for each test method.
	 */
	frm_play form = new frm_play();

	/**
	 * Depth-first search for the first component of a type; a non-null text is matched as JButton
	 * text, so other types pass null.
	 */
	Component find(Container c, Class<?> type, String text) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && (text == null || text.equals(((JButton) child).getText()))) {
				return child;
			}
			if (child instanceof Container) {
				Component found = find((Container) child, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}// End find(Container, Class, String)

	/**
	 * Types A's bid, clicks Joue and returns the result area's text.
	 */
	String play(String point_A) {
		((JTextField) find(form.getContentPane(), JTextField.class, null)).setText(point_A);
		((JButton) find(form.getContentPane(), JButton.class, "Joue")).doClick();
		return result();
	}// End play(String)

	String result() {
		return ((JTextArea) find(form.getContentPane(), JTextArea.class, null)).getText();
	}// End result()

	@Test
	public void playRefuseAndNewMatch() {
		String s = play("3");
		assertTrue(s, s.startsWith("Continue") && s.contains("Point A: 7"));
		assertEquals("error for chose the point\n", play("20"));
		((JButton) find(form.getContentPane(), JButton.class, "Autre Matche")).doClick();
		// Autre Matche has emptied the result area and restored ten points, as a new bid of 3
		// leaves A with 7 again.
		assertEquals("", result());
		assertTrue(play("3").contains("Point A: 7"));
		for (int i = 0; i < 13; i++) {
			assertEquals("error for chose the point\n", play("20"));
		}
	}// End playRefuseAndNewMatch()

	@Test
	public void thousandGamesAreCountedAndSaved() {
		File file = new File("data_1.dat");
		// Deleted first, so exists() below shows this run wrote the file.
		file.delete();
		try {
			((JButton) find(form.getContentPane(), JButton.class, "1000 fois")).doClick();
			String s = result();
			Matcher m = Pattern.compile("Nombre de fois dont A gange: (\\d+)\\s+Nombre de fois dont B gange: (\\d+)\\s+Nombre de deuce: (\\d+)").matcher(s);
			assertTrue(s, m.find());
			// All 1000 games are counted once each, as an A win, a B win or a draw.
			assertEquals(1000, Integer.parseInt(m.group(1)) + Integer.parseInt(m.group(2)) + Integer.parseInt(m.group(3)));
			assertTrue(file.exists());
			LEARNING loaded = new LEARNING(file.getName());
			assertTrue(Arrays.deepEquals(form.learning.Q, loaded.Q));
			assertTrue(Arrays.deepEquals(form.learning.R, loaded.R));
		} finally {
			file.delete();
		}
	}// End thousandGamesAreCountedAndSaved()

	@Test
	public void loadReadsTheChosenTable() throws Exception {
		File file = File.createTempFile("table", ".dat");
		try {
			LEARNING saved = new LEARNING();
			// With bid 1 far above the other opening entries, B bids 1 after loading and keeps 9
			// of 10 points.
			saved.Q[10][10][0][1] = 1000;
			saved.write_file(file.getPath());
			// Clicked on its own thread so this thread stays free to find and answer the chooser
			// dialog, polling every 50 ms until it shows.
			Thread click = new Thread(() -> ((JButton) find(form.getContentPane(), JButton.class, "load")).doClick());
			click.start();
			JFileChooser chooser = null;
			while (chooser == null) {
				Thread.sleep(50);
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing()) {
						chooser = (JFileChooser) find(w, JFileChooser.class, null);
					}
				}
			}
			JFileChooser dialog = chooser;
			SwingUtilities.invokeAndWait(() -> {
				dialog.setSelectedFile(file);
				dialog.approveSelection();
			});
			// Waits for the load to finish before comparing tables.
			click.join();
			assertTrue(Arrays.deepEquals(saved.Q, form.learning.Q));
			assertTrue(play("3").contains("Point B: 9"));
		} finally {
			file.delete();
		}
	}// End loadReadsTheChosenTable()
}// End class frm_playTest

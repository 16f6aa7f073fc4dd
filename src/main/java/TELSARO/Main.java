package TELSARO;

public class Main{
	/**
	 * Starts the form, handing on to frm_play.main.
	 */
	public static void main(String[] args) {
		frm_play.main(args);
	}// End main(String[])
}// End class Main

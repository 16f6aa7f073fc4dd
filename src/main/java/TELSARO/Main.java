package TELSARO;

public class Main{
	/**
	 * This entry point does nothing; the form is started by frm_play.main.
	 */
	public static void main(String[] args) {
	}// End main(String[])
}// End class Main

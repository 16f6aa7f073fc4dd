/*
 * Swing window in which a human plays A against the learned table as B, starts new matches, loads
 * a saved table, and trains the table over 1000 simulated matches. The frame owns one MATCH and
 * one LEARNING: play uses the match, reset replaces it, load replaces the LEARNING, and the
 * 1000-match run replaces the match each game while updating the table in place before saving it
 * to data_1.dat. Building the LEARNING in the constructor runs the full R and Q recursion before
 * the window is shown.
 */
package TELSARO;

import java.io.File;
import java.util.Random;

import javax.swing.JFileChooser;

public class frm_play extends javax.swing.JFrame {
	/**
	 * Creates new form frm_play
	 */
	MATCH match;
	/**
	 * Shared by all matches and kept across resets, so what the 1000-match run learns stays for
	 * later play.
	 */
	LEARNING learning;
	public frm_play() {
		initComponents();
		// Ten points per side, the size the LEARNING tables are built for, since MATCH_POINT 11
		// covers 0..10.
		match = new MATCH("A", "B", MATCH.TYPE_10);
		learning = new LEARNING();
	}// End frm_play

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc="Generated
	// Code">
	private void initComponents() {

		Pane_Chose_File = new javax.swing.JFileChooser();
		txt_A_point = new javax.swing.JTextField();
		txt_B_point = new javax.swing.JTextField();
		jScrollPane1 = new javax.swing.JScrollPane();
		txt_result = new javax.swing.JTextArea();
		btn_play = new javax.swing.JButton();
		jLabel1 = new javax.swing.JLabel();
		jLabel2 = new javax.swing.JLabel();
		jLabel3 = new javax.swing.JLabel();
		btn_reset = new javax.swing.JButton();
		btn_1000 = new javax.swing.JButton();
		btn_load = new javax.swing.JButton();

		Pane_Chose_File.setNextFocusableComponent(btn_load);

		// Closing the window ends the program.
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

		txt_result.setColumns(20);
		txt_result.setRows(5);
		jScrollPane1.setViewportView(txt_result);

		btn_play.setText("Joue");
		btn_play.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btn_playActionPerformed(evt);
			}
		});

		jLabel1.setText("Joueur A");

		jLabel2.setText("Joueur B");

		jLabel3.setFont(new java.awt.Font("DejaVu Sans", 0, 24)); // NOI18N
		jLabel3.setText("Jeu de Alésia");

		btn_reset.setText("Autre Matche");
		btn_reset.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btn_resetActionPerformed(evt);
			}
		});

		btn_1000.setText("1000 fois");
		btn_1000.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btn_1000ActionPerformed(evt);
			}
		});

		btn_load.setText("load");
		btn_load.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btn_loadActionPerformed(evt);
			}
		});

		// GroupLayout needs every component placed in both the horizontal and the vertical group,
		// so a new control must be added to both.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 427, Short.MAX_VALUE)
				.addContainerGap())
			.addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addGap(39, 39, 39)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
							.addComponent(jLabel1)
							.addComponent(jLabel2))
						.addGap(18, 18, 18)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
							.addComponent(txt_A_point)
							.addComponent(txt_B_point, javax.swing.GroupLayout.DEFAULT_SIZE, 71, Short.MAX_VALUE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(btn_play, javax.swing.GroupLayout.PREFERRED_SIZE, 64, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(btn_1000)
						.addGap(41, 41, 41))
					.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
							.addGroup(layout.createSequentialGroup()
								.addContainerGap(155, Short.MAX_VALUE)
								.addComponent(jLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 198, javax.swing.GroupLayout.PREFERRED_SIZE))
							.addGroup(layout.createSequentialGroup()
								.addGap(25, 25, 25)
								.addComponent(btn_reset)
								.addGap(224, 224, 224)))
						.addGap(12, 12, 12)))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(btn_load)
				.addGap(29, 29, 29))
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addComponent(jLabel3)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
							.addGroup(layout.createSequentialGroup()
								.addGap(34, 34, 34)
								.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
									.addComponent(btn_play, javax.swing.GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE)
									.addComponent(btn_1000, javax.swing.GroupLayout.PREFERRED_SIZE, 64, javax.swing.GroupLayout.PREFERRED_SIZE)))
							.addGroup(layout.createSequentialGroup()
								.addGap(5, 5, 5)
								.addComponent(btn_reset)
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
									.addComponent(txt_A_point, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
									.addComponent(jLabel1))
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
								.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
									.addComponent(txt_B_point, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
									.addComponent(jLabel2))))
						.addGap(18, 18, 18))
					.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
						.addComponent(btn_load)
						.addGap(55, 55, 55)))
				.addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 132, Short.MAX_VALUE)
				.addContainerGap())
		);

		// Sizes the window to the preferred sizes the layout gives.
		pack();
	}// </editor-fold>

	private void btn_playActionPerformed(java.awt.event.ActionEvent evt) {
		int point_A = -1;
		try {
			// Text with surrounding spaces also fails to parse and leaves -1.
			point_A = Integer.valueOf(txt_A_point.getText());
		} catch (NumberFormatException e) {
			// Empty or non-numeric text stays -1, a bid that the rules refuse.
		}
		// B's bid comes from the learned table, built by the constructor or read by "load". It is
		// asked only for a round that is played, as its path holds one step a round.
		int point_B = 0;
		if (match.nb_Champion == -1 && match.ls_player.get(0).check_point(point_A)) {
			// Called on B with A as the opponent, so the table is read from B's side: B's points
			// first and B's rounds as the low part of the state.
			point_B = match.ls_player.get(1).chose_Learning(learning, match.ls_player.get(0));
		}
		txt_result.setText(match.play_round(point_A, point_B));
		txt_A_point.setText("");
		txt_B_point.setText("");
	}// GEN-LAST:event_btn_playActionPerformed

	/**
	 * Only the match is replaced; the LEARNING table and any R and Q changes stay.
	 */
	private void btn_resetActionPerformed(java.awt.event.ActionEvent evt) {
		match = new MATCH("A", "B", MATCH.TYPE_10);
		txt_result.setText("");
	}// GEN-LAST:event_btn_resetActionPerformed

	/**
	 * A follows the table and records its path each round while B bids at random; A's path is then
	 * credited or debited after each decided match.
	 */
	private void btn_1000ActionPerformed(java.awt.event.ActionEvent evt) {
		int nb_A = 0;
		int nb_B = 0;
		txt_result.setText("Jouer avec 1000 fois");
		for (int i = 0; i < 1000; i++) {
			match = new MATCH("A", "B", MATCH.TYPE_10);
			while (match.nb_Champion == -1) {
				Random ran = new Random();
				System.out.println("\n\n A: " + match.ls_player.get(0).get_point() + "\tB: "
						+ match.ls_player.get(1).get_point());
				// Called on A with B as the opponent, so each round appends one step to A's path
				// for update_R.
				int point_A = match.ls_player.get(0).chose_Learning(learning, match.ls_player.get(1));
				int point_B = 0;
				// At 0 points B must bid 0, the only value check_point accepts then.
				if (match.ls_player.get(1).get_point() != 0) {
					// nextInt(p) + 1 gives 1 to p, a bid that check_point accepts.
					point_B = ran.nextInt(match.ls_player.get(1).get_point()) + 1;
				}
				System.out.println(point_A + "\t" + point_B + "\n");
				// The message is dropped; the loop watches nb_Champion instead.
				match.play_round(point_A, point_B);
			}
			if (match.nb_Champion == 0) {
				// update_R scales 1 to +0.1 along A's path, and the -1 below to -0.1 for a B win;
				// draws change nothing.
				learning.update_R(match.ls_player.get(0), 1);
				nb_A++;
			}
			if (match.nb_Champion == 1) {
				learning.update_R(match.ls_player.get(0), -1);
				nb_B++;
			}
			/**
			 * 
			 * Algorithm test show
			 */
			txt_result.setText("\n\n A: " + match.ls_player.get(0).get_point() + "\tB: "
					+ match.ls_player.get(1).get_point() + "\n" + "A gange: " + nb_A + "\tB gange: " + nb_B
					+ "\tDeuce: " + (i + 1 - nb_A - nb_B));
		}
		// The form keeps the last simulated match, so pressing play afterwards repeats its result
		// until Autre Matche starts a new one.
		txt_result.setText("\n\n" + "Nombre de fois dont A gange: " + nb_A + "\n\n" + "Nombre de fois dont B gange: "
				+ nb_B + "\n\n" + "Nombre de deuce: " + (1000 - nb_A - nb_B));
		// maxPolicy reads Q, and Q is recomputed only here, so every bid in this run came from Q
		// as it stood before the run.
		learning.update_Q();
		// Overwritten on each run in the working directory, where load can read it back.
		learning.write_file("data_1.dat");
		
	}

	private void btn_loadActionPerformed(java.awt.event.ActionEvent evt) {
		JFileChooser chooser = new JFileChooser();
		// Starts in the working directory, where the 1000-match run writes data_1.dat.
		chooser.setCurrentDirectory(new File("."));
		int r = chooser.showOpenDialog(this);
		// Cancel keeps the current table; a chosen file replaces it whole, and the current match
		// goes on against the new table.
		if (r == JFileChooser.APPROVE_OPTION) {
			String name = chooser.getSelectedFile().getAbsolutePath();
			learning = new LEARNING(name);
		}
	}
	public static void main(String args[]) {
	/* Create and display the form */
		java.awt.EventQueue.invokeLater(new Runnable() {
			// The frame is built on the event dispatch thread, as Swing requires.
			public void run() {
				new frm_play().setVisible(true);
			}
		});

	}// End main

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JFileChooser Pane_Chose_File;
	private javax.swing.JButton btn_1000;
	private javax.swing.JButton btn_load;
	private javax.swing.JButton btn_play;
	private javax.swing.JButton btn_reset;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JScrollPane jScrollPane1;
	/**
	 * A's bid, read as text by the play button.
	 */
	private javax.swing.JTextField txt_A_point;
	private javax.swing.JTextField txt_B_point;
	/**
	 * Shows round messages and the totals of the 1000-match run.
	 */
	private javax.swing.JTextArea txt_result;
	// End of variables declaration//GEN-END:variables
}

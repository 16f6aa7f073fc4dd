/*
 * Runs one game between two PLAYERs that start with the same points, taking both bids of a round
 * and reporting the result as text. next_move checks and applies a round and classifies it, and
 * play_round turns that code into a lasting result in nb_Champion and a message. Once nb_Champion
 * is set, later rounds are not applied.
 */
package TELSARO;

import java.util.ArrayList;
import java.util.List;

public class MATCH {
	/**
	 * Index 0 is player A and index 1 is player B; the form reads both directly.
	 */
	List<PLAYER> ls_player = new ArrayList<>();
	/**
	 * -1 while the game runs, then 0 for an A win, 1 for a B win, 2 for a draw.
	 */
	public int nb_Champion;
	public static int TYPE_10 = 10;
	public static int TYPE_50 = 50;
	public static int TYPE_100 = 100; 
	/**
	 * play_round maps A_WIN to nb_Champion 0, B_WIN to 1 and DRAW to 2.
	 */
	public static int A_WIN = 1;
	public static int B_WIN = 2;
	public static int DRAW = 3;
	public static int CONTINUE = 0;
	public static int ERROR = -1;
	public MATCH(String name_A, String name_B, int TYPE_MATCH) {
		ls_player.add(new PLAYER(name_A, TYPE_MATCH));
		ls_player.add(new PLAYER(name_B, TYPE_MATCH));
		this.nb_Champion = -1;
	}// End MATCH
	/**
	 * 
	 * How the winner
	 */
	public int next_move(int point_A, int point_B){
		// check point
		if(ls_player.get(0).check_point(point_A) && ls_player.get(1).check_point(point_B)){
			// Reached only when both bids pass check_point, so an ERROR round changes neither
			// player; each move gets the other's bid to decide who took the round.
			ls_player.get(0).move(point_A, point_B);
			ls_player.get(1).move(point_B, point_A);
			// A is tested first, so if both win tests hold the round is reported as A_WIN.
			if(ls_player.get(0).is_win(ls_player.get(1))){
				return A_WIN;
			}
			if(ls_player.get(1).is_win(ls_player.get(0))){
				return B_WIN;
			}
			if(ls_player.get(0).is_draw(ls_player.get(1)) || ls_player.get(1).is_draw(ls_player.get(0))){
				return DRAW;
			}
			return CONTINUE;
		}
		return ERROR;
	}// End next_move(int, int)
	/**
	 * 
	 * show view
	 */
	public String play_round(int point_A, int point_B){
		int how_match = 0;
		String s = "";
		boolean is_termin = false;
		// Rounds are applied only while no result is set; afterwards each call just repeats the
		// result message.
		if(nb_Champion == -1){
			 how_match = next_move(point_A, point_B);
			if(how_match == ERROR){
				s = "error for chose the point\n";
				return s;
			}if(how_match == A_WIN){
				nb_Champion = 0;
				is_termin = true;
			}if(how_match == B_WIN){
				nb_Champion = 1;
				is_termin = true;
			}if(how_match == DRAW){
				nb_Champion = 2;
				is_termin = true;
			}
		}else {
			is_termin = true;
		}if(is_termin){
			if(nb_Champion == 0){
				s = "player A is winer";
			}if(nb_Champion == 1){
				s = "player B is winer";
			}if(nb_Champion == 2){
				s = "A and B draw";
			}	
		}else {
			s = "Continue\n";
			s += "Point A: "+ ls_player.get(0).get_point() + "\tPosition A:" + ls_player.get(0).get_situation() + "\n";
			s += "\nPoint B: "+ ls_player.get(1).get_point() + "\tPosition B:" + ls_player.get(1).get_situation() + "\n";
		}
		return s;
	}// End play_round(int, int)
}// End class MATCH

/*
 * Holds one side's remaining points and rounds won, applies bids, and judges win and draw in two
 * forms: instance tests on two live PLAYERs for MATCH, and static tests on a packed score state
 * (own rounds + 4 * opponent rounds) for LEARNING. chose_Learning and next_move ask LEARNING for a
 * bid and append that step to the path arrays that update_R later walks.
 */
package TELSARO;

public class PLAYER{
	String name;
	int point;
	int situation;
	/**
	 * 
	 * luu giu cac buoc di cho viec update R
	 */
	int []p_c;
	int [] p_p;
	int [] a_c;
	int [] e_t;
	int nb_chose;
	
	public PLAYER(String name, int point){
		super();
		this.name = name;
		this.point = point;
		this.situation = 0;	
		this.p_c = new int[LEARNING.MATCH_POINT + 1];
		this.p_p = new int[LEARNING.MATCH_POINT + 1];
		this.a_c = new int[LEARNING.MATCH_POINT + 1];
		this.e_t = new int[LEARNING.MATCH_POINT + 1];
		this.nb_chose = 0;
	}// End PLAYER(String, int)
	
	public void update_chemin(int p_A, int p_B, int etat, int a_max){
		p_c[nb_chose] = p_A;
		p_p[nb_chose] = p_B;
		a_c[nb_chose] = a_max;
		e_t[nb_chose] = etat;
		this.nb_chose ++;
	}
	public String get_name(){
		return name;
	}
	int chose_Learning(LEARNING learning, PLAYER P){
		// Packs the state from this player's side, own rounds low and opponent rounds times 4; 2
		// own rounds and 1 opponent round give 6.
		int etat = this.situation + P.situation * 4;
		int a_max = learning.maxPolicy(this.point, P.point, etat);
		update_chemin(this.point, P.point, etat, a_max);
		return a_max;
	}
	int next_move(LEARNING learning, int point_P, int etat_P){
		int etat = this.situation + etat_P * 4;
		int a_max = learning.maxPolicy(this.point, point_P, etat);
		update_chemin(this.point, point_P, etat, a_max);
		return a_max;
	}
	public int get_point(){
		return this.point;
	}// End get_point()
	
	public int get_situation(){
		return situation;
	}// End get_situation()
	
	public boolean check_point(int p){
		// A bid is valid from 1 up to the points held, or 0 only at 0 points; with 10 points both
		// 0 and 11 are refused.
		return (this.point >= p) && (p > 0) || (this.point == 0) && (p == 0);
	}// End check_point(int)
	
	public void move(int p, int p_k){
		this.point -= p;
		/**
		 * 
		 * check situation
		 */
		if(p > p_k){
			// Only a strictly higher bid takes the round; equal bids give it to neither side.
			this.situation ++;
		}
	}// End move(int, int)
	
	public boolean is_win(PLAYER P){
		// Each remaining point can buy at most one round, so P.situation + P.point is the most P
		// can reach; 2 rounds against a P with 0 rounds and 1 point is a win. With P at 0 points,
		// every bid of this player (at least 1) beats P's 0.
		return (this.situation >= 3) || ((this.point > P.situation - this.situation) && (P.point == 0)) || this.situation > (P.situation + P.point);
	}// End is_win(PLAYER)
	
	public static boolean is_win(int point_A, int point_B, int status){
		// point_A is not read; three rounds, or a lead over an opponent with no points, counts as
		// a win.
		int s1 = status % 4;
		int s2 = status / 4;
		return (s1 >= 3) || ((s1 > s2) && (point_B == 0));
	}
	
	public boolean is_draw(PLAYER P){
		// Example: P has 2 rounds and 0 points, this player 1 round and 1 point, so one more round
		// levels the score at 2-2.
		return (this.situation == P.situation && P.point == 0 && this.point == 0) || (this.point == (P.situation - this.situation) && (P.point == 0));
	}// End is_draw(PLAYER)
	
	public static boolean is_draw(int point_A, int point_B, int status){
		int s1 = status % 4;
		int s2 = status / 4;
		return (s1 == s2) && (point_A == 0) && (point_B == 0);
	}// End is_draw(int, int, int)
	
	public static boolean is_lose(int point_A, int point_B, int status){
		int s1 = status % 4;
		int s2 = status / 4;
		return (s2 >= 3) || ((s2 > s1) && (point_A == 0));
	}// End is_lose(int, int, int)
}// End class PLAYER

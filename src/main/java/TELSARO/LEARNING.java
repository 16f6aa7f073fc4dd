/*
 * Builds and stores two value tables for a two-player bidding game in which each side spends a
 * stock of points over rounds and the higher bid takes the round. R holds the mean final outcome
 * (+1 win, 0 draw, -1 loss) over the continuations of a state and bid, and Q holds a discounted
 * best-case value built on R. Cells are indexed by own points, opponent points, a score state (own
 * rounds + 4 * opponent rounds) and a bid. The no-argument constructor fills R by full recursion
 * from the 10-10 start and then Q, while the file constructor reads both back in write_file's
 * order. update_R shifts R along a recorded path after a game, and update_Q must follow to carry
 * that into Q.
 */
package TELSARO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class LEARNING {

	/**
	 * Sizes the point and bid axes as 0..10, so a 10-point start and a full-stock bid both fit.
	 */
	public static int MATCH_POINT = 11;
	/**
	 * Sixteen score states, each side's round count 0..3 packed as s1 + 4 * s2; a count of 3 is
	 * terminal, so the highest state reached is 3 + 4 * 3 = 15.
	 */
	public static int MATCH_ETAT = 16;
	public static int POINT_WIN = 100;
	public static int POINT_LOSE = -100;
	public static int POINT_DRAW = 0;
	/**
	 * Indexed [own points][opponent points][score state][bid]; cells the recursion never visits
	 * keep Java's default 0.0.
	 */
	public double Q[][][][] = new double[MATCH_POINT][MATCH_POINT][MATCH_ETAT][MATCH_POINT];
	public double R[][][][] = new double[MATCH_POINT][MATCH_POINT][MATCH_ETAT][MATCH_POINT];
	public double E[][][];
	public double V[][][];
	
	/**
	 * R must be filled before Q, because calcul_Q reads R at every non-terminal cell it visits and
	 * stops at terminal cells whose Q is copied from R below.
	 */
	public LEARNING(){
		this.E = new double[MATCH_POINT][MATCH_POINT][MATCH_ETAT];
		this.V = new double[MATCH_POINT][MATCH_POINT][MATCH_ETAT];
		// Only the start state (10 points each, score 0) is a root, so R is set just for cells
		// reachable from it with a bid no larger than the points held.
		for(int  action = 1; action < MATCH_POINT; action++){
			/**
			 * 
			 * Calcul R Value
			 */
			
			calcul_R(MATCH_POINT-1, MATCH_POINT-1, 0, action);
		}
		for(int  action = 1; action < MATCH_POINT; action++){
			System.out.println(this.R[MATCH_POINT-1][MATCH_POINT-1][0][action]);
		}
		/**
		 * 
		 * Create Q and init value
		 */
		for(int  i = 0; i < MATCH_POINT; i++){
			for(int  j = 0; j < MATCH_POINT; j++){
				for(int  s = 0; s < MATCH_ETAT; s++){
					for(int  a = 0; a < MATCH_POINT; a++){
						// The three branches copy the same R cell, so every terminal cell starts
						// with Q equal to its outcome and every other cell keeps 0.0 until
						// calcul_Q sets it.
						if(PLAYER.is_win(i, j, s))
							this.Q[i][j][s][a] = this.R[i][j][s][a];
						else if (PLAYER.is_draw(i, j, s)) {
							this.Q[i][j][s][a] = this.R[i][j][s][a];
						}
						else if(PLAYER.is_lose(i, j, s))
							this.Q[i][j][s][a] = this.R[i][j][s][a];
					}
				}
			}
		}
		/**
		 * 
		 * calcul Q
		 */
		
		for(int  action = 1; action < MATCH_POINT; action++){
			// Each call recurses through the whole tree below that opening bid, and the pass is
			// repeated ten times per bid.
			for(int  i = 1; i <= 10; i++){
				calcul_Q(0.95, 1, MATCH_POINT-1, MATCH_POINT-1, 0, action);
			}
		}
		for(int  action = 1; action < MATCH_POINT; action++){
			System.out.println(this.Q[MATCH_POINT-1][MATCH_POINT-1][0][action]);
		}
	}
	
	/**
	 * Adds how_match * 0.1 to R at each of the first nb_chose recorded steps, so 1 adds 0.1, -1
	 * subtracts 0.1 and 0 leaves R alone. The four arrays are parallel: step i is cell
	 * [p_c[i]][p_p[i]][etat[i]][a_c[i]].
	 */
	public void update_R(int[] p_c, int[]p_p, int[] etat, int[] a_c, int nb_chose, int how_match){
		double r_new = how_match * 0.1;
		if(how_match != 0){
			for(int i = 0; i < nb_chose; i++){
				this.R[p_c[i]][p_p[i]][etat[i]][a_c[i]] += r_new;
			}
		}
	}
	/**
	 * Uses the path a PLAYER records through chose_Learning or next_move.
	 */
	public void update_R(PLAYER A, int how_match){
		update_R(A.p_c, A.p_p, A.e_t, A.a_c, A.nb_chose, how_match);
	}
	/**
	 * Reruns the constructor's Q pass from the start state so that changes made by update_R reach
	 * Q; R itself is not recomputed.
	 */
	public void update_Q(){
		for(int  action = 1; action < MATCH_POINT; action++){
			for(int  i = 1; i <= 10; i++){
				calcul_Q(0.95, 1, MATCH_POINT-1, MATCH_POINT-1, 0, action);
			}
		}
	}
	/**
	 * Expects two lines per cell, Q then R, in the i, j, s, a nesting of write_file: 11 * 11 * 16
	 * * 11 = 21296 cells, so 42592 lines. Nothing is computed here; the tables hold whatever the
	 * file gives.
	 */
	public LEARNING(String file_name){
		try{
			FileReader input = new FileReader(file_name);
			BufferedReader bufRead = new BufferedReader(input);
			for(int  i = 0; i < MATCH_POINT; i++){
				for(int  j = 0; j < MATCH_POINT; j++){
					for(int  s = 0; s < MATCH_ETAT; s++){
						for(int  a = 0; a < MATCH_POINT; a++){
							// Past the end of the file readLine returns null, and
							// Double.valueOf(null) throws into the catch below, so a short file
							// leaves the remaining cells at 0.0.
							String line = bufRead.readLine();    // String that holds current file line
							String line_R = bufRead.readLine();
							/**
							 * 
							 * read line and checked to create Q, R
							 */
							try {
							// A line that does not parse leaves that cell at 0.0 and is printed,
							// and reading continues with the next cell's two lines.
							this.Q[i][j][s][a] = Double.valueOf(line);
							// line is switched to the R text before it is parsed so the catch
							// prints whichever text failed; when only R fails, Q keeps its parsed
							// value.
							line = line_R;
							this.R[i][j][s][a] = Double.valueOf(line);
							} catch (Exception e) {
								System.out.println(line);
								System.out.println(e.getMessage());
							}
						}
					}
				}
			}
			bufRead.close();
		}
		catch(ArrayIndexOutOfBoundsException e){
			System.out.println("Usage: java ReadFile filename\n");
		}
		catch(IOException e){
			// Catch I/O errors
			e.printStackTrace();
		} 
	}// End LEARNING(String)
	
	/**
	 * Returns the score state after one round: the higher own bid adds 1 (the low part) and a
	 * lower one adds 4 (the high part), while equal bids leave it. Example: state 5 (1-1) with
	 * bids 3 against 2 gives 6 (2-1). The two point arguments are not read.
	 */
	public int nextMove(int p_current, int p_opposition, int etat, int action_current, int action_opposition){
		int d = action_current - action_opposition;
		int new_etat = etat;
		if(d > 0)
			new_etat +=1;
		else if(d < 0){
			new_etat +=4;
		}
		return new_etat;
	}// End nextMove(int, int, int, int, int)
	
	/**
	 * Scans the legal bids 1..p_current and keeps the first one with the highest Q, so a tie goes
	 * to the lower bid. At 0 points the loop does not run and 0 is returned, the only bid
	 * check_point accepts then.
	 */
	public int maxPolicy(int p_current, int p_opposition, int etat){
		double max = -100000;
		int id_max = 0;
		for(int  action_max = 1; action_max <= p_current; action_max++){
			if(this.Q[p_current][p_opposition][etat][action_max] > max){
				max = this.Q[p_current][p_opposition][etat][action_max];
				id_max = action_max;
			}
		}
		return id_max;
	}// End maxPolicy(int, int, int)
	
	public double reward(int p_current, int p_opposition, int etat, int action_current){
		return (action_current/(p_opposition+1))*(etat % 4);
	}// End reward(int, int, int, int)
	
	/**
	 * Stores in R the mean outcome of the terminal leaves below (state, bid) and returns how many
	 * leaves there are. Requires action_current <= p_current. A terminal state counts as one leaf,
	 * tested as win, then draw, then loss.
	 */
	public int calcul_R(int p_current, int p_opposition, int etat, int action_current){
		if(PLAYER.is_win(p_current, p_opposition, etat)){
			this.R[p_current][p_opposition][etat][action_current] = +1;
			return 1;
		}if(PLAYER.is_draw(p_current, p_opposition, etat)){
			this.R[p_current][p_opposition][etat][action_current] = 0;
			return 1;
		}
		if(PLAYER.is_lose(p_current, p_opposition, etat)){
			this.R[p_current][p_opposition][etat][action_current] = -1;
			return 1;
		}
			double nb_R = 0;
			int nb_node_temp = 0;
			// An opponent who holds points must bid at least 1; one with none can only bid 0.
			int min_ac_opposition = (p_opposition == 0)? 0 : 1;
			for(int ac_opposition = min_ac_opposition; ac_opposition <= p_opposition; ac_opposition++){
				int new_etat = nextMove(p_current, p_opposition, etat, action_current, ac_opposition);
				// Spending all remaining points forces a follow-up bid of 0; otherwise follow-ups
				// run from 1 to the points left, as check_point requires.
				int min_action = (p_current == action_current)? 0 : 1;
				for(int action_next = min_action; action_next <= p_current - action_current; action_next++){
					int nb_node_child = calcul_R(p_current - action_current, p_opposition-ac_opposition, new_etat, action_next);
					nb_node_temp+=nb_node_child;
					// Each child's mean is weighted by its number of leaves.
					nb_R += nb_node_child * this.R[p_current-action_current][p_opposition-ac_opposition][new_etat][action_next];
				}
			}
			// Weighting by leaf count makes this the plain mean over all leaves; children with 2
			// leaves at +1 and 1 leaf at -1 give (2 - 1) / 3, about 0.33. Both loops run at least
			// once, so the count is positive.
			this.R[p_current][p_opposition][etat][action_current] = nb_R / nb_node_temp;
			return nb_node_temp;
	}// End calcul_R(int, int, int, int)

	/**
	 * Sets Q at (state, bid) to the largest R + alpha * Q(child) over all opponent bids and own
	 * follow-ups, recomputing each child first so its value is current when read. Terminal states
	 * are left untouched and return true.
	 */
	public boolean calcul_Q(double alpha, double epsilon, int p_current, int p_opposition, int etat, int action_current){
		if(!(PLAYER.is_draw(p_current, p_opposition, etat) || PLAYER.is_lose(p_current, p_opposition, etat) || PLAYER.is_win(p_current, p_opposition, etat))){
			int min_ac_opposition = (p_opposition == 0)? 0 : 1;
			double max = -100;
			double Q_current = this.Q[p_current][p_opposition][etat][action_current];
			boolean is_epsilon = true;
			for(int ac_opposition = min_ac_opposition; ac_opposition <= p_opposition; ac_opposition++){
				int new_etat = nextMove(p_current, p_opposition, etat, action_current, ac_opposition);
				int min_action = (p_current == action_current)? 0 : 1;
				for(int action_next = min_action; action_next <= p_current - action_current; action_next++){
					// &= does not short-circuit, so every child is still recomputed after one of
					// them has returned false.
					is_epsilon &= calcul_Q(alpha, epsilon, p_current - action_current, p_opposition - ac_opposition, new_etat, action_next);
					double Q_next = this.Q[p_current-action_current][p_opposition-ac_opposition][new_etat][action_next];
					// The R term is this cell's own R and is the same for every branch, so only
					// alpha * Q_next decides which branch gives the max.
					double value = this.R[p_current][p_opposition][etat][action_current] + alpha * Q_next;
					if(value >  max){
						max = value;
					}
				}
			}
			this.Q[p_current][p_opposition][etat][action_current] = max;
			// True only if Q fell by less than epsilon and every child was true; with epsilon 1,
			// old 0.5 and new 0.2 give 0.3 < 1, and any rise passes since the difference is
			// negative. Callers in this class ignore the result.
			if((Q_current - this.Q[p_current][p_opposition][etat][action_current]) < epsilon && is_epsilon){
				return true;
			}else{
				return false;
			}
		}
		return true;
	}// End calcul_Q(double, double, int, int, int, int)

	public void algorithm_simple(double alpha){
		
	}
	/**
	 * Writes Q then R for each cell, one value per line, in the nesting the file constructor
	 * reads, so the output can be loaded back; any failure is printed to standard error.
	 */
	public void write_file(String name){
		 try{
				// Create file 
				FileWriter fstream = new FileWriter(name);
			    BufferedWriter out = new BufferedWriter(fstream);
			    for(int  i = 0; i < MATCH_POINT; i++){
					for(int  j = 0; j < MATCH_POINT; j++){
						for(int  s = 0; s < MATCH_ETAT; s++){
							for(int  a = 0; a < MATCH_POINT; a++){
								out.write(String.valueOf(Q[i][j][s][a]));
								out.newLine();
								out.write(String.valueOf(R[i][j][s][a]));
								out.newLine();
							}
						}
					}
				}
			    //Close the output stream
			    out.close();
			    }catch (Exception e){//Catch exception if any
			      System.err.println("Error: " + e.getMessage());
			    }
	}
}// End LEARNING

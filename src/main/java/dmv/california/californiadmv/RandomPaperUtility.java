/*
 * Returns a uniformly random table name from paper1 through paper17, since nextInt(17) gives 0 to
 * 16.
 */
package dmv.california.californiadmv;

import java.util.Random;

public class RandomPaperUtility {

	public String getPaper() {
		Random random = new Random();
		int paperNumber = random.nextInt(17) + 1;
		String paper = "paper" + paperNumber;
		return paper;

	}

}

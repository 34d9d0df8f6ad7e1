/*
 * Checks ContingencyTable2's association measures and classifier metrics against values worked out
 * by hand from the four cells TP, FP, FN and TN, plus the ordering its compare methods give
 * between tables.
 */
package name.tellebex.learning.evaluation;

import static org.junit.Assert.*;

import org.junit.Test;

public class ContingencyTable2Test
{
	private static ContingencyTable2 table(long tp, long fp, long fn, long tn) {
		ContingencyTable2 table = new ContingencyTable2();
		table.incTP(tp); table.incFP(fp); table.incFN(fn); table.incTN(tn);
		return table;
	}

	/**
	 * Binomial coefficient in double so C(100, 13) does not overflow; each step stays whole, as in
	 * choose(5, 2): 4, then 4 * 5 / 2 = 10.
	 */
	private static double choose(int n, int k) {
		double c = 1;
		for (int i = 1; i <= k; i++) { c = c * (n - k + i) / i; }
		return c;
	}

	@Test
	public void scoresByEachMeasure() {
		ContingencyTable2 t = table(10, 5, 3, 82);
		// expected counts from the margins R1=15, R2=85, C1=13, C2=87, N=100
		double chisq = Math.pow(10 - 15 * 13 / 100.0, 2) / (15 * 13 / 100.0) + Math.pow(5 - 15 * 87 / 100.0, 2) / (15 * 87 / 100.0)
				+ Math.pow(3 - 85 * 13 / 100.0, 2) / (85 * 13 / 100.0) + Math.pow(82 - 85 * 87 / 100.0, 2) / (85 * 87 / 100.0);
		assertEquals(chisq, t.chisquare(), 1e-9);
		assertEquals(Math.log(chisq), t.getMeasureValue(AssociationMeasure.CHISQ), 1e-9);
		// t-score: the observed joint rate 0.10 minus the product of the margin rates 0.13 and
		// 0.15, over the square root of 0.10 / N.
		assertEquals((0.10 - 0.13 * 0.15) / Math.sqrt(0.10 / 100), t.getMeasureValue(AssociationMeasure.TTEST), 1e-9);
		assertEquals(20 / 28.0, t.getMeasureValue(AssociationMeasure.DICE), 1e-12);
		assertEquals(10 / 18.0, t.getMeasureValue(AssociationMeasure.JACCARD), 1e-12);
		assertEquals(Math.log(0.10 / (0.13 * 0.15)), t.getMeasureValue(AssociationMeasure.PMI), 1e-9);
		// Probability of exactly this table with its margins fixed; the measure is its negative
		// log, checked more loosely.
		double hypergeometric = choose(15, 10) * choose(85, 3) / choose(100, 13);
		assertEquals(-Math.log(hypergeometric), t.getMeasureValue(AssociationMeasure.LOGFISHEREXACT), 1e-6);

		// Same margins as t but fewer true positives, so every measure ranks it lower.
		ContingencyTable2 weaker = table(4, 11, 9, 76);
		for (AssociationMeasure measure : AssociationMeasure.values()) {
			assertEquals(measure.name(), 1, t.compareDescMeasureValue(weaker, measure));
			assertEquals(measure.name(), -1, weaker.compareDescMeasureValue(t, measure));
			assertEquals(measure.name(), -1, t.compareAscMeasureValue(weaker, measure));
			assertEquals(measure.name(), 0, t.compareDescMeasureValue(table(10, 5, 3, 82), measure));
		}

		// margins in the millions: the squared difference and the product of the margins pass a long
		ContingencyTable2 large = table(3000000, 1000000, 2000000, 4000000);
		// N(TP*TN - FP*FN)^2 / (R1*R2*C1*C2) = 1e7 * 1e26 / 6e26 = 1e7 / 6.
		assertEquals(1e7 / 6, large.chisquare(), 1e-6);
		assertEquals(Math.log(1e7 / 6), large.getMeasureValue(AssociationMeasure.CHISQ), 1e-12);
	}

	@Test
	public void evaluatesAsAClassifierOutcome() {
		ContingencyTable2 t = table(10, 5, 3, 82);
		assertEquals(10 / 15.0, t.precision(), 1e-12);
		assertEquals(10 / 13.0, t.recall(), 1e-12);
		assertEquals(2 * 10 / (2 * 10 + 5 + 3.0), t.f1(), 1e-12);
		assertEquals(0.92, t.accuracy(), 1e-12);
		assertEquals(82 / 87.0, t.specificity(), 1e-12);
		assertEquals(82 / 85.0, t.npv(), 1e-12);

		// All numerators are zero while no denominator is, so every metric must be exactly 0.
		ContingencyTable2 noTP = table(0, 5, 3, 0);
		assertEquals(0, noTP.precision(), 0);
		assertEquals(0, noTP.recall(), 0);
		assertEquals(0, noTP.f1(), 0);
		assertEquals(0, noTP.accuracy(), 0);
		assertEquals(0, noTP.specificity(), 0);
		assertEquals(0, noTP.npv(), 0);
	}
}

package name.tellebex.learning.evaluation;

import name.tellebex.math.MathUtil;

public class ContingencyTable2 
{
	/**
	 * TP/FP is row one (feature present) and FN/TN row two; TP/FN is column one (positive class)
	 * and FP/TN column two.
	 */
	private long TP, FP, FN, TN;
	
	public ContingencyTable2() { this.TP = this.FP = this.FN = this.TN = 0; }
	
	public void incTP()  { ++TP; }
	public void incFP()  { ++FP; }
	public void incFN()  { ++FN; }
	public void incTN()  { ++TN; }
	public void incTP(long val) { TP += val; }
	public void incFP(long val) { FP += val; }
	public void incFN(long val) { FN += val; }
	public void incTN(long val) { TN += val; }
	
	public long getTP() { return TP; }
	public long getFP() { return FP; }
	public long getFN() { return FN; }
	public long getTN() { return TN; }
	
	public long N() { return TP + FP + FN + TN; }
	public long positives() { return C1(); }
	public long negatives() { return C2(); }
	public long R1() { return (TP + FP); } 
	public long R2() { return (FN + TN); }
	public long C1() { return (TP + FN); }
	public long C2() { return (FP + TN); }
	
	/**
	 * Fisher's log probability is negated so that, as for the other measures, a larger value means
	 * a stronger association.
	 */
	public double getMeasureValue(AssociationMeasure type) {
		switch (type) {
			case CHISQ: return logChisquare();
			case TTEST: return ttest();
			case DICE: return dice();
			case JACCARD: return jaccard();
			case PMI: return pmi();			
			case LOGFISHEREXACT: return -1 * logFisherExact();
			default: throw new IllegalArgumentException("Unsupported measure [" + type.name() + "]");						
		}		
	}
	
	public double chisquare() {
		// The difference is squared, and the margins multiplied, in double arithmetic so they cannot overflow.
		double sq = Math.pow((TP * TN) - (FP * FN), 2);		
		return N() * sq / ((double) R1() * C1() * C2() * R2());
	}
	
	/** 
	 * Log of chisquare, which is 
	 * basically, log(N) + log((TP * TN - FP * FN)^2) - log(R1) - 
	 * log(C1) - log(C2) - log(R2)
	 */
	public double logChisquare() {
		double sq = Math.pow((TP * TN) - (FP * FN), 2);	
		// Natural logs, so this ranks like chisquare but stays finite when the product of margins
		// would be very large.
		return Math.log(N()) + Math.log(sq) - Math.log(R1()) - 
			Math.log(C1()) - Math.log(C2()) - Math.log(R2());
	}
	
	public double ttest() {
		long N = N();		
		double probAND = TP / (double) N;
		double probIND = ((TP + FN) / (double) N) * ((TP + FP) / (double) N);
		
		// Divides by the standard error estimated from probAND, so TP=0 yields a zero divisor.
		return (probAND - probIND) / Math.sqrt(probAND / N);
	}
	
	public double dice() { return 2 * TP / (double) (R1() + C1()); }
	
	public double jaccard() { return TP / (double) (FP + FN + TP); }
	
	public double pmi() {
		// Natural log; TP=0 gives negative infinity.
		return Math.log(N()) + Math.log(TP) - Math.log(TP + FN) - Math.log(TP + FP);
	}
	
	/**
	 * Log of the hypergeometric probability of this exact table with its margins fixed.
	 */
	public double logFisherExact() {
		return  MathUtil.logFactorial(R1()) + MathUtil.logFactorial(R2()) +
				MathUtil.logFactorial(C1()) + MathUtil.logFactorial(C2()) -
				MathUtil.logFactorial(N()) - MathUtil.logFactorial(TP) - 
				MathUtil.logFactorial(FP) - MathUtil.logFactorial(FN) - 
				MathUtil.logFactorial(TN);
	}
	
	/**
	 * Desc sort: if this object smaller return -1. if this table value larger return 1.
	 */
	public int compareDescMeasureValue(ContingencyTable2 t, AssociationMeasure measure) {
		double ms1 = this.getMeasureValue(measure);
		double ms2 = t.getMeasureValue(measure);
		
		if (ms1 < ms2) { return -1; } 
		else if (ms1 > ms2) { return 1; }
		else { return 0; }
	}
	
	/**
	 * Asc sort: if this object larger return -1. If this table value smaller return 1.
	 */
	public int compareAscMeasureValue(ContingencyTable2 t, AssociationMeasure measure) { return t.compareDescMeasureValue(this, measure); }
	
	/** 
	 * precision = (TP) / (TP + FP)
	 */
	public double precision() {
		// Returns 0 rather than dividing when TP is 0, which also covers an empty row.
		if (TP == 0) return 0;
		return TP / (double) (TP + FP);
	}
	
	/** 
	 * recall = sensitivity= (TP) / (TP + FN)
	 */
	public double recall() {
		if (TP == 0) return 0;
		return TP / (double) (TP + FN);
	}
	
	/** 
	 * f-measure = (2 * precision * recall) / (precision + recall)
	 */
	public double f1() {
		double precision = precision();
		double recall = recall();		
		
		// Avoids 0/0 when both are zero.
		if (precision == 0 || recall == 0) return 0.0;
		
		return (2 * precision * recall) / (precision + recall);
	}
	
	/**
	 * accuracy=(TP + TN) / (TP + FP + FN + TN)
	 */
	public double accuracy() {
		if ((TP + TN) == 0) return 0.0;
		
		return (TP + TN) / (double) (TP + FP + FN + TN);
	}
	
	/**
	 * specificity=(TN) / (FP + TN)
	 */
	public double specificity() {
		if (TN == 0) return 0.0;
		
		return TN / (double) (FP + TN);
	}
	
	/**
	 * Negative predective value: NPV=(TN) / (FN + TN)
	 */
	public double npv() {
		if (TN == 0) return 0;
		
		return TN / (double)(FN + TN);
	}
}

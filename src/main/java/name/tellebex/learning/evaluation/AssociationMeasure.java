/*
 * Names the association scores a contingency table can compute.
 */
package name.tellebex.learning.evaluation;

public enum AssociationMeasure { CHISQ, TTEST, DICE, JACCARD, PMI, LOGFISHEREXACT }

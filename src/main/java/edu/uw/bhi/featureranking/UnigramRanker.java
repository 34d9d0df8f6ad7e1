/*
 * Ranks single words by how strongly their occurrences go with patients labelled as having
 * pneumonia. rank() reads the annotations file, loads each patient's reports, counts every token
 * that passes the mask into a per-word 2x2 contingency table, then releases those reports. After
 * all patients, updateTables fills the remaining cells from class-wide totals, and sortTables
 * orders words by log chi-square score and prints up to 50. Counts and tables are instance state
 * that only grows, so rank() is meant to run once per instance.
 */
package edu.uw.bhi.featureranking;

import gnu.trove.decorator.TIntObjectMapDecorator;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import name.tellebex.learning.evaluation.AssociationMeasure;
import name.tellebex.learning.evaluation.ContingencyTable2;
import name.tellebex.string.StringUtil;
import name.tellebex.string.Token;
import name.tellebex.string.TokenFilterType;
import name.tellebex.util.AlphabetCounter;
import name.tellebex.util.Pair;
import name.tellebex.util.Project;

public class UnigramRanker extends Project 
{			
	public static String CORPUS_PATH = PROJPATH + File.separator + "in";
	/**
	 * Static but rebuilt by every constructor, so a new ranker resets the mask seen by all
	 * instances.
	 */
	public static EnumSet<TokenFilterType> tokenMask;		// default mask values
	
	private static AssociationMeasure ameasure;	
	private AlphabetCounter<String> alph;				// word-alphabet with word counts
	private TIntObjectHashMap<ContingencyTable2> tables;	
	/**
	 * These count token occurrences, not patients: a word seen three times in one positive
	 * patient's reports adds three to cntpos.
	 */
	private long cntpos, cntneg, cnttotal;			// word counts for the positive class, negative class, and both classes (>0).
	
	/**
	 * Constructor initialiazes the alphabet counter, contigency tables, and 
	 * global count total for positive and negative classes.
	 */
	public UnigramRanker() {
		alph = new AlphabetCounter<String>("");		
		tables = new TIntObjectHashMap<ContingencyTable2>();
		cntpos = cntneg = cnttotal = 0;	
	
		ameasure = AssociationMeasure.CHISQ;		
		
		tokenMask = EnumSet.noneOf(TokenFilterType.class);
		tokenMask.add(TokenFilterType.PUNCTUATION);
		tokenMask.add(TokenFilterType.ALLPUNCTUATIONSDIGITS);
	}
	
	public void rank() {		
		// load the annotations
		BufferedReader br = null;
		String line;		
		try {
			// Each line holds a patient id and a label separated by a space; the id also names
			// that patient's report directory. No charset is given, so the platform default is
			// used.
			br = new BufferedReader(new InputStreamReader(new FileInputStream(CORPUS_PATH + File.separator + "annotations")));
			while ((line = br.readLine()) != null) { 
				Pair<String, String> pair = StringUtil.split2(line, " ");								
										
				// Only a second field exactly equal to "+" marks pneumonia; any other label counts
				// as negative.
				Patient patient = new Patient(pair.getFirst(), pair.getSecond().equals("+"));
				patient.loadReports(CORPUS_PATH + File.separator + pair.getFirst());
				rank(patient);								
				
				// now release the reports
				patient.releaseReports();				
			}
		} catch (FileNotFoundException fne) { fne.printStackTrace(); return;
		} catch (IOException ioe) {
			// On a read failure the method returns after the finally block, so tables are never
			// completed, sorted or printed.
			System.out.println("Exception occurred when reading the annotation file: " + ioe.getMessage());
			ioe.printStackTrace();
			return;
		} finally {
			try { if (br != null) { br.close(); }
			} catch (IOException ioe) {
				System.out.println("Exception occurred when closing the annotation file: " + ioe.getMessage());
				ioe.printStackTrace();
			}
		}
						
		// done processing all patients, now update the contigency tables
		updateTables();
		
		// now sort the tables discending by the score of the given statistical measure
		sortTables();
	}
	
	/**
	 * Splits each sentence on runs of whitespace and counts each passing token separately, so
	 * repeats within a sentence or report all count.
	 */
	private void rank(Patient patient) {
		Iterator<Report> itrrep = patient.reports();
		
		while (itrrep.hasNext()) {
			Iterator<String> itrsen = itrrep.next().sentences();
			
			while (itrsen.hasNext()) {
				String[] tokens = itrsen.next().split("\\s+");
				
				for (int i = 0; i < tokens.length; i++) {
					if (Token.passesFilter(tokens[i], tokenMask)) { updateFeature(tokens[i], patient); }
				}
			}			
		}
	}
	
	/**
	 * Tables are keyed by the word's alphabet index. Example: "fever" twice in a positive patient
	 * and once in a negative one gives TP=2, FP=1, adds 2 to cntpos, 1 to cntneg and 3 to
	 * cnttotal.
	 */
	public void updateFeature(String word, Patient patient) {
		alph.updateWithCount(word);
		
		ContingencyTable2 table = null;		
		int wid = alph.getIndex(word);		
		
		if (!tables.containsKey(wid)) { 
			table = new ContingencyTable2();
			tables.put(wid, table); 
		} else { table = tables.get(wid); }
		
		if (patient.hasPneumonia()) { table.incTP(); cntpos++; } else { table.incFP(); cntneg++; }
		
		// total count of all words
		cnttotal++;
	}
	
	/**
	 * After counting the positive and negative words, it is time to fill in the other 
	 * two cells of each table
	 */
	public void updateTables() {
		// FN becomes the positive-class tokens that are not this word, TN the negative-class ones.
		// Example: cntpos=100, cntneg=80, TP=2, FP=1 gives FN=98, TN=79, N=180. The cells are
		// added to, so running this twice would double them and trip the first check.
		int[] wids = tables.keys();
		ContingencyTable2 table = null;

		for (int i = 0; i < wids.length; i++) {			
			table = tables.get(wids[i]);
			table.incFN(cntpos - table.getTP());
			table.incTN(cntneg - table.getFP());
			
			if (cnttotal != table.N()) { 
				throw new RuntimeException("diff from toatal [" + cnttotal + "] != [" + table.N() + "]"); 					
			}
			
			// The alphabet's stored count for the word must match its occurrences in both classes,
			// or the run stops.
			if (alph.getCount(wids[i]) != table.getTP() + table.getFP()) {
				throw new RuntimeException("diff word count [" + alph.getCount(wids[i]) + "] != [" + (table.getTP() + table.getFP()) + "]");
			}
		}
	}
	
	public void sortTables() {
		// The decorator exposes the primitive-keyed map as a Map with Integer keys so its entries
		// can go through Collections.sort.
		TIntObjectMapDecorator<ContingencyTable2> imap = new TIntObjectMapDecorator<ContingencyTable2>(tables);
		List<Map.Entry<Integer, ContingencyTable2>> tlist = new ArrayList<Map.Entry<Integer, ContingencyTable2>>(imap.entrySet());
		
		// sort the table using the given measure
		Collections.sort(tlist, new Comparator<Map.Entry<Integer, ContingencyTable2>>() {
			public int compare(Map.Entry<Integer, ContingencyTable2> o1, 
					Map.Entry<Integer, ContingencyTable2> o2) {			
				// Arguments are swapped, so an entry with a higher score sorts first; each
				// comparison recomputes both scores.
				return o2.getValue().compareDescMeasureValue(o1.getValue(), ameasure);
			}			
		});
		
		// to print out the output
		int out = 1;
		int outbnd = 50;	// best 50 features		
		String measure = ameasure.name().toLowerCase();
		
		System.out.println("\n\nThe best ranked [" + outbnd + "] features out of [" + alph.size() + "] features " + 
				"according to [" + measure + "] measure: ");
		
		for (Map.Entry<Integer, ContingencyTable2> e : tlist) {
			ContingencyTable2 table = e.getValue();
			int wid = e.getKey();
			
			System.out.println(alph.getItem(wid) + " P[" + table.getTP() + "] notP[" + table.getFP() + "] " + 
					measure + ":" + table.getMeasureValue(ameasure));
			
			// Breaks after printing the entry numbered outbnd, so at most 50 lines print, fewer
			// when there are fewer words.
			if (out == outbnd) { break; }
			
			out++;
		}
	}
	
	public static void main(String[] args) {
		UnigramRanker urnk = new UnigramRanker();
		urnk.rank();
	}
}

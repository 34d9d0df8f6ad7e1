/*
 * Runs UnigramRanker over tiny corpora written to a temporary folder, one subfolder per patient
 * plus an annotations file of labels, and reads the ranking from captured standard output. Further
 * tests cover absent or malformed annotations and how Patient loads and releases its reports.
 */
package edu.uw.bhi.featureranking;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

import name.tellebex.string.UnsupportedStringFormatException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UnigramRankerTest
{
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Parent folders are made first so nested paths like p1/r1.sentclean.tok can be written.
	 */
	private void write(String path, String text) throws IOException {
		File file = new File(tmp.getRoot(), path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
	}

	private String[] rankCorpus() {
		// CORPUS_PATH is static, so each test aims it at its own folder.
		UnigramRanker.CORPUS_PATH = tmp.getRoot().getPath();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out));
		// The finally restores System.out even when rank throws.
		try { new UnigramRanker().rank(); } finally { System.setOut(stdout); }
		return out.toString().trim().split("\n");
	}

	@Test
	public void ranksTheWordsOfACorpus() throws IOException {
		write("annotations", "p1 +\np2 -\np3 +\n");
		write("p1/r1.sentclean.tok", "fever cough .\n");
		write("p1/r2.sentclean.tok", "fever 12 chest\n");
		write("p2/r1.sentclean.tok", "chest pain , (1)\nnormal chest\n");
		write("p2/r1.txt", "fever fever\n");
		write("p3/r1.sentclean.tok", "fever\n\ncough\n");

		String[] lines = rankCorpus();
		// Only five words remain: tokens of punctuation and digits like 12 and (1) are dropped,
		// and the .txt file is not read.
		assertTrue(lines[0].contains("out of [5] features according to [chisq]"));
		// fever: TP=3 FP=0 FN=3 TN=4, chi-square 10 * 12^2 / (3 * 6 * 4 * 7)
		String[] top = lines[1].split(" ");
		assertEquals("fever P[3] notP[0]", top[0] + " " + top[1] + " " + top[2]);
		// The fourth field has the form chisq:value, value being the natural log of the
		// chi-square.
		assertEquals(Math.log(1440.0 / 504), Double.parseDouble(top[3].substring("chisq:".length())), 1e-12);
		HashSet<String> words = new HashSet<String>();
		for (int i = 1; i < lines.length; i++) { words.add(lines[i].split(" ")[0]); }
		assertEquals(new HashSet<String>(Arrays.asList("fever", "cough", "chest", "pain", "normal")), words);
	}

	@Test
	public void missingAnnotationsPrintNoRanking() {
		assertArrayEquals(new String[] { "" }, rankCorpus());
	}

	@Test(expected = UnsupportedStringFormatException.class)
	public void annotationWithoutSpaceThrows() throws IOException {
		// With no space between patient and label, the line cannot be split.
		write("annotations", "p1+\n");
		rankCorpus();
	}

	@Test
	public void loadsOnlyReportsAndReleasesThem() throws IOException {
		write("p/a.sentclean.tok", "one\ntwo\n");
		write("p/b.sentclean.tok", "three\n");
		write("p/c.txt", "four\n");
		Patient patient = new Patient("p", true);
		patient.loadReports(tmp.getRoot() + File.separator + "p");
		int reports = 0, sentences = 0;
		Report held = null;
		for (Iterator<Report> itr = patient.reports(); itr.hasNext(); reports++) {
			held = itr.next();
			for (Iterator<String> s = held.sentences(); s.hasNext(); s.next()) { sentences++; }
		}
		// Only the .sentclean.tok files are reports, and each line is one sentence.
		assertEquals(2, reports);
		assertEquals(3, sentences);

		// The held report shows that releasing empties the report itself, not only the patient's
		// list.
		patient.releaseReports();
		assertFalse(held.sentences().hasNext());
		assertFalse(patient.reports().hasNext());
	}
}

/*
 * Holds one report's lines, each trimmed, read as UTF-8 from a file. load must run before
 * sentences() or clear(). Read and close failures are printed and not rethrown, so the report
 * keeps whatever lines were read before the failure.
 */
package edu.uw.bhi.featureranking;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Report 
{					
	private List<String> sents;
	
	public Iterator<String> sentences() { return sents.iterator(); }
	
	public void load(File file) {
		// Replaced on every load, so a reload drops earlier lines, and a missing file leaves the
		// list empty rather than null.
		sents = new ArrayList<String>();
		
		BufferedReader br = null;
		String line;
		
		try {			
			br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
			while ((line = br.readLine()) != null) { sents.add(line.trim()); }
		} catch (FileNotFoundException fe) { fe.printStackTrace(); 
		} catch (IOException ioe) {
			System.out.println("Exception occurred when reading the file [" + file.getName() + "]: " + ioe.getMessage());
			ioe.printStackTrace(); 
		} finally {
			try { if (br != null) { br.close(); }
			} catch (IOException ioe) {
				System.out.println("Exception occurred when closing the file [" + file.getName() + "]: " + ioe.getMessage());
				ioe.printStackTrace();				
			}	
		}
	}
	
	public void clear() { sents.clear(); }
}

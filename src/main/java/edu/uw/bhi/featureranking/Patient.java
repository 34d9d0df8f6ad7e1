/*
 * Represents one patient by id and pneumonia label, and holds a report for each file ending in
 * .sentclean.tok under a directory. Callers run loadReports before iterating reports(), then
 * releaseReports to empty each report and the list.
 */
package edu.uw.bhi.featureranking;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import name.tellebex.io.FileUtil;

public class Patient 
{		
	private String id;			// patient id
	private boolean hasPneumonia;
	private List<Report> reports;	
		
	public Patient(String id, boolean hasPneumonia) {
		this.id = id; 
		this.hasPneumonia = hasPneumonia;				
	}			
		
	public String getId() { return id; }
	public boolean hasPneumonia() { return hasPneumonia; }
	
	public Iterator<Report> reports() { return reports.iterator(); }		
	
	public void loadReports(String path) {
		// A fresh list on each call, so reloading replaces earlier reports instead of adding to
		// them.
		reports = new ArrayList<Report>();
		
		File[] files = FileUtil.filterFilesByExtension(path, ".sentclean.tok");
		for (File file : files) { 
			Report report = new Report();
			
			report.load(file);
			reports.add(report);
		}
	}
	
	public void releaseReports() {
		for (Report report : reports) { report.clear(); }		
		reports.clear();
	}
}

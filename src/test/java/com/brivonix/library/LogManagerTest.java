/*
 * Writes entries through LogManager and reads back the single file it creates in the working
 * directory, then checks that a log file that cannot be opened makes the constructor fail.
 */
package com.brivonix.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class LogManagerTest {

	private static final FilenameFilter LOG_FILES = new FilenameFilter()
	{
		public boolean accept(File dir, String sName)
		{
			return sName.matches("logfile_\\d{14}\\.log");
		}
	};

	@Test
	public void testWriteLogWithShippedBundle() throws Exception
	{
		// Snapshot of the log files already present, so that removeAll below leaves only the file
		// this LogManager created.
		List<File> lstBefore = Arrays.asList(new File(".").listFiles(LOG_FILES));

		LogManager logManager = new LogManager();
		logManager.writeLog(LogManager.DEBUG, "d");
		logManager.writeLog(LogManager.INFO, "i");
		logManager.writeLog(LogManager.ERROR, "e");
		// DEBUG is expected to be dropped under the shipped bundle and the call without a level to
		// be written as INFO, giving three lines.
		logManager.writeLog("p");

		Vector<File> vctNew = new Vector<File>(Arrays.asList(new File(".").listFiles(LOG_FILES)));
		vctNew.removeAll(lstBefore);
		assertEquals(1, vctNew.size());
		try
		{
			List<String> lstLines = Files.readAllLines(vctNew.get(0).toPath());
			assertEquals(3, lstLines.size());
			String sTime = "\\d\\d/\\d\\d/\\d{4} - \\d\\d:\\d\\d:\\d\\d : ";
			assertTrue(lstLines.get(0).matches(sTime + "INFO\t -> i"));
			assertTrue(lstLines.get(1).matches(sTime + "ERROR\t -> e"));
			assertTrue(lstLines.get(2).matches(sTime + "INFO\t -> p"));
		}
		finally
		{
			vctNew.get(0).delete();
		}
	}

	@Test
	public void testLogFileThatCannotBeOpenedFailsTheConstructor() throws Exception
	{
		Vector<File> vctDirs = new Vector<File>();
		long lNow = System.currentTimeMillis();
		for (int i = 0; i < 5; i++)
		{
			// Puts a directory on each timestamped log name for the next five seconds, so the
			// constructor finds its file name taken whichever second it runs in; names that
			// already exist are skipped and left alone.
			File dir = new File("logfile_" + new SimpleDateFormat("ddMMyyyyHHmmss").format(new Date(lNow + i * 1000)) + ".log");
			if (dir.mkdir())
				vctDirs.add(dir);
		}
		try
		{
			assertEquals("error.create.logfile", assertThrows(GenericException.class, () -> new LogManager()).getBundle());
		}
		finally
		{
			for (File dir : vctDirs)
				dir.delete();
		}
	}
}

/*
 * Reads property files from the classpath and from a folder, checks that setProperty and
 * removeProperty persist by rereading the file with a new manager, and checks the bundle key that
 * each failure carries in GenericException.
 */
package com.brivonix.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertyFileManagerTest {

	/**
	 * JUnit creates a fresh folder before each test and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder m_folder = new TemporaryFolder();

	@Test
	public void testReadFromClasspathDropsInvalidEntries() throws Exception
	{
		PropertyFileManager manager = new PropertyFileManager("/library.properties");

		// The entries named empty, formula and ha#sh are expected to be left out, leaving three.
		assertEquals(3, manager.size());
		assertFalse(manager.isEmpty());
		assertEquals("1099", manager.getPropertyValue("port"));
		assertTrue(manager.containsProperty("machine"));
		assertTrue(manager.containsPropertyValue("localhost"));
		assertFalse(manager.containsProperty("empty"));
		assertFalse(manager.containsProperty("formula"));
		assertFalse(manager.containsProperty("ha#sh"));
		// Compared as sets, since the test does not fix the order of names or values.
		assertEquals(new HashSet<Object>(Arrays.asList("paginator", "machine", "port")), new HashSet<Object>(Collections.list(manager.propertyNames())));
		assertEquals(new HashSet<Object>(Arrays.asList("4", "localhost", "1099")), new HashSet<Object>(manager.propertyValues()));
	}

	@Test
	public void testSetAndRemovePropertySaveTheFile() throws Exception
	{
		String sFolder = m_folder.getRoot().getPath();
		Files.write(new File(sFolder, "app.properties").toPath(), Arrays.asList("a=1", "b=2"));
		PropertyFileManager manager = new PropertyFileManager(sFolder, "app");

		manager.setProperty("c", "3");
		// A key with a space and a value with a leading space, a backslash, a newline and accented
		// letters must survive saving and reloading unchanged.
		manager.setProperty("d e", " C:\\pasta\nlinha ação");
		manager.removeProperty("a");

		// Reopening with the full file name reads the same file that was opened above as app, and
		// shows that the three changes reached the disk.
		PropertyFileManager reread = new PropertyFileManager(sFolder, "app.properties");
		assertEquals(3, reread.size());
		assertEquals(" C:\\pasta\nlinha ação", reread.getPropertyValue("d e"));
		assertEquals("2", reread.getPropertyValue("b"));
		assertEquals("3", reread.getPropertyValue("c"));
	}

	@Test
	public void testErrorsCarryBundleKey() throws Exception
	{
		final PropertyFileManager manager = new PropertyFileManager("library");
		final String sFolder = m_folder.getRoot().getPath();

		assertEquals("property.file.manager.property.value.not.found", assertThrows(GenericException.class, () -> manager.getPropertyValue("missing")).getBundle());
		assertEquals("property.file.manager.property.name.not.found", assertThrows(GenericException.class, () -> manager.removeProperty("missing")).getBundle());
		// A missing file in a folder and a missing bundle fail with the same key.
		assertEquals("property.file.manager.load.properties", assertThrows(GenericException.class, () -> new PropertyFileManager(sFolder, "missing")).getBundle());
		assertEquals("property.file.manager.load.properties", assertThrows(GenericException.class, () -> new PropertyFileManager("missing")).getBundle());
		// Null names are rejected with their own key in both constructors.
		assertEquals("property.file.manager.input.file.name.null", assertThrows(GenericException.class, () -> new PropertyFileManager(null)).getBundle());
		assertEquals("property.file.manager.input.file.name.null", assertThrows(GenericException.class, () -> new PropertyFileManager(sFolder, null)).getBundle());
	}
}

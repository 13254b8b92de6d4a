import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import com.brivonix.library.GenericPaginator;
import com.brivonix.library.LogManager;
import com.brivonix.library.PaginatedData;
import com.brivonix.library.Paginator;
import com.brivonix.library.PropertyFileManager;

/**
 * Exemplo de uso da biblioteca: pagina uma lista, le e altera um arquivo de
 * propriedades numa pasta e escreve uma linha de log.
 * Na raiz do projeto: mvn -q compile && java -cp target/classes example/Example.java
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		GenericPaginator paginator = new GenericPaginator();
		paginator.setNumberOfElements(Integer.valueOf(3));
		paginator.initialize(Arrays.asList("a", "b", "c", "d", "e"));
		// With five items and a page size of 3, this prints [a, b, c], then [d, e], then [a, b, c]
		// again. The position is the count up to the end of the page.
		for (Integer iOption : Arrays.asList(Paginator.FIRST, Paginator.NEXT, Paginator.PRIOR))
		{
			PaginatedData pageData = paginator.retrievePaginated(iOption);
			System.out.println("Page " + pageData.getCollection() + " at " + pageData.getCurrentPosition() + " of " + pageData.getTotalOfElements());
		}

		File folder = Files.createTempDirectory("example").toFile();
		File file = new File(folder, "example.properties");
		Files.write(file.toPath(), Arrays.asList("user=guest", "language=pt"));
		// The second argument is the base name, so this reads example.properties from the folder.
		PropertyFileManager manager = new PropertyFileManager(folder.getPath(), "example");
		System.out.println("Read user = " + manager.getPropertyValue("user"));
		manager.setProperty("user", "admin");
		// A new manager rereads the file, which shows that setProperty wrote the change to disk.
		System.out.println("Saved user = " + new PropertyFileManager(folder.getPath(), "example").getPropertyValue("user"));
		// A folder can only be deleted once it is empty, so the file goes first.
		file.delete();
		folder.delete();

		new LogManager().writeLog(LogManager.INFO, "Example done");
	}
}

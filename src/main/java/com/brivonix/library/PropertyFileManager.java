package com.brivonix.library;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Gerenciador de arquivos de propriedade.
 *
 */
public class PropertyFileManager{

	/**
	 * 1 -> dispara exceção se não conseguir ler o arquivo
	 * 0 -> continua o processamento 
	 */
	private final boolean THROW_ON_LOAD_FAILURE = true;
	
	/**
	 * Sufixo do arquivo de propriedade que não deve ser inserido no nome para carga (opcional)
	 */
    private final String SUFFIX = ".properties";
    
    /**
     * Carrega o arquivo de propriedades pelo classloader da thread atual
     */
    private synchronized java.util.Properties loadProperties(String name) throws GenericException
    {
        // Uses the thread's context class loader. If it is null, the system loader is used
        // instead.
        return loadProperties(name, Thread.currentThread().getContextClassLoader());
    }

	/**
	 * Nome do arquivo de propriedades
	 */
    private String m_sPropertyFilename = null;
    
    /**
     * Coleção de propriedades do  arquivo
     */
	private java.util.Properties m_property = null;

    /**
     * Armazena o path do arquivo
     */
	private String m_sPath = null;

    /**
     * ***************************************************
     * 
     * The default constructor which takes a single
     * property filename as its argument.
     * 
     * ****************************************************
     * @param sPropertyFilename
     * @throws GenericException
     */
	public PropertyFileManager(String sPropertyFilename) throws GenericException
    {
    	// Loads at once, so a missing or unreadable file makes construction throw
    	// GenericException.
    	m_sPropertyFilename = sPropertyFilename;
    	m_property = loadProperties(m_sPropertyFilename);
    }
	
    /**
     * ***************************************************
     * 
     * The default constructor which takes a two
     * property string as its argument.
     * 
     * ****************************************************
     * @param sFilepath
     * @param sPropertyFilename
     * @throws GenericException
     */
	public PropertyFileManager(String sFilepath, String sPropertyFilename) throws GenericException
    {
    	m_sPropertyFilename = sPropertyFilename;
    	m_property = loadProperties(sFilepath, m_sPropertyFilename);
    }
	
    /**
     * ***************************************************
     * Load a properties file from the classpath
     * 
     * ****************************************************
     * @param sFilename
     * @param loader    Classloader object that should be used to load the properties 
     * @return properties
     * @throws GenericException
     * if the input name is null, if the input file cannot be loaded or if an
     * I/O related error occurs
     */
    private synchronized java.util.Properties loadProperties(String sFilename, ClassLoader loader) throws GenericException
    {
      if(sFilename == null)
      {
    	  GenericException genException = new GenericException("PropertyFileManager.loadProperties(String,ClassLoader) Error: null input name");
    	  genException.setBundle("property.file.manager.input.file.name.null");
    	  throw genException;
      }

      // A leading slash is dropped so the name is relative to the class loader root.
      if(sFilename.startsWith("/"))
      {
        sFilename = sFilename.substring(1);
      }
      
      if(sFilename.endsWith(SUFFIX))
      {
        // The suffix is removed before dots become slashes, so "app.properties" does not turn into
        // "app/properties".
        sFilename = sFilename.substring(0, sFilename.length() - SUFFIX.length());
      }

      java.util.Properties result = null;
      InputStream in = null;

		try
		{
			if(loader == null)
			{
				loader = ClassLoader.getSystemClassLoader();
			}
	
			// Dots mark directories, for example "config.app" becomes "config/app.properties".
			sFilename = sFilename.replace('.', '/');
	
			if (!sFilename.endsWith(SUFFIX))
			{
				sFilename = sFilename.concat(SUFFIX);
			}
	
			in = loader.getResourceAsStream(sFilename);
			
			// A resource that is not found makes this throw, which is then wrapped under
			// "property.file.manager.load.properties".
			m_sPath = loader.getResource(sFilename).getPath();
			// Decodes URL escapes such as %20 so saveProperty can use the path as a file name.
			m_sPath = URLDecoder.decode(m_sPath, "UTF-8");
			
			// remove ':' inicial do caminho
			if (m_sPath.charAt(0) == ':')
				m_sPath = m_sPath.substring(1);
			
			if(in != null)
			{
				result = new java.util.Properties();
				result.load(in);
			}
		}
		catch(Exception exception)
		{
	    	  GenericException genException = new GenericException(exception);
	    	  genException.setBundle("property.file.manager.load.properties");
	    	  throw genException;
		}
		finally
		{
      		// Errors from closing are ignored so they cannot replace the result or an exception
      		// already thrown.
      		if (in != null)
      	        try
      			{
      				in.close();
      			}
      			catch(Throwable ignore){}
		}

		if(result == null)
		{
	          if (THROW_ON_LOAD_FAILURE)
	          {
	        	  GenericException genException = new GenericException("PropertyFileManager.loadProperties(String,ClassLoader) Error: could not load [" + sFilename + "]");
	        	  genException.setBundle("property.file.manager.input.file.could.not.load");
	        	  throw genException;
	          }
		}

		// Drops the entries clearHashMap rejects before the properties are handed back.
		clearHashMap(result);

		return result;
    }

	/**
	 * ***************************************************
	 * Remove as propriedades com valor vazio, com '=' no
	 * valor ou com '#' antes do '='
	 */
	private void clearHashMap(java.util.Properties result)
	{
		String sProperty = null, sValue = null, sLine = null;
		int iEqualPos, iHashPos;
		
		Enumeration e = result.keys();
		while(e.hasMoreElements())
		{
			sProperty = (String)e.nextElement();
			sValue = (String)result.get(sProperty);
			// Empty values are removed, and so are values with '=' after the first character. A
			// value starting with '=' is kept.
			if(sValue.length() == 0 || sValue.indexOf('=') > 0)
				result.remove(sProperty);
			
			sLine = sProperty + " = " + sValue;
			if(sLine != null)
			{
				iHashPos = sLine.indexOf('#');
				iEqualPos = sLine.indexOf('=');

				if(iEqualPos < 0)
					result.remove(sProperty);
				
				// A '#' in the key before the first '=' removes the entry, for example "x#y". A
				// key starting with '#' is kept.
				if(iHashPos > 0 && iHashPos < iEqualPos)
					result.remove(sProperty);
			}
		}
	}

	/**
     * ***************************************************
     * Load a properties file from a directory
     * 
     * ****************************************************
     * @param sPath     Path to properties, doesn't include property filename
     * @param sFilename
     * @return properties
     * @throws GenericException
     * if the input name is null, if the input file cannot be loaded or if an
     * I/O related error occurs
     */
    private synchronized java.util.Properties loadProperties(String sPath, String sFilename) throws GenericException
    {
    	// Both the directory and the file name are required.
    	if(sFilename == null || sPath == null)
    	{
    		GenericException genEx = new GenericException("PropertyFileManager.loadProperties(String,String) Error: null input name");
       		genEx.setBundle("property.file.manager.input.file.name.null");
       		throw genEx;
    	}

    	if(sFilename.startsWith("/"))
		{
			sFilename = sFilename.substring(1);
		}

		if(sFilename.endsWith(SUFFIX))
		{
			sFilename = sFilename.substring(0, sFilename.length() - SUFFIX.length());
		}

      java.util.Properties result = null;
      InputStream in = null;
      File file = null;

      try
      {
        sFilename = sFilename.replace('.', '/');

        if (!sFilename.endsWith(SUFFIX))
        {
          sFilename = sFilename.concat(SUFFIX);
        }

        // Adds the separator, so "conf" and "app.properties" give "conf/app.properties".
        if (!sPath.endsWith("/"))
        {
        	sPath = sPath + "/";
        }

        // The full path is kept for saveProperty, which rewrites this same file.
        m_sPath = sPath + sFilename;
        file = new File(m_sPath);

        in = new FileInputStream(file);

        if(in != null)
        {
          result = new java.util.Properties();
          result.load(in);
        }
      }
      catch(Exception exception)
      {
      	  GenericException genException = new GenericException(exception);
      	  genException.setBundle("property.file.manager.load.properties");
      	  throw genException;
      }
      finally
      {
    	  if (in != null)
    	        try
    			{
    				in.close();
    			}
    			catch(Throwable ignore){}
      }

      if(result == null)
      {
        if (THROW_ON_LOAD_FAILURE)
        {
        	GenericException genException = new GenericException("PropertyFileManager.loadProperties(String,String) Error: could not load [" + m_sPath + "]");
          	genException.setBundle("property.file.manager.input.file.could.not.load");
          	throw genException;
        }
      }

      clearHashMap(result);

      return result;
    }

	/**
	 * Return property value 
	 * 
	 * @param sPropertyName
	 * @return property value as a String
	 * @exception GenericException
	 */
    public synchronized String getPropertyValue(String sPropertyName) throws GenericException
    {
    	// A missing key throws GenericException instead of returning null.
    	String sResult = m_property.getProperty(sPropertyName);
    	
    	if(sResult == null)
    	{
    		GenericException genException = new GenericException("PropertyFileManager.getPropertyValue Error: PropertyValue not found!");
    		genException.setBundle("property.file.manager.property.value.not.found");
    		throw genException;
    	}
    	
    	return sResult;
    }

    public synchronized boolean containsProperty(String sPropertyName)
    {
    	return m_property.containsKey(sPropertyName);
    }

	public boolean containsPropertyValue(String sPropertyValue)
	{
		return m_property.containsValue(sPropertyValue);
	}

	public synchronized Enumeration elements()
	{
		return m_property.elements();
	}

	public synchronized boolean isEmpty()
	{
		return m_property.isEmpty();
	}

	public synchronized Enumeration properties()
	{
		return m_property.keys();
	}

    /**
     * Returns an enumeration with the property keys.
     * 
     */
    public Enumeration propertyNames()
    {
        return m_property.propertyNames();
    }

    public synchronized void setProperty(String sPropertyName, String sPropertyValue) throws GenericException
    {
    	// Hashtable rejects null keys and values with NullPointerException. Each change rewrites
    	// the whole file.
    	m_property.put(sPropertyName, sPropertyValue);
    	
    	saveProperty();
    }

    public synchronized void removeProperty(String sPropertyName) throws GenericException
    {
    	// Removing a key that is not present throws instead of doing nothing.
    	if(m_property.remove(sPropertyName) != null)
    		saveProperty();
    	else 
        {
        	GenericException genException = new GenericException("PropertyFileManager.removeProperty Error: PropertyName not found!");
          	genException.setBundle("property.file.manager.property.name.not.found");
          	throw genException;
        }
    }
    
    /**
     * Escapa o texto para que java.util.Properties o leia igual: a barra, os caracteres
     * de controle e os de fora do ASCII, o espaço inicial e, na chave, os separadores
     */
    private static String escape(String sText, boolean bKey)
    {
    	StringBuilder sbResult = new StringBuilder();
    	
    	for (int i = 0; i < sText.length(); i++)
    	{
    		char c = sText.charAt(i);
    		
    		if (c == '\\' || (c == ' ' && i == 0) || (bKey && "=:#! ".indexOf(c) >= 0))
    			sbResult.append('\\').append(c);
    		else if (c < 0x20 || c > 0x7e)
    			sbResult.append(String.format("\\u%04x", (int)c));
    		else
    			sbResult.append(c);
    	}
    	
    	return sbResult.toString();
    }
    
    /**
     * Grava as propriedades no arquivo, uma linha "chave = valor" por propriedade
     */
    private synchronized void saveProperty() throws GenericException
    {
    	BufferedWriter out = null;
    	String sProperty = null, sValue = null, sLine = null;
    	Vector<String> vctLines = new Vector<String>();
    	int i = 0;
    	
    	try 
    	{
    		// FileWriter truncates the file before any line is written.
    		out = new BufferedWriter(new FileWriter(m_sPath));
    		
    		for (Enumeration e = m_property.keys() ; e.hasMoreElements();)
    		{
    			sProperty = (String)e.nextElement();
    			sValue = (String)m_property.get(sProperty);
    			
    			// The file is rebuilt from memory, so comments and the original line order are
    			// lost.
    			sLine = escape(sProperty, true) + " = " + escape(sValue, false);
    			
    			// i stays 0, so each line is inserted at the front and lines come out in reverse
    			// key-enumeration order.
    			vctLines.insertElementAt(sLine, i);
    		}
    		
    		for (i = 0; i < vctLines.size(); i++)
    		{
    			out.write(vctLines.get(i));
    			out.newLine();
    		}
    		
    		out.close();
    	} 
    	catch (IOException ioException)
    	{
        	GenericException genException = new GenericException(ioException);
          	genException.setBundle("property.file.manager.save.property");
          	throw genException;
    	}
    }
    
    public synchronized int size()
    {
    	return m_property.size();
    }

	public Collection propertyValues()
	{
		// Returns the live values view of the properties.
		return m_property.values();
	}
}

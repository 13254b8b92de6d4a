package com.brivonix.library;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.ResourceBundle;

/**
 * Classe do gerenciador de logs para a aplicação
 *
 */
public class LogManager {

	/**
	 * Arquivo de log
	 */
	private File _file = null;

	/**
	 * Escrita do log
	 */
	private PrintWriter _writer = null;

	/**
	 * Dia atual
	 */
	private int _day = 0;

	/**
	 * Nivel minimo de log
	 */
	public static int LOG_LEVEL = 1;

	/**
	 * Atributos para escrita
	 */
	public static int DEBUG = 0, INFO = 1, WARNING = 2, ERROR = 3;

	/**
	 * Constructor
	 */
	public LogManager() throws GenericException
	{
		try
		{
			// Day of the year, compared in verifyDate to start a new file when the day changes.
			_day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
			System.out.println(_day);

			ResourceBundle bundle = ResourceBundle.getBundle("icclog");

			String sName = buildFileName();
			_file = new File(bundle.getString("logdir"), sName);

			System.out.println("Logfiles: " + _file.getPath());

			open();
			// open() only prints IO errors and leaves _writer null. This check turns that case
			// into a constructor failure.
			if (_writer == null)
				throw new FileNotFoundException(_file.getPath());

			int level = Integer.parseInt(bundle.getString("logLevel"));
			// Clamps the configured level to DEBUG..ERROR, so 7 becomes 3 and -2 becomes 0.
			if (level < DEBUG) level = DEBUG;
			else if (level > ERROR) level = ERROR;

			// LOG_LEVEL is static, so every instance shares it and each new instance overwrites
			// it.
			LOG_LEVEL = level;
		}
		catch(Exception ex)
		{
			// A missing bundle or key, a non-numeric level or an unopenable file all end here
			// under the bundle "error.create.logfile".
			GenericException genEx = new GenericException(ex);
			genEx.setBundle("error.create.logfile");
			throw genEx;
		}
	}

	/**
	 * Escreve um log baseado em texto
	 * @param sMessage
	 */
	synchronized public void writeLog(String sMessage)
	{
		verifyDate();

	    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy - HH:mm:ss : ");
	    String sDateTime = formatter.format(new Date());

	    // This overload writes every message and labels it with the current minimum level rather
	    // than a message level.
	    sDateTime += getLevel2String(LOG_LEVEL);

	    if (_writer != null)
	    {
		    _writer.println(sDateTime + " -> " + sMessage);
		    _writer.flush();
	    }
	    System.out.println(sDateTime + " -> " + sMessage);
	}

	/**
	 * Escreve um log de acordo com um determinado nível
	 * @param level
	 * @param sMessage
	 */
	synchronized public void writeLog(int level, String sMessage)
	{
		// Levels below DEBUG count as DEBUG. Messages under LOG_LEVEL are dropped, and levels
		// above ERROR print as ERROR.
		if (level < DEBUG) level = DEBUG;

		if (level >= LOG_LEVEL)
		{
			verifyDate();

		    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy - HH:mm:ss : ");
		    String sDateTime = formatter.format(new Date());

		    sDateTime += getLevel2String(level);

		    if (_writer != null)
		    {
			    _writer.println(sDateTime + " -> " + sMessage);
			    _writer.flush();
		    }
		    System.out.println(sDateTime + " -> " + sMessage);
		}
	}

	/**
	 * Constroi nome do arquivo
	 * @return Nome do arquivo
	 */
	private String buildFileName()
	{
	    // The name carries day, month, year, hour, minute and second digits, so files differ only
	    // when created in different seconds.
	    SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyyHHmmss");
	    String sDateTime = formatter.format(new Date());
		return "logfile_" + sDateTime + ".log";
	}

	/**
	 * Converte o nivel para string para impressao
	 * @param iLevel
	 * @return String relacionada ao level para escrita
	 */
	private static String getLevel2String(int iLevel)
	{
		switch(iLevel)
		{
			case 0 :
				return "DEBUG\t";
			case 1 :
				return "INFO\t";
			case 2 :
				return "WARNING\t";
			default:
				return "ERROR\t";
		}
	}

	/**
	 * Verificacao de uma mudanca na data
	 */
	private void verifyDate()
	{
		int newDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
		// Also reopens when _writer is null, so a failed open is retried on every write.
		if (newDay != _day || _writer == null)
		{
			_day = newDay;
			// The old file is flushed and closed before the writer moves to a freshly named file
			// in the same directory.
			close();

			String dir = _file.getParent();
			_file = new File(dir, buildFileName());
			open();
		}
	}

	/**
	 * Fecha o arquivo que esta sendo escrito
	 */
	private synchronized void close()
	{
		if (_writer != null)
		{
			_writer.flush();
			_writer.close();
			_writer = null;
		}
	}

	/**
	 * Abre o arquivo para escrita
	 */
	private synchronized void open()
	{
		if (_writer == null)
        {
			try
			{
				// FileWriter truncates an existing file with the same name.
				FileWriter fos = new FileWriter(_file);
				BufferedWriter bw = new BufferedWriter(fos);

				_writer = new PrintWriter(bw);
			}
			catch(FileNotFoundException exception)
			{
				exception.printStackTrace();
			}
			catch(IOException exception)
			{
				exception.printStackTrace();
			}
        }
	}
}

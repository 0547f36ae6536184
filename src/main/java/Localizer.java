import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * Translates English texts into the device language. The table for a language is the UTF-8 file
 * /lang/xx.txt, xx being the language of microedition.locale: each English text on one line, its
 * translation on the next.
 */
public final class Localizer {
	private static Hashtable table;

	/**
	 * Returns the translation of text, or text itself where the table has none.
	 */
	public static String localize(String text) {
		if (table == null) {
			table = readTable(System.getProperty("microedition.locale"));
		}
		String translation = (String) table.get(text);
		return translation == null ? text : translation;
	}

	private static Hashtable readTable(String locale) {
		Hashtable lines = new Hashtable();
		try {
			InputStream in = Localizer.class.getResourceAsStream("/lang/"
					+ locale.substring(0, 2) + ".txt");
			InputStreamReader reader = new InputStreamReader(in, "UTF-8");
			StringBuffer line = new StringBuffer();
			String english = null;
			for (int c = reader.read(); c >= 0; c = reader.read()) {
				if (c != '\n') {
					line.append((char) c);
				} else {
					if (english == null) {
						english = line.toString();
					} else {
						lines.put(english, line.toString());
						english = null;
					}
					line.setLength(0);
				}
			}
			if (english != null) {
				lines.put(english, line.toString());
			}
			reader.close();
		} catch (Exception e) {
			// No locale or no table for its language: texts stay English.
		}
		return lines;
	}
}

/*
 * Helpers that open a class-path resource and read it one line at a time.
 */
import java.io.IOException;
import java.io.InputStream;

public class Res {
	public static InputStream open(String name) {
		return Res.class.getResourceAsStream(name);
	}

	public static void close(InputStream in) throws IOException {
		in.close();
	}

	public static String readLine(InputStream in) throws IOException {
		StringBuffer line = new StringBuffer();
		int c;
		// Each byte is cast straight to a char, with no charset decoding. The newline is consumed
		// but not returned, a '\r' is kept, and at end of stream it returns whatever was gathered,
		// possibly an empty string.
		while ((c = in.read()) != -1 && c != '\n')
			line.append((char) c);
		return line.toString();
	}

	public static char charAt(String s, int index) {
		return s.charAt(index);
	}
}

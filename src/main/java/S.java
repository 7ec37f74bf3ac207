import java.io.IOException;
import java.io.InputStream;

public class S {
	public static InputStream r(String name) {
		return S.class.getResourceAsStream(name);
	}

	public static void r(InputStream in) throws IOException {
		in.close();
	}

	public static String nl(InputStream in) throws IOException {
		StringBuffer line = new StringBuffer();
		int c;
		while ((c = in.read()) != -1 && c != '\n')
			line.append((char) c);
		return line.toString();
	}

	public static char gc(String s, int index) {
		return s.charAt(index);
	}
}

/*
 * Appends text fields to FW.form and reads each one back by the index that append returned.
 */
import javax.microedition.lcdui.TextField;

public class Fields {
	public static int add(String label, String text, int maxSize, int constraints) {
		return FW.form.append(new TextField(label, text, maxSize, constraints));
	}

	public static String text(int index) {
		return ((TextField) FW.form.get(index)).getString();
	}
}

/*
 * Runs the MIDlet: it builds an untitled form that sends its commands back here, makes an
 * offscreen image and graphics sized to M.worker, and then starts M.worker on its own thread.
 * commandAction only records the chosen command in picked, synchronized on the app instance.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class FW extends MIDlet implements CommandListener {
	public static FW app;

	public static Form form;

	public static Displayable screen;

	public static Command picked;

	public void startApp() {
		app = this;
		form = new Form("");
		form.setCommandListener(this);
		M.worker = new M();
		// The image size comes from M.worker, so the image can only be made after M.worker is
		// assigned.
		M.image = Image.createImage(M.worker.getWidth(), M.worker.getHeight());
		M.graphics = M.image.getGraphics();
		new Thread(M.worker).start();
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

	public void commandAction(Command c, Displayable d) {
		synchronized (app) {
			picked = c;
		}
	}
}

/*
 * Runs a phone-code lookup form on a background thread. work builds a form with a 4-character
 * numeric field and Search, Clear and Exit commands, then polls FW.picked for command presses.
 * Search pads a 3-character entry with '0' and scans three bundled text resources, appending the
 * text of every line whose first four characters equal the entry. Clear rebuilds the form, and
 * Exit ends the loop and destroys the app. All state sits in static fields that the loop rewrites,
 * and paint only draws the static image.
 */
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;

/**
 * Serves both as the canvas and as the Runnable whose run calls work; every field is static, so
 * all instances share one state.
 */
public class M extends Canvas implements Runnable {
	public static Random RNG;
	public static Image image;

	public static M worker;

	public static Graphics graphics;

	public static int lastKey;

	public static int heldKey;

	public static int[] IC;

	public static int strid;

	public static int i;

	public static Command clicked;

	public static Command cexit;

	public static Command ccls;

	public static String b;

	public static Command csearch;

	public static String codetxt;

	public static String code;

	public static int j;

	public static InputStream res1;

	public static String line;

	public static InputStream res2;

	public static InputStream res3;

	public static int txtid;

	public static String sum;

	public M() {
	}

	public void paint(Graphics g) {
		g.drawImage(image, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Any exception from work ends the MIDlet.
	 */
	public void run() {
		try {
			work();
		} catch (Exception ex) {
			FW.app.destroyApp(true);
		}
	}

	public void keyPressed(int keyCode) {
		lastKey = keyCode;
		heldKey = keyCode;
	}

	public void keyReleased(int keyCode) {
		// heldKey is zero while no key is held; lastKey keeps the last key pressed.
		heldKey = 0;
	}

	public static void work()

			throws Exception {
		RNG = new Random();
		IC = new int[25];

		lastKey = 0;
		heldKey = 0;
		strid = 0;
		txtid = 0;

		i = 0;
		j = 0;
		// These empty-label commands are replaced further down before the loop compares against
		// them.
		clicked = new Command(new String(), Command.SCREEN, 1);
		cexit = new Command(new String(), Command.SCREEN, 1);

		csearch = new Command(new String(), Command.SCREEN, 1);

		ccls = new Command(new String(), Command.SCREEN, 1);

		codetxt = new String();

		code = new String();

		sum = new String();

		b = new String();

		res1 = null;

		res2 = null;

		res3 = null;

		line = new String();
		// FW.screen aliases FW.form, so commands added through screen appear on the form.
		FW.screen = FW.form;

		Ticker tk = new Ticker(
				"Code Phone Iran - > Create By Sample Author < - Version 1");

		FW.form.setTicker(tk);
		txtid = Fields.add("Enter Code Phone :", "", 4, TextField.NUMERIC);
		// Shown after its field is added: the host focuses a field only at a form's first show.
		Display.getDisplay(FW.app).setCurrent(FW.form);

		// The loop tells commands apart by object identity, not by command type or label, so
		// Search being EXIT-typed and Exit being OK-typed has no effect on dispatch.
		csearch = new Command("Search", Command.EXIT, 1);

		FW.screen.addCommand(csearch);

		ccls = new Command("Clear", Command.OK, 1);

		FW.screen.addCommand(ccls);

		cexit = new Command("Exit", Command.OK, 1);

		FW.screen.addCommand(cexit);

		do {
			// FW.picked is cleared right after it is read so each command press is handled only once
			// by this polling loop.
			synchronized (FW.app) {
				clicked = FW.picked;

				FW.picked = null;
			}

			// clicked is null when nothing was pressed; then no branch matches and the loop polls
			// again.
			if (clicked == ccls) {
				// Old results are discarded by replacing the whole form and its listener, and
				// fresh command objects replace the references that later comparisons use.
				FW.form = new Form(new String());

				FW.form.setCommandListener(FW.app);
				FW.screen = FW.form;
				FW.screen = FW.form;

				tk = new Ticker(
						"Code Phone Iran - > Create By Sample Author < - Version 1");

				FW.form.setTicker(tk);
				txtid = Fields.add("Enter Code Phone :", "", 4, TextField.NUMERIC);
				Display.getDisplay(FW.app).setCurrent(FW.form);

				csearch = new Command("Search", Command.EXIT, 1);

				FW.screen.addCommand(csearch);

				ccls = new Command("Clear", Command.OK, 1);

				FW.screen.addCommand(ccls);

				cexit = new Command("Exit", Command.OK, 1);

				FW.screen.addCommand(cexit);
			}

			if (clicked == csearch) {
				codetxt = Fields.text(txtid);
				// Two carriage returns separate this header from earlier output.
				strid = FW.form.append(String.valueOf((char) (13)) + (char) (13)
						+ "*** Run Serach For : " + codetxt + " ***");

				// Search is hidden while the scan runs and added back after the end marker is
				// appended.
				FW.screen.removeCommand(csearch);

				// For example, "912" becomes "9120".
				if (codetxt.length() == 3)
					codetxt = codetxt + (char) (48);

				// Each line holds a 4-character code, a separator, then the text shown on a match
				res1 = Res.open("/Code1.txt");
				// Exactly 200 lines are read; the count is fixed rather than ending at the end of
				// the stream.
				for (i = 1; 200 >= i; i++) {
					line = new String(Res.readLine(res1));
					code = new String("");
					for (j = 0; 3 >= j; j++) {
						b = String.valueOf(Res.charAt(line, j));
						code = code + b;
					}

					sum = new String("");
					// Index 4, the separator, is skipped. For example, the line "0912 Tehran"
					// gives code "0912" and sum "Tehran".
					for (j = 5; line.length() > j; j++) {
						b = String.valueOf(Res.charAt(line, j));
						sum = sum + b;
					}

					// Every matching line is appended, so a code present in several lines or files
					// shows several results.
					if (0 == code.compareTo(codetxt)) {
						strid = FW.form.append((char) (13) + sum);
					}
				}

				Res.close(res1);

				res2 = Res.open("/Code2.txt");
				for (i = 1; 200 >= i; i++) {
					line = new String(Res.readLine(res2));
					code = new String("");
					for (j = 0; 3 >= j; j++) {
						b = String.valueOf(Res.charAt(line, j));
						code = code + b;
					}

					sum = new String("");
					for (j = 5; line.length() > j; j++) {
						b = String.valueOf(Res.charAt(line, j));
						sum = sum + b;
					}

					if (0 == code.compareTo(codetxt)) {
						strid = FW.form.append((char) (13) + sum);
					}
				}

				Res.close(res2);

				res3 = Res.open("/Code3.txt");
				// This resource is read for exactly 114 lines.
				for (i = 1; 114 >= i; i++) {
					line = new String(Res.readLine(res3));
					code = new String("");
					for (j = 0; 3 >= j; j++) {
						b = String.valueOf(Res.charAt(line, j));
						code = code + b;
					}

					sum = new String("");
					for (j = 5; line.length() > j; j++) {
						b = String.valueOf(Res.charAt(line, j));
						sum = sum + b;
					}

					if (0 == code.compareTo(codetxt)) 
						strid = FW.form.append((char) (13) + sum);
					
				}

				Res.close(res3);

				strid = FW.form.append((char) (13) 
						+ "*** End Serach ***" + (char) (13)); 
				strid = FW.form.append(String.valueOf((char) (13))); 
				
				
				FW.screen.addCommand(csearch);
			}
		} while (clicked != cexit);

		// Reached only after Exit is picked.
		FW.app.destroyApp(true);
	}
}

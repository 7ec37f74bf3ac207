/*
 * Runs the MIDlet in a headless MicroEmulator and checks its form through the lcdui API. The tests
 * run in name order because t4Exit ends the MIDlet. A search types a code into the text field,
 * fires the search command, and polls until the end marker and the full set of commands are back.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.*;
import java.util.List;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.*;

import org.junit.*;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

@FixMethodOrder(MethodSorters.NAME_ASCENDING) // Exit last
public class MTest {
	static final String COMMANDS = "[Clear, Exit, Search]";

	@BeforeClass
	public static void start() throws Exception {
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "FW" });
		// Startup counts as done only once the form exists and all three commands are attached.
		await(() -> FW.form != null && commands().equals(COMMANDS));
	}

	static void await(Callable<Boolean> done) throws Exception {
		// Polls every 10 ms and fails after 1000 tries, which is about ten seconds.
		for (int t = 0; !done.call(); t++) {
			assertTrue("timed out", t < 1000);
			Thread.sleep(10);
		}
	}

	static String commands() throws Exception {
		// getCommands is not public, so it is called by reflection. The labels are sorted so that
		// the comparison ignores the order in which commands were added.
		Method m = Displayable.class.getDeclaredMethod("getCommands");
		m.setAccessible(true);
		List<String> labels = new ArrayList<>();
		for (Object c : (List<?>) m.invoke(FW.form))
			labels.add(((Command) c).getLabel());
		Collections.sort(labels);
		return labels.toString();
	}

	static String text(int i) {
		return ((StringItem) FW.form.get(i)).getText();
	}

	static List<String> search(String code) throws Exception {
		// The header lands at index n and the results follow it. Two trailing items close the
		// output, and the second-to-last of them is the end marker.
		int n = FW.form.size();
		((TextField) FW.form.get(M.txtid)).setString(code);
		FW.app.commandAction(M.csearch, FW.form);
		await(() -> FW.form.size() > n + 2 && text(FW.form.size() - 2).equals("\r*** End Serach ***\r")
				&& commands().equals(COMMANDS));
		assertEquals("\r\r*** Run Serach For : " + code + " ***", text(n));
		List<String> towns = new ArrayList<>();
		for (int i = n + 1; i < FW.form.size() - 2; i++)
			towns.add(text(i).substring(1));
		return towns;
	}

	static void assertFreshForm() throws Exception {
		TextField f = (TextField) FW.form.get(0);
		assertEquals("Code Phone Iran - > Create By Sample Author < - Version 1|1|Enter Code Phone :||4|2" + COMMANDS,
				FW.form.getTicker().getString() + "|" + FW.form.size() + "|" + f.getLabel() + "|" + f.getString() + "|"
						+ f.getMaxSize() + "|" + f.getConstraints() + commands());
	}

	@Test
	public void t1Start() throws Exception {
		assertFreshForm();
	}

	@Test
	public void t2Search() throws Exception {
		assertEquals(26, search("011").size()); // Mazandaran, in Code2.txt and Code3.txt
		assertEquals("Isfahan", search("0310").get(0));
	}

	@Test
	public void t3Clear() throws Exception {
		Form old = FW.form;
		FW.app.commandAction(M.ccls, FW.form);
		// Clear installs a new Form object, so a changed reference shows that the form was
		// rebuilt.
		await(() -> FW.form != old && commands().equals(COMMANDS));
		assertFreshForm();
		assertEquals("Qom", search("025").get(0));
	}

	@Test
	public void t4Exit() throws Exception {
		assertSame(FW.app, MIDletBridge.getCurrentMIDlet());
		FW.app.commandAction(M.cexit, FW.form);
		await(() -> MIDletBridge.getCurrentMIDlet() != FW.app);
	}
}

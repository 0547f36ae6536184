import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: a menu of the Sagittarius pages. A chosen page is shown on MainCanvas and its menu
 * button leads back to the menu.
 */
public class OnFire extends MIDlet implements CommandListener {
	public static int backgroundColor = 0xffffff;

	/** The page type of each menu entry, and the paragraph its image follows. */
	private static int[] PAGE_TYPES = { 1, 4, 7 };

	private static int[] IMAGE_PARAGRAPHS = { 2, 5, 1 };

	private List menu = new List(SagittariusContent.TITLE, List.IMPLICIT,
			new String[] { "Year 2009", "Keywords", "Man" }, null);

	protected void startApp() {
		MainCanvas.getInstance(Display.getDisplay(this));
		menu.setCommandListener(this);
		Display.getDisplay(this).setCurrent(menu);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	public void commandAction(Command command, Displayable displayable) {
		if (command == List.SELECT_COMMAND) {
			int entry = menu.getSelectedIndex();
			MainCanvas.getInstance(null).show(SagittariusContent.buildPage(this,
					PAGE_TYPES[entry], IMAGE_PARAGRAPHS[entry], menu.getString(entry)));
		} else if (command == Commands.menuCommand) {
			Display.getDisplay(this).setCurrent(menu);
		}
	}
}

import javax.microedition.lcdui.Command;

/**
 * The commands that pages hand to the midlet.
 */
public final class Commands {
	/** The command of the menu button on the most recently built page. */
	public static Command menuCommand;
}

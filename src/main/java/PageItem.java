import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * One row of a ContentPage: a text, an image or a button. Alignments take the Item.LAYOUT_*
 * values, appearanceMode the Item appearance modes and textStyle the Font.STYLE_* values.
 */
public class PageItem {
	public Image image;

	public Image focusedImage;

	public boolean visible;

	/** The width the item takes; 0 takes the canvas width. */
	public int width;

	public int appearanceMode;

	public int alignment;

	public int textAlignment;

	public int textStyle;

	public Integer color;

	public int margin;

	public boolean drawBorder;

	public String text;

	public String label;

	public Font font;

	public Command command;

	public CommandListener listener;

	/** Laid out by MainCanvas: the wrapped text, the top on the page and the height. */
	Vector lines;

	int y;

	int height;

	public void setText(String text, Font font, Integer color, int textStyle) {
		this.text = text;
		this.font = font;
		this.color = color;
		this.textStyle = textStyle;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public void addCommand(Command command) {
		this.command = command;
	}

	public void setListener(CommandListener listener) {
		this.listener = listener;
	}
}

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;

/**
 * The one canvas that shows a ContentPage: its title, then its visible items from top to bottom.
 * UP and DOWN scroll a page taller than the screen; the command item that shows whole is focused
 * and FIRE hands its command to its listener.
 */
public class MainCanvas extends Canvas {
	public static int defaultColor = 0x000000;

	public static Font defaultFont = Font.getDefaultFont();

	private static MainCanvas instance;

	private Display display;

	ContentPage page;

	/** How far the page is scrolled up, and its whole height. */
	int scrollY;

	int pageHeight;

	private MainCanvas(Display display) {
		this.display = display;
	}

	/**
	 * Hands back the one canvas, made with the display of the first call.
	 */
	public static MainCanvas getInstance(Display display) {
		if (instance == null) {
			instance = new MainCanvas(display);
		}
		return instance;
	}

	/**
	 * Lays out the page at the top and shows it.
	 */
	public void show(ContentPage page) {
		this.page = page;
		scrollY = 0;
		pageHeight = defaultFont.getHeight();
		for (int i = 0; i < page.items.size(); i++) {
			PageItem item = (PageItem) page.items.elementAt(i);
			if (item.visible) {
				Font font = fontOf(item);
				item.lines = item.text == null ? new Vector() : wrap(
						item.text, font, widthOf(item) - 2 * item.margin);
				int content = item.label == null ? item.lines.size()
						* font.getHeight() : font.getHeight();
				if (item.image != null) {
					content = Math.max(content, item.image.getHeight());
				}
				item.y = pageHeight;
				item.height = content + 2 * item.margin;
				pageHeight += item.height;
			}
		}
		display.setCurrent(this);
		repaint();
	}

	/**
	 * Breaks text at spaces into lines no wider than width; a word wider than width stands alone.
	 */
	static Vector wrap(String text, Font font, int width) {
		Vector lines = new Vector();
		String line = "";
		for (int from = 0; from <= text.length();) {
			int space = text.indexOf(' ', from);
			if (space < 0) {
				space = text.length();
			}
			String word = text.substring(from, space);
			if (line.length() > 0
					&& font.stringWidth(line + " " + word) > width) {
				lines.addElement(line);
				line = word;
			} else {
				line = line.length() > 0 ? line + " " + word : word;
			}
			from = space + 1;
		}
		lines.addElement(line);
		return lines;
	}

	private Font fontOf(PageItem item) {
		Font font = item.font == null ? defaultFont : item.font;
		return Font.getFont(font.getFace(), item.textStyle, font.getSize());
	}

	private int widthOf(PageItem item) {
		return item.width > 0 ? item.width : getWidth();
	}

	/** The x of a thing of the given width placed by an Item.LAYOUT_* value within room. */
	private static int place(int layout, int width, int room) {
		return layout == Item.LAYOUT_RIGHT ? room - width
				: layout == Item.LAYOUT_CENTER ? (room - width) / 2 : 0;
	}

	/**
	 * The first item with a command that shows whole on the screen, or null.
	 */
	PageItem focusedItem() {
		for (int i = 0; i < page.items.size(); i++) {
			PageItem item = (PageItem) page.items.elementAt(i);
			if (item.visible && item.command != null && item.y >= scrollY
					&& item.y + item.height <= scrollY + getHeight()) {
				return item;
			}
		}
		return null;
	}

	protected void keyPressed(int keyCode) {
		int action = getGameAction(keyCode);
		if (action == UP || action == DOWN) {
			int step = action == UP ? -getHeight() / 4 : getHeight() / 4;
			scrollY = Math.max(0, Math.min(pageHeight - getHeight(), scrollY + step));
			repaint();
		} else if (action == FIRE) {
			PageItem item = focusedItem();
			if (item != null) {
				item.listener.commandAction(item.command, this);
			}
		}
	}

	protected void paint(Graphics g) {
		g.setColor(page.backgroundColor);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.translate(0, -scrollY);
		g.setColor(defaultColor);
		g.setFont(defaultFont);
		g.drawString(page.title, getWidth() / 2, 0, Graphics.TOP | Graphics.HCENTER);
		PageItem focused = focusedItem();
		for (int i = 0; i < page.items.size(); i++) {
			PageItem item = (PageItem) page.items.elementAt(i);
			if (!item.visible) {
				continue;
			}
			int room = widthOf(item) - 2 * item.margin;
			int x = item.margin;
			int y = item.y + item.margin;
			Font font = fontOf(item);
			g.setFont(font);
			g.setColor(item.color == null ? defaultColor : item.color.intValue());
			for (int line = 0; line < item.lines.size(); line++) {
				String text = (String) item.lines.elementAt(line);
				g.drawString(text, x + place(item.textAlignment, font.stringWidth(text), room),
						y + line * font.getHeight(), Graphics.TOP | Graphics.LEFT);
			}
			Image image = item == focused && item.focusedImage != null ? item.focusedImage
					: item.image;
			int boxWidth = image == null ? room : image.getWidth();
			int boxHeight = item.height - 2 * item.margin;
			x += place(item.alignment, boxWidth, room);
			if (image != null) {
				g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
			}
			if (item.label != null) {
				g.drawString(item.label, x + boxWidth / 2, y + (boxHeight - font.getHeight()) / 2,
						Graphics.TOP | Graphics.HCENTER);
			}
			if (item.drawBorder) {
				g.drawRect(x, y, boxWidth - 1, boxHeight - 1);
			}
		}
		g.translate(0, scrollY);
	}
}

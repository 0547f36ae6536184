import java.util.Vector;

/**
 * A page that MainCanvas shows: its title, background colour and items from top to bottom.
 */
public class ContentPage {
	public int backgroundColor;

	public String title;

	public Vector items = new Vector();

	public void setTitle(String title) {
		this.title = title;
	}

	public void append(PageItem item) {
		items.addElement(item);
	}
}

/*
 * Starts the OnFire midlet once in the headless emulator with a German locale, then drives it
 * through the shared static midlet and display. The helpers open a menu entry by selecting it and
 * sending SELECT_COMMAND, poll the display until the expected screen appears, and send game-action
 * keys to the one MainCanvas. After each test, the menu command brings the List back, so every
 * test begins at the menu.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Starts OnFire in the headless emulator and drives it as a user would, with a German table in
 * the test resources.
 */
public class OnFireTest {
	static OnFire midlet;

	static Display display;

	@BeforeClass
	public static void start() {
		// Localizer reads and caches its table on the first localize call, so the locale must be
		// set before the midlet starts.
		System.setProperty("microedition.locale", "de-DE");
		org.microemu.app.Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "OnFire" });
		midlet = (OnFire) MIDletBridge.getCurrentMIDlet();
		display = Display.getDisplay(midlet);
	}

	@After
	public void backToMenu() throws InterruptedException {
		// OnFire ignores the displayable, so null is enough here.
		midlet.commandAction(Commands.menuCommand, null);
		shown(List.class);
	}

	/** Waits for the emulator's event thread to show a screen of the given type. */
	static <T> T shown(Class<T> type) throws InterruptedException {
		// Polls at most 100 times, 50 ms apart, which is about five seconds; if the screen never
		// shows, the cast below throws ClassCastException.
		for (int tries = 0; !type.isInstance(display.getCurrent()) && tries < 100; tries++) {
			Thread.sleep(50);
		}
		return type.cast(display.getCurrent());
	}

	static ContentPage open(int entry) throws InterruptedException {
		List menu = shown(List.class);
		// commandAction reads getSelectedIndex, so the selection has to be made first.
		menu.setSelectedIndex(entry, true);
		midlet.commandAction(List.SELECT_COMMAND, menu);
		return shown(MainCanvas.class).page;
	}

	/** Presses the key of the game action on the canvas the given number of times. */
	static MainCanvas press(int gameAction, int times) {
		MainCanvas canvas = MainCanvas.getInstance(null);
		for (int i = 0; i < times; i++) {
			canvas.keyPressed(canvas.getKeyCode(gameAction));
		}
		return canvas;
	}

	static PageItem item(ContentPage page, int index) {
		return (PageItem) page.items.elementAt(index);
	}

	/** Asserts the page holds the texts in order, the image at imageIndex among them, then the button. */
	static void assertPage(ContentPage page, String[] texts, int imageIndex, int imageId) {
		assertEquals(texts.length + 2, page.items.size());
		// The text counter advances only on non-image rows. With four texts and imageIndex 3,
		// items 0 to 2 hold texts 0 to 2, item 3 holds the image, item 4 holds text 3 and item 5
		// holds the button.
		for (int i = 0, text = 0; i < texts.length + 1; i++) {
			if (i == imageIndex) {
				assertSame(ImageCache.getImage(String.valueOf(imageId)), item(page, i).image);
			} else {
				assertEquals(texts[text++], item(page, i).text);
			}
		}
		assertSame(Commands.menuCommand, item(page, texts.length + 1).command);
	}

	@Test
	public void startShowsMenuOfThePages() throws InterruptedException {
		List menu = shown(List.class);
		assertEquals(SagittariusContent.TITLE, menu.getTitle());
		assertEquals(3, menu.size());
		assertEquals("Year 2009", menu.getString(0));
		assertEquals("Keywords", menu.getString(1));
		assertEquals("Man", menu.getString(2));
	}

	@Test
	public void yearPageWrapsItsParagraphsAndScrollsToItsEnd() throws InterruptedException {
		ContentPage page = open(0);
		assertPage(page, SagittariusContent.YEAR_2009_TEXTS, 3, ResourceIds.yearPageImage);
		assertTrue(item(page, 0).lines.size() > 1);
		for (int i = 0; i < item(page, 0).lines.size(); i++) {
			assertTrue(MainCanvas.defaultFont.stringWidth((String) item(page, 0).lines.elementAt(i)) <= 176);
		}
		// Each DOWN press scrolls a quarter of the screen height, so thirty presses cover seven
		// and a half screens and scrollY is clamped at pageHeight minus the screen height.
		MainCanvas canvas = press(Canvas.DOWN, 30);
		assertEquals(canvas.pageHeight - canvas.getHeight(), canvas.scrollY);
		press(Canvas.UP, 1);
		assertTrue(canvas.scrollY < canvas.pageHeight - canvas.getHeight());
	}

	@Test
	public void keywordsPagePutsImageAfterChosenLine() throws InterruptedException {
		// The clone keeps the shared array unchanged; only the second keyword has a German line in
		// the table.
		String[] texts = (String[]) SagittariusContent.KEYWORDS.clone();
		texts[1] = "- Treue";
		assertPage(open(1), texts, 6, ResourceIds.keywordsPageImage);
	}

	@Test
	public void manPageShowsParagraphsImageAndButton() throws InterruptedException {
		assertPage(open(2), SagittariusContent.MAN_TEXTS, 2, ResourceIds.manPageImage);
	}

	@Test
	public void noImageWhereParagraphLiesOutsideTheTexts() {
		ContentPage page = SagittariusContent.buildPage(midlet, 7, 2, "Man");
		assertEquals(3, page.items.size());
		assertNull(item(page, 2).text);
	}

	@Test
	public void menuButtonReachedIsFocusedAndFireShowsMenu() throws InterruptedException {
		ContentPage page = open(0);
		// At scroll 0 no item with a command shows whole, so nothing is focused.
		assertNull(MainCanvas.getInstance(null).focusedItem());
		MainCanvas canvas = press(Canvas.DOWN, 30);
		PageItem button = item(page, 5);
		assertSame(button, canvas.focusedItem());
		Image screen = Image.createImage(canvas.getWidth(), canvas.getHeight());
		// paint shifts by -scrollY itself, so page coordinates are converted back to screen
		// coordinates with -scrollY.
		canvas.paint(screen.getGraphics());
		// The top left of the focused button: right-aligned within its margin of 2.
		int[] pixel = new int[1];
		screen.getRGB(pixel, 0, 1, 174 - button.focusedImage.getWidth(), button.y + 3 - canvas.scrollY, 1, 1);
		// The mask drops the alpha byte that getRGB returns.
		assertEquals(0xf0c060, pixel[0] & 0xffffff);
		// FIRE passes the focused button's menuCommand to OnFire, which shows the menu.
		press(Canvas.FIRE, 1);
		assertNotNull(shown(List.class));
		assertPage(open(2), SagittariusContent.MAN_TEXTS, 2, ResourceIds.manPageImage);
	}

	@Test
	public void textsAndLabelAreLocalized() throws InterruptedException {
		ContentPage page = open(1);
		assertEquals("- Treue", item(page, 1).text);
		assertEquals("- Dependable", item(page, 2).text);
		assertEquals("Menü", item(page, page.items.size() - 1).label);
	}

	@Test
	public void imagesAreLoadedOnceAndAMissingOneFails() {
		assertSame(ImageCache.getImage("4"), ImageCache.getImage("4"));
		try {
			ImageCache.getImage("9");
			fail();
		} catch (RuntimeException expected) {
		}
	}
}

/*
 * Turns fixed Sagittarius paragraph arrays into ContentPage screens. buildPage picks one of three
 * text arrays and a matching image key by page type. It appends a centered text PageItem for each
 * non-null paragraph and inserts the page image right after the paragraph whose index equals the
 * highlight argument. It ends the page with a menu button item that has the midlet as its
 * listener. Each helper builds one PageItem, and the menu helper also replaces the shared
 * Commands.menuCommand on every call.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Item;

/**
 * Builds the Sagittarius content pages: each page lists its text paragraphs,
 * an image after the chosen paragraph and a menu button at the end.
 */
public final class SagittariusContent {
	/**
	 * Public and non-final, so other code can change it at run time; buildPage sets the page
	 * background from OnFire.backgroundColor, not from this field.
	 */
	public static int BACKGROUND_COLOR = 0xffffff;

	public static int TEXT_COLOR = 0xffffff;

	public static int NO_INDEX = 0;

	public static String TITLE = "Sagitarius 2009";

	public static String HOME_URL = "http://www.zodiac-pages.example/m/index.php?hl=en";

	/**
	 * Passed to Localizer.localize as the key for the menu button label, so the English word
	 * itself is the lookup key.
	 */
	private static String MENU_LABEL = "Menu";

	/**
	 * Paragraphs for page type 1; the empty string at index 2 is not null, so buildPage still
	 * turns it into a text item, and an image placed after index 2 sits between that empty item
	 * and the last paragraph.
	 */
	public static String[] YEAR_2009_TEXTS = {
		"You tend to attract just about everything you want this year through your warmth and magnetic Sagittarian That said, you may also go through some great transformational shifts in 2009 as you realize that your happiness no longer depends so much on possessions, but rather on the deeper meaning associated with things symbolic of love and sharing. Instead of controlling what's happening around you, you now have experiences that perhaps you don't understand, but in allowing new insights to come in and have a voice, the rearranging of your resources and your values gives you a sense of security and growth.",
		"By surrendering to your higher power, you realize you don't have to struggle as much to get what you want. As you open up to the ideas and energies flowing around you, your priorities shift dramatically. And -- you'll be happy to know -- you don't need to work as hard to enjoy sensual pleasures either!",
		"",
		"Great opportunities arise as your explore your potential, and discover what kind of environment best serves you in your endeavors. Being in touch with this part of yourself helps you align with your higher purpose, and your drive to continue will lead to great success. Life becomes much easier when you trust that the universe will take care of you." };

	/**
	 * Page type 4 content: each heading and bullet is its own entry, so each becomes a separate
	 * centered text item and the highlight index counts lines, not sections.
	 */
	public static String[] KEYWORDS = { "Sagittarius Strength Keywords:",
		"- Loyalty", "- Dependable", "- Caring", "- Adaptable",
		"- Responsive", "Sagittarius Weakness Keywords:", "- Moody",
		"- Clingy", "- Self-pitying", "- Oversensitive", "- Self-absorbed" };

	/**
	 * Page type 7 content; with two entries, only highlight indexes 0 and 1 produce an image.
	 */
	public static String[] MAN_TEXTS = {
		"This man may be difficult to pin down. He loves the trill of the chase so he may be off trying to get other women at the same time you are trying to get him.",
		"He is sincere when we says he likes you but he means it to other women when he tells other women the same thing. He is not showy or romantic, and he tends to attract women who like the thrill of the chase themselves, which is not too bad of a gamble. In order to win him over, be modest about love, do not engage him in emotional commitment like conversations about being together in the future. Sagittarius is for the woman who does not want commitment or is afraid of being tied down in a relationship. This man is perfect for the adventurous, fearless female." };

	// Texts for pages that are not built here; they are never used.
	static {
		// Each array is a local variable of the static initializer, so it goes out of scope when
		// class initialization ends.
		String[] career2009Texts = {
			"You're fascinated by just about everything that happens in 2009, and you'll be inspired to pursue all the opportunities that come your way. Writing and other forms of communication are a great way to put your higher ideals and dreams into motion. Writing about your success in overcoming obstacles could be of great benefit to the world.",
			"The exchange of ideas brings balance and harmony into your work. Trusting that everything is in divine order will help bring you great success and comfort in your career. As long as you are in tune with your own personal energy, and respect the ebb and flow of life, you are able to recharge and realign yourself to the new work possibilities on the horizon. Come springtime, you will discover new creative outlets and reach new mastery in your work as you connect with a higher purpose.",
			"",
			"You feel competent in all aspects of your job, and by autumn you feel financially secure as you are tear down the old and rebuild the new. Endurance is yours, and it will be easy for you to actualize positive results and maintain high integrity. Be mindful to honor all that you have done." };

		String[] love2009Texts = {
			"When you communicate your truth and your ideals this year, boundaries will dissolve in your love relationship. As you both intuitively recognize the needs of each other, it will be much easier to exchange ideas -- and love -- freely. As you awaken to an improved way of personal interaction, you will start to see changes in your relationship. Entertaining new ideas and possibilities pushes you toward major breakthroughs, and your relationship takes on a new identity. A deeper commitment helps shift your attitude, and you find that you are able to consciously make positive changes in your home life.",
			"Be sure to attend to the deeper parts of yourself that need loving attention. This is a great year for you to turn inward and create a new myth for yourself, and redefine your basic values, visions and inspirations. What you find there will encourage you to develop and strengthen a deeply spiritual relationship. Old behavior patterns may be discarded, and you can bring in new ways of looking at life. You appreciate innovative love, and it's time for you to have the harmony in your home life that you desire.",
			"",
			"Your independence is an important aspect of having a successful home life, considering all the changes that are going on within you this year. Come fall, you're able to put your personal needs and relationship demands in balance, and this will lead to a rewarding romantic life -- and strong sense of self as well.." };

		String[] generalTexts = {
			"Sagittarius seem to be guided by luck, good things happen to Sagittarius and this is usually because of their optimistic outlook and positive disposition which attracts good fortune.",
			"Despite hardships, Sagittarius is always optimistic that good things will happen tomorrow and the future carries good luck. Sagittarius have a vibrant, expansive personality that is free like a bird, Sagittarius cannot be contained. They are full of curiosity and they always look forward to the future, never dwelling on the past. Sagittarius are detached from emotions because emotions hold a person back, they do not like to talk about their feelings, they simply experience them and move on. Sagittarius can be reckless and irresponsible because they will jump at a suggestion of something new before they weigh the advantages and disadvantages. " };

		String[] careerTexts = {
			"Sagittarius are born entertainers and conversationalists. They have no shortage of ideas due to their adventurous lifestyle and exciting life experiences. They make excellent storyteller, comedians, writers, philosophers and actors to name a few, basically Sagittarius are suited to anything as long as it does not tie them down with too much commitment.",
			"They like to make the world a better place and a career that will do that is well suited for Sagittarius, they do not however like the fine details and mundane day to day routine this bores them so they tend to procrastinate and let someone else deal with the details. They perform very well in business matters but they are at their best when it is crunch time. If now is the time for all or nothing, and there is a great deal at stake, they can get anything done. Crisis brings out the best in Sagittarius, they perform their best under pressure." };

		String[] womanTexts = {
			"She has a great attitude and always seems to be on the go. Sagittarius woman is for the man with lots of energy and creativity. She likes unconventionality and change, so whisk her away last second to somewhere unplanned and uncharted and she will remember you forever.",
			"In order for her to stay, you have to keep her happy. If she gets unhappy or bored, she won't bother to fix any problems, she will just walk out and never look back. Fortunately, it is not that difficult to keep her happy. Be her friend, she does not take love to seriously anyway, if you are her companion, love will blossom after that. Let her have her freedom, flirt with her and take the relationship slowly, do not rush her. Be truthful, genuine, positive and adventurous and never play mind games. The lucky man will not only have a wonderful fun relationship but an adventurous companion as well." };

		String[] datingTexts = {
			"Talk to them, ask them questions about themselves, share stories, make them laugh, but do not pry into intimate details about their life. Keep your emotional distance and they will be attracted to you.",
			"Easy. Suggest an outdoor date, something wild and wacky like floating on a boat down the river then having a picnic by the riverside, anything. They love activities. These are the easiest people to get a date with but don;t think that this is written in stone, they are the biggest commitment phoebe of all zodiac signs. Enjoy the time you've spent with Sagittarius and be prepared to move on or at least share them with others because they will be doing the same. All in good fun." };
	}

	/**
	 * Empty public constructor; buildPage and the helpers are static, so callers need no instance.
	 */
	public SagittariusContent() {

	}

	/**
	 * Builds a page from the texts of the given page type, adding the page
	 * image after the paragraph with the given index and a menu button at the
	 * end.
	 */
	public static ContentPage buildPage(final OnFire midlet, int pageType,
			int paraToHighlight, String screenTitle) {
		String[] texts = null;
		String pageImageKey = null;
		// Page type selects text and image as a pair: 1 gives the year texts with the year image,
		// 4 the keywords with the keywords image, 7 the man texts with the man image.
		switch (pageType) {
		case 1:
			texts = YEAR_2009_TEXTS;
			// ResourceIds values are turned into strings by String.valueOf because
			// ImageCache.getImage is called with string keys.
			pageImageKey = String.valueOf(ResourceIds.yearPageImage);
			break;
		case 4:
			texts = KEYWORDS;
			pageImageKey = String.valueOf(ResourceIds.keywordsPageImage);
			break;
		case 7:
			texts = MAN_TEXTS;
			pageImageKey = String.valueOf(ResourceIds.manPageImage);
			break;
		default:
			break;
		}
		ContentPage page = new ContentPage();
		page.setTitle(screenTitle);
		page.backgroundColor = OnFire.backgroundColor;
		// Worked example: type 1 with paraToHighlight 1 appends paragraph 0, paragraph 1, the
		// image, the empty paragraph 2, paragraph 3, then the menu item, six items in all. An
		// index outside 0 to length-1, such as -1, matches no iteration and the page gets no
		// image.
		for (int index = 0; index < texts.length; index++) {
			// Null entries are skipped for text but still count as indexes, so the image check
			// below runs for them as well.
			if (texts[index] != null) {
				PageItem item = createTextItem(texts[index]);
				// Marks the item as shown; the image and menu helpers set the same flag on their
				// own items.
				item.visible = true;
				page.append(item);
				// Requests a garbage collection after each appended paragraph; in Java this is
				// only a hint that the VM may ignore.
				System.gc();
			}
			// Checked after the text append, so the image follows its paragraph rather than
			// preceding it.
			if (index == paraToHighlight) {
				addImageItem(page, pageImageKey);
			}
		}
		// Appended after the loop, so the menu item ends the page whatever the highlight index.
		page.append(createCommandItem(midlet));
		return page;
	}

	/**
	 * Builds the right-aligned hyperlink-style menu button with normal and focused images from
	 * ImageCache and the midlet as its command listener.
	 */
	private static PageItem createCommandItem(final OnFire midlet) {
		PageItem menuItem;
		menuItem = new PageItem();
		menuItem.image = ImageCache
				.getImage(String.valueOf(ResourceIds.menuButtonImage));
		menuItem.setLabel(Localizer.localize(MENU_LABEL));
		// A new Command object is created on each call and stored in the static
		// Commands.menuCommand, so that field holds the command of the most recently built page.
		Commands.menuCommand = new Command("", Command.EXIT, 0);
		menuItem.addCommand(Commands.menuCommand);
		menuItem.setListener(midlet);
		menuItem.appearanceMode = Item.HYPERLINK;
		menuItem.alignment = Item.LAYOUT_RIGHT;
		menuItem.visible = true;
		// The color is boxed with new Integer because the PageItem color field holds an object;
		// the text and image helpers do the same.
		menuItem.color = new Integer(0x7e664e);
		menuItem.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
		menuItem.margin = 2;
		menuItem.drawBorder = false;
		menuItem.focusedImage = ImageCache
				.getImage(String.valueOf(ResourceIds.menuButtonFocusImage));
		return menuItem;
	}

	/**
	 * Appends the page image as its own item; unlike the text and menu helpers it adds the item to
	 * the page itself instead of returning it.
	 */
	private static void addImageItem(ContentPage page,
			String pageImageKey) {
		PageItem item;
		item = new PageItem();
		// Width comes from the shared MainCanvas instance, the same width each text item gets.
		item.width = MainCanvas
				.getInstance(null).getWidth();
		// If the lookup throws, the stack trace is printed and the item is still appended, its
		// image left as the constructor set it.
		try {
			item.image = ImageCache
					.getImage(pageImageKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
		item.alignment = Item.LAYOUT_DEFAULT;
		item.textStyle = Font.STYLE_PLAIN;
		item.margin = 0;
		item.color = new Integer(MainCanvas.defaultColor);
		item.visible = true;
		page.append(item);
	}

	/**
	 * Creates one centered plain-text item in the canvas default font; the caller sets its
	 * visibility and appends it.
	 */
	private static PageItem createTextItem(String paraContent) {
		PageItem item;
		item = new PageItem();
		item.width = MainCanvas
				.getInstance(null).getWidth();
		// The paragraph text itself is passed as the localization key, drawn with
		// MainCanvas.defaultFont in plain style.
		item.setText(Localizer.localize(paraContent),
				MainCanvas.defaultFont, null, Font.STYLE_PLAIN);
		item.appearanceMode = Item.PLAIN;
		item.textAlignment = Item.LAYOUT_CENTER;

		item.color = new Integer(0xa77b0e);
		return item;
	}
}

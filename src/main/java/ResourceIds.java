/**
 * Ids of the images that the jar carries, each as /id.png.
 */
public final class ResourceIds {
	public static int yearPageImage = 1;

	public static int keywordsPageImage = 2;

	public static int manPageImage = 3;

	public static int menuButtonImage = 4;

	public static int menuButtonFocusImage = 5;
}

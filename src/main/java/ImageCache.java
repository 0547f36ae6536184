import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Loads each image that the jar carries as /key.png once and keeps it.
 */
public final class ImageCache {
	private static Hashtable images = new Hashtable();

	/**
	 * Hands back the image stored under key. A key with no image fails with a RuntimeException.
	 */
	public static Image getImage(String key) {
		Image image = (Image) images.get(key);
		if (image == null) {
			try {
				image = Image.createImage("/" + key + ".png");
			} catch (IOException e) {
				throw new RuntimeException("No image " + key);
			}
			images.put(key, image);
		}
		return image;
	}
}

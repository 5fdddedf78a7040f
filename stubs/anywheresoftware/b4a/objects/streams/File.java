// Replacement for the runtime's File: the app's folders, the assets' folder name and text files.
package anywheresoftware.b4a.objects.streams;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import anywheresoftware.b4a.BA;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String getDirInternalCache() {
		return BA.applicationContext.getCacheDir().toString();
	}

	public static String Combine(String dir, String name) {
		return new java.io.File(dir, name).toString();
	}

	public static void WriteString(String dir, String file, String text) throws IOException {
		Files.write(Paths.get(Combine(dir, file)), text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Returns the bare InputStream, where B4A's File.OpenInput returns an InputStreamWrapper.
	 */
	public static InputStream OpenInput(String dir, String file) throws IOException {
		return dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(file) : new FileInputStream(Combine(dir, file));
	}
}

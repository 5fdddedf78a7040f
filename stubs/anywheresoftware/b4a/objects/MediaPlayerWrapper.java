// Replacement for the runtime's MediaPlayerWrapper: plays a file of the assets or of a folder and raises
// eventName_complete, with the wrapper as sender, when it ends.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class MediaPlayerWrapper {
	private MediaPlayer player;

	public void Initialize2(BA ba, String eventName) {
		player = new MediaPlayer();
		String event = eventName.toLowerCase(BA.cul) + "_complete";
		player.setOnCompletionListener(mp -> ba.raiseEvent(this, event));
	}

	public void Load(String dir, String file) throws Exception {
		player.reset();
		if (dir.equals(File.getDirAssets())) {
			try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(file)) {
				player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			}
		} else
			player.setDataSource(File.Combine(dir, file));
		player.prepare();
	}

	public void setLooping(boolean looping) {
		player.setLooping(looping);
	}

	public void Play() {
		player.start();
	}

	public void Release() {
		player.release();
	}
}

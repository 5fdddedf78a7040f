// Replacement for the runtime's Phone: the SDK level, shell commands and a partial wake lock.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;

public class Phone {
	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/** Runs the command with its arguments, appends what it writes to out and err, and returns its exit code. */
	public static int Shell(String command, String[] args, StringBuilder out, StringBuilder err) throws Exception {
		String[] cmd = new String[args.length + 1];
		cmd[0] = command;
		System.arraycopy(args, 0, cmd, 1, args.length);
		Process p = Runtime.getRuntime().exec(cmd);
		p.getOutputStream().close();
		out.append(read(p.getInputStream()));
		err.append(read(p.getErrorStream()));
		return p.waitFor();
	}

	private static String read(InputStream in) throws Exception {
		try (in) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	public static class PhoneWakeState {
		private static PowerManager.WakeLock partialLock;

		public void PartialLock(BA ba) {
			if (partialLock == null)
				partialLock = ((PowerManager) ba.context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "B4A:partial");
			if (!partialLock.isHeld())
				partialLock.acquire();
		}

		public void ReleasePartialLock() {
			if (partialLock != null && partialLock.isHeld())
				partialLock.release();
		}
	}
}

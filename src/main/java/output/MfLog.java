/*
 * Appends text lines to a file named pad/name.ext, opened at construction either appending or
 * replacing; if opening fails the program exits with status CLSID. log adds a newline to each
 * string, and close flushes and releases the file.
 */
package output;

import java.io.FileWriter;
import java.io.IOException;

public class MfLog {

	public static final int CLSID = 9;
	FileWriter mflog;
	String ext;
	public MfLog(String pad, String name, String ext, boolean append)  {
		this.ext = ext;
		try {
			mflog = new FileWriter(pad + "/" + name + "." + ext, append);
		} catch (IOException e) {
			System.out.println("could not open " + ext);
			System.exit(CLSID);
		}
	}

	public void close() {
		try {
			mflog.flush();
			mflog.close();
		} catch (IOException e) {
			System.out.println("could not close " + ext);
		}
	}

	public int clsID() {
		return CLSID;
	}

	public void log(String s) {
		try {
			mflog.write(s + '\n');
		} catch (IOException e) {
			System.out.println("could not close " + ext);
		}
	}

}

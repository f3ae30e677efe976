// Shared by the replacements in stubs/: where their local data lives.
package stubs;

import java.io.File;

public final class StubsData {
    private StubsData() {}

    /** The data folder: system property stubs.data, by default stubs/data under the working directory. */
    public static File dir() {
        return new File(System.getProperty("stubs.data", "stubs/data"));
    }

    /** A file of the data folder, e.g. file("database.json"). */
    public static File file(String path) {
        return new File(dir(), path);
    }
}

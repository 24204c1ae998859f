package com.quasavex.lianboplayer;

import java.io.File;

/**
 * A device folder that a test writes into on this machine; remove() takes away the named files, and
 * the folder too when it was missing before the test.
 */
class DeviceFolder {

    private final File folder;
    private File created;

    DeviceFolder(String path) {
        folder = new File(path);
        for (File f = folder; f != null && !f.exists(); f = f.getParentFile()) {
            created = f;
        }
    }

    void remove(String... fileNames) {
        for (String name : fileNames) {
            new File(folder, name).delete();
        }
        if (created != null) {
            delete(created);
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}

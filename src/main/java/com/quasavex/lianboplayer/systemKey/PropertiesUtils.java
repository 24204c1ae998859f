/*
 * Persists string pairs in one properties file. Every call reloads the whole file into a fresh
 * Properties, and each mutator edits that copy in memory and then rewrites the entire file, so
 * nothing is cached between calls. A missing file reads as empty. I/O errors are printed and
 * swallowed, so callers get no failure signal. Writes create folderPath first so that the file can
 * be opened.
 */
package com.quasavex.lianboplayer.systemKey;

import android.content.Context;

import com.quasavex.lianboplayer.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

public class PropertiesUtils implements IPropertyAction {
    private String totalPath;
    private String folderPath;

    public PropertiesUtils(String folderPath, String totalPath) {
        initData(folderPath, totalPath);
    }

    public void initData(String folderPath, String totalPath) {
        this.folderPath = folderPath;
        this.totalPath = totalPath;
    }

    @Override
    public boolean confirmFolderCreate() {
        return Utils.createFolder(folderPath);
    }

    @Override
    public Properties getProperties() {
        return getPropertiesByPath(totalPath);
    }

    @Override
    public void setValue(Context context, String key, String value) {
        // Loading first keeps every other key, since the store below replaces the whole file.
        Properties p = getProperties();
        // Properties is a Hashtable, so a null key or value throws NullPointerException here,
        // before anything is written.
        p.setProperty(key, value);
        // FileOutputStream throws FileNotFoundException when the parent folder is missing, so the
        // folder must exist before storing.
        confirmFolderCreate();
        storePropertiesByPath(p, totalPath);
    }

    @Override
    public String getValue(Context context, String key) {
        Properties p = getProperties();
        // Null when the key is absent or the file does not exist.
        return p.getProperty(key);
    }

    @Override
    public void removeValue(Context context, String key) {
        Properties p = getProperties();
        p.remove(key);
        confirmFolderCreate();
        storePropertiesByPath(p, totalPath);
    }

    @Override
    public void removeAllValue(Context context) {
        Properties p = getProperties();
        Enumeration<?> enumeration = p.propertyNames();
        while (enumeration.hasMoreElements()) {
            p.remove(enumeration.nextElement());
        }
        confirmFolderCreate();
        // Leaves a file holding only the comment and timestamp lines that store writes, rather
        // than deleting the file.
        storePropertiesByPath(p, totalPath);
    }

    public Properties getPropertiesByPath(String filePath) {
        Properties p = new Properties();
        InputStream in = null;
        try {
            File file = new File(filePath);
            // A missing file is not an error: the caller gets an empty Properties.
            if (file.exists()) {
                in = new FileInputStream(filePath);
                p.load(in);
            }
        } catch (FileNotFoundException fileNotFoundException) {
            System.out.println(filePath + " 文件未找到!");
        } catch (IOException ioException) {
            System.out.println("出现IOException");
        } finally {
            try {
                if (null != in) {
                    in.close();
                }
            } catch (IOException ioException) {
                System.out.println("data.properties文件流关闭出现异常");
            }
        }
        return p;
    }

    public void storePropertiesByPath(Properties p, String filePath) {
        FileOutputStream out = null;
        try {
            // Opening the stream truncates any existing file before store writes the new content.
            out = new FileOutputStream(filePath);
            p.store(out, "注释");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != out) {
                    out.close();
                }
            } catch (IOException ioException) {
                System.out.println("data.properties文件流关闭出现异常");
            }
        }
    }
}
